// Stand-in for the maker's TopOn wrapper library: the app-wide ad event callback (held in global.TopOnGlobals).
package com.ahzy.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface TopOnGlobalCallBack {
    fun onAdLoaded(type: AdType, info: ATAdInfo?)

    fun onAdShow(type: AdType, info: ATAdInfo?)

    fun onAdClick(type: AdType, info: ATAdInfo?)

    /** success is false when the video failed to play. */
    fun onVideoPlayEnd(type: AdType, info: ATAdInfo?, success: Boolean)

    fun onReward(info: ATAdInfo?)

    fun onVideoPlayStart(type: AdType, info: ATAdInfo?)

    fun onAdLoadFailed(type: AdType, error: AdError?)

    fun onAdClose(type: AdType, info: ATAdInfo?)

    enum class AdType { INTERSTITIAL, BANNER, REWARD }
}
