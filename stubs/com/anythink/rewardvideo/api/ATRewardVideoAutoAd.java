// Stand-in for the AnyThink (TopOn) ad SDK: auto-loaded reward video; no ad is ever cached, so nothing is shown.
package com.anythink.rewardvideo.api;

import android.app.Activity;

import com.anythink.core.api.ATAdStatusInfo;

public class ATRewardVideoAutoAd {
    private ATRewardVideoAutoAd() {
    }

    /** Shows the cached ad of the placement; the stand-in has none. */
    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
    }

    /** Status of the placement's cache: never an ad to show. */
    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(null);
    }
}
