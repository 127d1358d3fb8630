/*
 * SplashAdListenerAdapter calls each method with the name and arguments of the matching SDK event,
 * after making its own show decision for loads.
 */
package splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo

/** The splash events a splash page reacts to. */
interface SplashAdListener {
    fun onAdLoaded(isTimeout: Boolean)

    fun onAdLoadTimeout()

    fun onNoAdError(adError: AdError?)

    fun onAdShow(atAdInfo: ATAdInfo?)

    fun onAdClick(atAdInfo: ATAdInfo?)

    fun onAdDismiss(atAdInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?)
}
