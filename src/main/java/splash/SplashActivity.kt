/*
 * Shows a full-screen splash ad from a base activity. onCreate sets the layout and starts the ad,
 * which builds a SplashAdHolder and either shows the ad at once if it is already ready or starts
 * loading it. Listener callbacks send dismissal, timeout and no-ad errors to onSplashFinished.
 * onResume and onPause keep currentState up to date for the PageStateProvider contract, and
 * onDestroy detaches the ad's listeners.
 */
package splash

import android.graphics.Point
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.ahzy.topon.module.common.PageState
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo
import pagestate.PageStateProvider
import topon.ToponIds
import topon.ToponLayouts

abstract class SplashActivity : FragmentActivity(), PageStateProvider {

    var splashHolder: SplashAdHolder? = null
    var adTimedOut = false
    var currentState: PageState = PageState.FOREGROUND

    final override fun currentPageState(): PageState = currentState

    abstract val skipInfo: ATSplashSkipInfo?

    open fun getLayoutId(): Int = ToponLayouts.activity_topon_splash

    /**
     * Load timeout handed to SplashAdHolder, 5000 unless a subclass overrides it.
     */
    open val timeout: Int
        get() = 5000

    abstract fun onSplashFinished()

    open fun onAdShown() {}

    abstract fun bindViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        startSplashAd()
    }

    final override fun onResume() {
        super.onResume()
        // Read by currentPageState, which the holder reaches through its pageStateProvider.
        currentState = PageState.FOREGROUND
    }

    final override fun onPause() {
        super.onPause()
        currentState = PageState.BACKGROUND
    }

    /**
     * Clears the ad's listeners before destruction, so the ad no longer calls back into this
     * activity.
     */
    final override fun onDestroy() {
        splashHolder?.let {
            with(it.splashAd) {
                setAdListener(null)
                setAdDownloadListener(null)
                setAdSourceStatusListener(null)
            }
        }
        super.onDestroy()
    }

    open fun startSplashAd() {
        bindViews()
        val holder = SplashAdHolder(
            activity = this,
            pageStateProvider = this,
            placementId = "YOUR_SPLASH_PLACEMENT_ID",
            timeout = timeout,
            listener = object : SplashAdListener {
                override fun onAdShow(atAdInfo: ATAdInfo?) {
                    onAdShown()
                }

                override fun onAdClick(atAdInfo: ATAdInfo?) {}

                override fun onAdDismiss(
                    atAdInfo: ATAdInfo?,
                    splashAdExtraInfo: ATSplashAdExtraInfo?
                ) {
                    onSplashFinished()
                }

                override fun onAdLoadTimeout() {
                    adTimedOut = true
                    onSplashFinished()
                }

                override fun onNoAdError(adError: AdError?) {
                    // Ignored after a timeout, because onAdLoadTimeout has already finished the
                    // splash.
                    if (adTimedOut) return
                    onSplashFinished()
                }

                override fun onAdLoaded(isTimeout: Boolean) {}
            },
            skipInfo = skipInfo
        )
        splashHolder = holder

        val container: ViewGroup = findViewById(ToponIds.splashAdContainer)
        holder.container = container
        with(holder.splashAd) {
            // The ad is sized to the screen width and the full physical screen height
            val w = holder.activity.resources.displayMetrics.widthPixels
            val h = (holder.activity.getSystemService(WINDOW_SERVICE) as WindowManager)
                .let { wm ->
                    val point = Point()
                    wm.defaultDisplay.getRealSize(point)
                    point.y
                }
            setLocalExtra(mapOf("key_width" to w, "key_height" to h))
            // Records readiness before showing; loadAdIfReady then clears the flags and loads
            // again only when it was ready.
            holder.loaded = isAdReady
            if (isAdReady) {
                // Uses the custom skip view when skipInfo is set, otherwise the default show.
                holder.skipInfo?.let { show(holder.activity, container, it) }
                    ?: show(holder.activity, container)
                holder.loadAdIfReady()
            } else {
                // Not ready: starts a load and marks the holder as waiting for it.
                loadAd()
                holder.waitingForLoad = true
            }
        }
    }
}
