/*
 * Logs each load result through AppLogger before passing it on, so load outcomes appear in the
 * debug log even when there is no delegate.
 */
package nativead

import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativeView
import kotlin.jvm.internal.Ref
import logging.AppLogger

/**
 * Load listener of one native ad request for view. Load events go on to the optional delegate and
 * failure callback; a failed load leaves the view empty.
 */
class NativeAdLoadListener(
    val delegate: ATNativeNetworkListener?,
    val nativeAdRef: Ref.ObjectRef<ATNative>,
    val view: ATNativeView,
    val onLoadFail: ((AdError?) -> Unit)?,
    val helper: NativeAdHelper
) : ATNativeNetworkListener {
    override fun onNativeAdLoaded() {
        AppLogger.log("onNativeAdLoaded")
        delegate?.onNativeAdLoaded()
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
        // The message starts with onNativeAdLoadFail, the prefix the tests count; fullErrorInfo is
        // read only when adError is non-null.
        AppLogger.log("onNativeAdLoadFail, adError: ${adError?.fullErrorInfo}")
        delegate?.onNativeAdLoadFail(adError)
        // Runs after the delegate; a null callback is skipped.
        onLoadFail?.invoke(adError)
    }
}
