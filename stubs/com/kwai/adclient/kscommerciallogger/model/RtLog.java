// Stand-in for the Kuaishou commercial logger library: one real-time log entry.
package com.kwai.adclient.kscommerciallogger.model;

public class RtLog {
    /** A named log field (action or element name). */
    public static class Name {
        public final String value;

        public Name(String value) {
            this.value = value;
        }
    }

    /** The outcome of the logged step. */
    public static class Result {
        private final String value;

        public Result(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final String category;
    private final String tag;
    private final Name action;
    private final Name elementName;
    private final Result result;
    private final String rtId;
    private final Object reason;
    private final Object errorMessage;

    public RtLog(String category, String tag, Name action, Name elementName, Result result, String rtId,
                 Object reason, Object errorMessage) {
        this.category = category;
        this.tag = tag;
        this.action = action;
        this.elementName = elementName;
        this.result = result;
        this.rtId = rtId;
        this.reason = reason;
        this.errorMessage = errorMessage;
    }

    public String getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public Name getAction() {
        return action;
    }

    public Name getElementName() {
        return elementName;
    }

    public Result getResult() {
        return result;
    }

    public String getRtId() {
        return rtId;
    }

    public Object getReason() {
        return reason;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "RtLog{category=" + category + ", tag=" + tag
                + ", action=" + (action == null ? null : action.value)
                + ", elementName=" + (elementName == null ? null : elementName.value)
                + ", result=" + (result == null ? null : result.getValue())
                + ", rtId=" + rtId + ", reason=" + reason + ", errorMessage=" + errorMessage + "}";
    }
}
