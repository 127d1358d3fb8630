// Stand-in for the Kuaishou commercial logger library: log text helper.
package com.kwai.adclient.kscommerciallogger;

public final class LogUtils {
    private LogUtils() {
    }

    /** The value's text, or "" for null. */
    public static String toLogString(Object value) {
        return value == null ? "" : value.toString();
    }
}
