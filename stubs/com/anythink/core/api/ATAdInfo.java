// Stand-in for the AnyThink (TopOn) ad SDK: no ad ever fills, so no ad info is ever filled in.
package com.anythink.core.api;

/** Details of one ad; the callers only pass it along or print it. */
public class ATAdInfo {
    /**
     * Fixed text here; the SDK's ad info prints its fields.
     */
    @Override
    public String toString() {
        return "ATAdInfo{}";
    }
}
