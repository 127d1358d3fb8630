/*
 * Creates and owns one ATSplashAd for a placement. It wraps the given listener in a
 * SplashAdListenerAdapter that also receives this holder, and attaches an AdSourceStatusListener.
 * SplashActivity sets the loaded and waitingForLoad flags. loadAdIfReady reloads only when loaded
 * is true, and clears both flags first.
 */
package splash

import android.app.Activity
import android.view.ViewGroup
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo
import pagestate.PageStateProvider

class SplashAdHolder(
    val activity: Activity,
    val pageStateProvider: PageStateProvider,
    placementId: String,
    timeout: Int,
    listener: SplashAdListener,
    val skipInfo: ATSplashSkipInfo?
) {
    val splashAd: ATSplashAd
    var container: ViewGroup? = null

    var loaded = false
    var waitingForLoad = false

    init {
        splashAd = ATSplashAd(activity, placementId, SplashAdListenerAdapter(this, listener), timeout, "")
        splashAd.setAdSourceStatusListener(AdSourceStatusListener())
        ATSplashAd.entryAdScenario(placementId, null)
        waitingForLoad = true
    }

    fun loadAdIfReady() {
        if (loaded) {
            loaded = false
            waitingForLoad = false
            splashAd.loadAd()
        }
    }
}
