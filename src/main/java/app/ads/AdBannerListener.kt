/*
 * Receives the banner SDK's events, logs each one, and forwards clicks, closes, load failures and
 * shows to the global callback when one is set; auto-refresh and loaded events are only logged.
 * BannerAdManager builds one listener per banner. It passes in a holder that receives the view
 * only after this listener exists, the container showing the view, and the manager itself, so that
 * a click can remove the banner from all of them.
 */
package app.ads

import android.widget.FrameLayout
import global.TopOnGlobals
import com.ahzy.topon.TopOnGlobalCallBack
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import kotlin.jvm.internal.Ref
import logging.AppLogger

class AdBannerListener(
    val bannerRef: Ref.ObjectRef<ATBannerView>,
    val container: FrameLayout,
    val manager: BannerAdManager
) : ATBannerListener {
    override fun onBannerClicked(p0: ATAdInfo?) {
        AppLogger.log("onBannerClicked, p0: $p0")
        // 点击广告后，从容器中移除这个广告视图
        bannerRef.element?.let {
            container.removeView(it)
            // Also dropped from the manager's list, so it no longer tracks a view that has left
            // the screen, and destroyed, which releases its ad.
            manager.banners.remove(it)
            it.destroy()
        }
        TopOnGlobals.callBack?.onAdClick(TopOnGlobalCallBack.AdType.BANNER, p0)
    }

    override fun onBannerClose(p0: ATAdInfo?) {
        AppLogger.log("onBannerClose, p0: $p0")
        TopOnGlobals.callBack?.onAdClose(TopOnGlobalCallBack.AdType.BANNER, p0)
    }

    override fun onBannerAutoRefreshFail(p0: AdError?) {
        AppLogger.log("onBannerAutoRefreshFail, p0: ${p0?.fullErrorInfo}")
    }

    /**
     * Nothing is removed on failure, so the view stays both in its container and in the manager's
     * list.
     */
    override fun onBannerFailed(p0: AdError?) {
        AppLogger.log("onBannerFailed, p0: ${p0?.fullErrorInfo}")
        TopOnGlobals.callBack?.onAdLoadFailed(TopOnGlobalCallBack.AdType.BANNER, p0)
    }

    override fun onBannerAutoRefreshed(p0: ATAdInfo?) {
        AppLogger.log("onBannerAutoRefreshed, p0: $p0")
    }

    override fun onBannerLoaded() {
        AppLogger.log("onBannerLoaded")
    }

    override fun onBannerShow(p0: ATAdInfo?) {
        AppLogger.log("onBannerShow, p0: $p0")
        TopOnGlobals.callBack?.onAdShow(TopOnGlobalCallBack.AdType.BANNER, p0)
    }

}
