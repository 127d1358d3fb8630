/*
 * Three interstitial events, all with nullable arguments; InterstitialAd closes with null info.
 */
package interstitial

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface InterstitialAdListener {
    fun onInterstitialAdClose(atAdInfo: ATAdInfo?)

    fun onInterstitialAdShow(atAdInfo: ATAdInfo?)

    fun onInterstitialAdVideoError(error: AdError?)
}
