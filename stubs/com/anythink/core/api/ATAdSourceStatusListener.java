// Stand-in for the AnyThink (TopOn) ad SDK: per-ad-source status events, which the stand-in never sends.
package com.anythink.core.api;

/** Listener for the status of each ad source behind a placement (the app only logs them). */
public interface ATAdSourceStatusListener {
}
