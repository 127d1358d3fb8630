/*
 * Handles auto-load results for one reward video placement, relaying each one to an optional
 * delegate listener and to TopOnGlobals.callBack when it is set. On a successful load it may show
 * the ad at once, using state in the shared ActivityPageHelper: the pending flag marks a requested
 * show, and pageStateProvider limits showing to the foreground. Failures are only logged and
 * relayed.
 */
package app.reward;

import com.ahzy.topon.TopOnGlobalCallBack;
import com.ahzy.topon.module.common.PageState;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;

import org.jetbrains.annotations.Nullable;

import global.TopOnGlobals;
import logging.AppLogger;

public final class RewardAutoLoadListener implements ATRewardVideoAutoLoadListener {

    public final ActivityPageHelper controller;
    public final String placementId;

    @Nullable
    public final ATRewardVideoAutoLoadListener delegate;

    public RewardAutoLoadListener(ActivityPageHelper controller, String placementId, @Nullable ATRewardVideoAutoLoadListener delegate) {
        this.controller = controller;
        this.placementId = placementId;
        this.delegate = delegate;
    }

    @Override
    public final void onRewardVideoAutoLoadFail(@Nullable String p0, @Nullable AdError p1) {
        // A null AdError is logged as null rather than dereferenced.
        AppLogger.log("onRewardVideoAutoLoadFail, p0: " + p0 + ", p1: " + (p1 != null ? p1.getFullErrorInfo() : null));
        if (delegate != null) {
            delegate.onRewardVideoAutoLoadFail(p0, p1);
        }
        TopOnGlobalCallBack globalCb = TopOnGlobals.callBack;
        if (globalCb != null) {
            globalCb.onAdLoadFailed(TopOnGlobalCallBack.AdType.REWARD, p1);
        }
    }

    @Override
    public final void onRewardVideoAutoLoaded(@Nullable String p0) {
        AppLogger.log("onRewardVideoAutoLoaded, p0: " + p0);

        // The ad is shown before the delegate and global callback hear of the load.
        // Show the ad only if it was requested and the page is still in the foreground
        if (controller.pending) {
            if (controller.pageStateProvider.currentPageState() == PageState.FOREGROUND) {
                ATRewardVideoAutoAd.show(controller.activity, placementId, controller.eventListener);
            }
        }
        // Cleared whether or not the ad was shown, so after a background load nothing is shown
        // until pending is set again.
        controller.pending = false;
        if (delegate != null) {
            delegate.onRewardVideoAutoLoaded(p0);
        }
        TopOnGlobalCallBack globalCb = TopOnGlobals.callBack;
        if (globalCb != null) {
            // A null status from checkAdStatus passes null ad info to the callback.
            ATAdStatusInfo adStatus = ATRewardVideoAutoAd.checkAdStatus(p0);
            globalCb.onAdLoaded(TopOnGlobalCallBack.AdType.REWARD, adStatus != null ? adStatus.getATTopAdInfo() : null);
        }
    }
}
