/*
 * Turns reward video playback events into TopOnGlobalCallBack calls, tagged with the REWARD type
 * wherever the callback takes one. The callback is read from TopOnGlobals.callBack afresh on each
 * event, so registering or clearing it takes effect from the next event. Play end and play failure
 * both become onVideoPlayEnd, told apart by its boolean flag.
 */
package app.reward;

import com.ahzy.topon.TopOnGlobalCallBack;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;

import org.jetbrains.annotations.Nullable;

import global.TopOnGlobals;

/**
 * Forwards each reward video event to the global callback as a REWARD event, if one is registered.
 * Nothing happens when TopOnGlobals.callBack is null.
 */
public final class RewardEventListener extends ATRewardVideoAutoEventListener {

    public final ActivityPageHelper controller;

    public RewardEventListener(ActivityPageHelper controller) {
        this.controller = controller;
    }

    @Override
    public final void onReward(@Nullable ATAdInfo p0) {
        // getClass() is called only to dereference controller, so a null controller throws
        // NullPointerException here; the result is discarded, and the same holds in each handler
        // below.
        controller.getClass();
        TopOnGlobalCallBack globalCb = TopOnGlobals.callBack;
        if (globalCb != null) {
            // onReward takes only the ad info, with no ad type.
            globalCb.onReward(p0);
        }
    }

    @Override
    public final void onRewardedVideoAdClosed(@Nullable ATAdInfo p0) {
        controller.getClass();
        TopOnGlobalCallBack globalCb = TopOnGlobals.callBack;
        if (globalCb != null) {
            globalCb.onAdClose(TopOnGlobalCallBack.AdType.REWARD, p0);
        }

    }

    @Override
    public final void onRewardedVideoAdPlayClicked(@Nullable ATAdInfo p0) {
        controller.getClass();
        TopOnGlobalCallBack globalCb = TopOnGlobals.callBack;
        if (globalCb != null) {
            globalCb.onAdClick(TopOnGlobalCallBack.AdType.REWARD, p0);
        }
    }

    @Override
    public final void onRewardedVideoAdPlayEnd(@Nullable ATAdInfo p0) {
        controller.getClass();


        TopOnGlobalCallBack globalCb = TopOnGlobals.callBack;
        if (globalCb != null) {
            globalCb.onVideoPlayEnd(TopOnGlobalCallBack.AdType.REWARD, p0, true);
        }
    }

    @Override
    public final void onRewardedVideoAdPlayFailed(@Nullable AdError p0, @Nullable ATAdInfo p1) {
        controller.getClass();

        TopOnGlobalCallBack globalCb = TopOnGlobals.callBack;
        if (globalCb != null) {
            // A failed play is reported as an unfinished play end via false, with the ad info p1;
            // the AdError p0 is not passed on.
            globalCb.onVideoPlayEnd(TopOnGlobalCallBack.AdType.REWARD, p1, false);
        }
    }

    @Override
    public final void onRewardedVideoAdPlayStart(@Nullable ATAdInfo p0) {
        controller.getClass();

        TopOnGlobalCallBack globalCb = TopOnGlobals.callBack;
        if (globalCb != null) {
            globalCb.onVideoPlayStart(TopOnGlobalCallBack.AdType.REWARD, p0);
        }
    }
}
