/*
 * Only onAdLoaded has logic: it reads and writes the holder's flags. Every other event is
 * forwarded unchanged.
 */
package splash

import com.ahzy.topon.module.common.PageState
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

/**
 * Passes the SDK's splash events to listener. A load that the page is waiting for is shown at
 * once, unless it came after the timeout or the page is in the background.
 */
class SplashAdListenerAdapter(
    val holder: SplashAdHolder,
    val listener: SplashAdListener
) : ATSplashAdListener {
    override fun onAdLoaded(isTimeout: Boolean) {
        // Set for every load, including a late one that is not shown here.
        holder.loaded = true
        val container = holder.container
        // For example, a load that is awaited, on time, with a container and in FOREGROUND is
        // shown. The same load in the background is not shown, and waitingForLoad stays true.
        if (holder.waitingForLoad && !isTimeout && container != null &&
            holder.pageStateProvider.currentPageState() == PageState.FOREGROUND
        ) {
            // Cleared before the show so a repeated onAdLoaded cannot show the ad a second time.
            holder.waitingForLoad = false
            holder.skipInfo?.let { holder.splashAd.show(holder.activity, container, it) }
                ?: holder.splashAd.show(holder.activity, container)
        }
        // Always forwarded, whether or not the ad was shown, and after any show call.
        listener.onAdLoaded(isTimeout)
    }

    override fun onAdLoadTimeout() {
        // Leaves the holder's flags alone; a later onAdLoaded(true) still shows nothing because
        // isTimeout is true.
        listener.onAdLoadTimeout()
    }

    override fun onNoAdError(adError: AdError?) {
        listener.onNoAdError(adError)
    }

    override fun onAdShow(atAdInfo: ATAdInfo?) {
        listener.onAdShow(atAdInfo)
    }

    override fun onAdClick(atAdInfo: ATAdInfo?) {
        listener.onAdClick(atAdInfo)
    }

    override fun onAdDismiss(atAdInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
        listener.onAdDismiss(atAdInfo, splashAdExtraInfo)
    }
}
