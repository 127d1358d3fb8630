/*
 * Each call creates one banner view sized to the screen width, places it in the given container,
 * starts its load and records it in a list. The banner's listener trims that list when the banner
 * is clicked.
 */
package app.ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.banner.api.ATBannerView
import kotlin.jvm.internal.Ref
import splash.AdSourceStatusListener

class BannerAdManager(activity: FragmentActivity) {
    val activity: Activity = activity
    val banners = ArrayList<ATBannerView>()

    fun loadBanner(adContainer: FrameLayout) {
        // The holder lets the listener, which is created inside apply before the assignment
        // finishes, reach the completed view later.
        val bannerRef = Ref.ObjectRef<ATBannerView>()
        bannerRef.element = ATBannerView(activity).apply {
            val width = activity.resources.displayMetrics.widthPixels
            // The height is one fifth of the width, so a 1080-pixel-wide screen asks for a 1080 by
            // 216 banner.
            setLocalExtra(mapOf("key_width" to width, "key_height" to width / 5))
            setPlacementId("YOUR_PLACEMENT_ID")
            setAdSourceStatusListener(AdSourceStatusListener())
            setBannerAdListener(
                AdBannerListener(
                    bannerRef,
                    adContainer,
                    this@BannerAdManager
                )
            )
        }

        adContainer.addView(bannerRef.element)
        bannerRef.element?.loadAd()
        bannerRef.element?.let { banners.add(it) }
    }
}
