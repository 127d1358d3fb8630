/*
 * Robolectric tests of the banner, interstitial, native, splash and reward ad paths. A dynamic
 * proxy is set as the global ad callback and turns every event into a string in events, so each
 * test compares strings such as "onAdClick BANNER info". The main looper runs only when idle is
 * called, so a count taken before and after idle shows whether a callback was posted or called
 * directly.
 */
package com.ralveza.bspt

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdBannerListener
import app.ads.BannerAdManager
import app.reward.ActivityPageHelper
import app.reward.BackgroundPageState
import app.reward.RewardAutoLoadListener
import app.reward.RewardEventListener
import com.ahzy.topon.TopOnGlobalCallBack
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeView
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.ralveza.bspt.module.page.activity.AccountActivity
import com.ralveza.bspt.module.page.activity.SplashActivity
import com.ralveza.bspt.utils.MediaUtils
import global.TopOnGlobals
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class AdsTest : AppTest() {

    /** What the global ad callback heard: method name, then the ad type, "info" and the flag passed. */
    private val events = mutableListOf<String>()

    @Before
    fun listenGlobally() {
        // The proxy implements every method of the interface. Arguments other than enums, ad info
        // and booleans are dropped, and the rest keep their order.
        TopOnGlobals.callBack = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(TopOnGlobalCallBack::class.java)
        ) { _, method, args ->
            events += (listOf(method.name) + (args ?: emptyArray()).mapNotNull {
                when (it) {
                    is Enum<*> -> it.name
                    is ATAdInfo -> "info"
                    is Boolean -> it.toString()
                    else -> null
                }
            }).joinToString(" ")
            // Answers null to every call, which suits methods that return nothing or an object.
            null
        } as TopOnGlobalCallBack
    }

    @After
    fun stopListening() {
        // Cleared so the next test, and any code that runs after this one, sees no listener.
        TopOnGlobals.callBack = null
    }

    /**
     * Runs everything posted to the main looper, such as the interstitial close.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A fully set-up AccountActivity that serves as both the page and its state provider.
     */
    private fun page() = buildActivity(AccountActivity::class.java).setup()

    @Test
    fun bannerIsAddedAndLoadedThenDroppedWhenClicked() {
        val activity = buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val manager = BannerAdManager(activity)
        // Loading adds the banner right away as the container's first child; the load failure
        // reaches the global callback only after idle.
        manager.loadBanner(container)
        val banner = manager.banners.single()
        assertSame(banner, container.getChildAt(0))
        idle()
        assertEquals(listOf("onAdLoadFailed BANNER"), events)

        // A click through the banner's listener removes the banner from the container and from the
        // manager's list.
        AdBannerListener(Ref.ObjectRef<ATBannerView>().apply { element = banner }, container, manager)
            .onBannerClicked(ATAdInfo())
        assertEquals(0, container.childCount)
        assertTrue(manager.banners.isEmpty())
        assertEquals("onAdClick BANNER info", events.last())
    }

    @Test
    fun interstitialCloseRunsOnceWhetherTheAdIsSkippedOrEndsWithoutShowing() {
        val page = page().get()
        var closed = 0
        // An unknown key closes at once, before any idle.
        MediaUtils.showInterstitialAd("no_such_key", page, page) { closed++ }
        assertEquals(1, closed)

        buildActivity(SplashActivity::class.java).create() // registers the ad keys
        // Once the keys are registered, inter_home goes through the posted close: the count is
        // still 1 now and becomes 2 after idle.
        MediaUtils.showInterstitialAd("inter_home", page, page) { closed++ }
        assertEquals(1, closed)
        idle()
        assertEquals(2, closed)

        storeUser(vip = true)
        // For a VIP user the close happens at once again, reaching 3 without idle.
        MediaUtils.showInterstitialAd("inter_home", page, page) { closed++ }
        assertEquals(3, closed)
    }

    @Test
    fun nativeAdIsRequestedOnlyForAnOpenKeyAndANonVipUser() {
        val page = page().get()
        val view = ATNativeView(page)
        // Counts the failure lines NativeAdLoadListener writes; each failed request adds one.
        val failures = { ShadowLog.getLogsForTag("AppLogger").count { it.msg.startsWith("onNativeAdLoadFail") } }
        buildActivity(SplashActivity::class.java).create()
        // Trace: message_image adds no failure, inter_home adds one and leaves the view empty, and
        // the same key for a VIP user adds none.
        MediaUtils.loadNativeAd(view, "message_image", page)
        idle()
        assertEquals(0, failures())

        MediaUtils.loadNativeAd(view, "inter_home", page)
        idle()
        assertEquals(1, failures())
        assertEquals(0, view.childCount)

        storeUser(vip = true)
        MediaUtils.loadNativeAd(view, "inter_home", page)
        idle()
        assertEquals(1, failures())
    }

    /** The splash ad SDK's listener, as the splash's ad holder registered it. */
    private fun splashSdkListener(splash: SplashActivity): ATSplashAdListener =
        ATSplashAd::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(splash.splashHolder!!.splashAd) as ATSplashAdListener

    /**
     * nextStartedActivity pops one recorded start, so non-null followed by null means exactly one
     * start.
     */
    private fun assertOneScreenStartedAfter(splash: SplashActivity) {
        waitUntil { splash.isFinishing }
        idle()
        assertNotNull(shadowOf(splash).nextStartedActivity)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun splashTimeOutThenNoAdFinishesOnce() {
        val splash = buildActivity(SplashActivity::class.java).create().get()
        // Only the timeout is sent by hand, and the splash must still start exactly one next
        // screen.
        splashSdkListener(splash).onAdLoadTimeout()
        assertOneScreenStartedAfter(splash)
    }

    @Test
    fun splashDismissFinishesOnce() {
        val splash = buildActivity(SplashActivity::class.java).create().get()
        // Read before setAdListener(null), so the calls below still reach the holder's adapter.
        val sdk = splashSdkListener(splash)
        splash.splashHolder!!.splashAd.setAdListener(null) // this time an ad fills: no no-ad error
        sdk.onAdLoaded(false)
        sdk.onAdShow(ATAdInfo())
        idle()
        // Being loaded and shown does not finish the page; only the dismiss below does.
        assertFalse(splash.isFinishing)
        sdk.onAdDismiss(ATAdInfo(), ATSplashAdExtraInfo())
        assertOneScreenStartedAfter(splash)
    }

    @Test
    fun rewardAdShowsOnlyWhenRequestedAndInTheForegroundAndTheRequestClears() {
        val controller = page()
        val helper = ActivityPageHelper(controller.get(), controller.get())
        val failed = mutableListOf<String?>()
        val listener = RewardAutoLoadListener(helper, "reward", object : ATRewardVideoAutoLoadListener {
            override fun onRewardVideoAutoLoaded(placementId: String?) {}
            override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
                failed += placementId
            }
        })
        // Each show counts as one "onVideoPlayEnd REWARD false" event once the looper has idled.
        val shown = { idle(); events.count { it == "onVideoPlayEnd REWARD false" } }
        // Trace: with no request the count is 0; a pending request gives 1 and clears pending; a
        // later load without a request stays at 1.
        listener.onRewardVideoAutoLoaded("reward")
        assertEquals(0, shown())
        helper.pending = true
        listener.onRewardVideoAutoLoaded("reward")
        assertEquals(1, shown())
        assertFalse(helper.pending)
        listener.onRewardVideoAutoLoaded("reward")
        assertEquals(1, shown())

        helper.pending = true
        // After the pause the request is still cleared but no show is counted, and a helper built
        // with BackgroundPageState shows nothing either.
        controller.pause()
        listener.onRewardVideoAutoLoaded("reward")
        assertFalse(helper.pending)
        val background = ActivityPageHelper(controller.get(), BackgroundPageState()).apply { pending = true }
        RewardAutoLoadListener(background, "reward", null).onRewardVideoAutoLoaded("reward")
        assertEquals(1, shown())
        // There is one onAdLoaded REWARD per auto-load call: five calls above give five events,
        // shown or not.
        assertEquals(5, events.count { it == "onAdLoaded REWARD" })

        // A failure reaches both the wrapped listener, with its placement id, and the global
        // callback.
        listener.onRewardVideoAutoLoadFail("reward", AdError("1", "no fill"))
        assertEquals(listOf("reward"), failed)
        assertEquals("onAdLoadFailed REWARD", events.last())
    }

    @Test
    fun rewardEventsReachTheGlobalCallbackAsRewardEvents() {
        val page = page().get()
        val listener = RewardEventListener(ActivityPageHelper(page, page))
        // Play end reports true and play failure reports false under the same event name; onReward
        // carries no ad type.
        listener.onRewardedVideoAdPlayStart(ATAdInfo())
        listener.onRewardedVideoAdPlayEnd(ATAdInfo())
        listener.onRewardedVideoAdPlayFailed(AdError("1", "x"), ATAdInfo())
        listener.onRewardedVideoAdPlayClicked(ATAdInfo())
        listener.onReward(ATAdInfo())
        listener.onRewardedVideoAdClosed(ATAdInfo())
        assertEquals(
            listOf(
                "onVideoPlayStart REWARD info", "onVideoPlayEnd REWARD info true",
                "onVideoPlayEnd REWARD info false", "onAdClick REWARD info", "onReward info", "onAdClose REWARD info"
            ), events
        )
    }
}
