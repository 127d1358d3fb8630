// Stand-in for the AnyThink (TopOn) ad SDK: no splash ad ever fills; each load ends in onNoAdError.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private ATSplashAdListener listener;

    /**
     * The context, placement id, fetch timeout and default source config are ignored here; the SDK
     * loads that placement within the timeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.listener = listener;
    }

    /** Scenario statistics; the stand-in records nothing. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    /** After a null listener no callback is delivered, even one already posted. */
    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(Object downloadListener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener statusListener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Always false here; the SDK reports true once an ad has loaded.
     */
    public boolean isAdReady() {
        return false;
    }

    /** Posts onNoAdError on the main looper, so it arrives after the caller returns. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(new AdError("4001", "no fill (ad SDK stand-in)"));
            }
        });
    }

    /** Never reached: isAdReady is always false. */
    public void show(Activity activity, ViewGroup container) {
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
    }
}
