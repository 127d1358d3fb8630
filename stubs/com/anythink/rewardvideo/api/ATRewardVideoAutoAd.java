// Stand-in for the AnyThink (TopOn) ad SDK: auto-loaded reward video; no ad is ever cached, so a show only reports a play failure.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAutoAd {
    private ATRewardVideoAutoAd() {
    }

    /** Shows the cached ad of the placement; the stand-in has none and posts onRewardedVideoAdPlayFailed. */
    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onRewardedVideoAdPlayFailed(new AdError("4001", "no ad cached (ad SDK stand-in)"), null));
    }

    /** Status of the placement's cache: never an ad to show. */
    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(null);
    }
}
