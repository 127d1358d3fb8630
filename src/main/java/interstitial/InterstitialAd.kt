/*
 * Every loadAd leads to exactly one onInterstitialAdClose with null info and never to a show, so a
 * caller's flow always continues.
 */
package interstitial

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import pagestate.PageStateProvider

/**
 * Interstitial on the ad stand-in: no ad ever fills, so every load ends as a closed ad. The
 * listener has no load-failed callback, and callers continue their flow in onInterstitialAdClose.
 */
class InterstitialAd(
    val activity: FragmentActivity,
    val pageStateProvider: PageStateProvider,
    val listener: InterstitialAdListener
) {
    /** Posts onInterstitialAdClose(null) on the main looper. */
    fun loadAd(placementId: String) {
        // The close is posted rather than called, so it arrives only after loadAd has returned;
        // the tests see it only after idling the main looper.
        Handler(Looper.getMainLooper()).post { listener.onInterstitialAdClose(null) }
    }
}
