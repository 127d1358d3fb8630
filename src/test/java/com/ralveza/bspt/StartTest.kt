/*
 * Covers the first screens. Once the splash has loaded the tab lists, it opens either the purchase
 * page in the fragment container or the main screen, depending on the stored user's VIP flag. On
 * the main screen, choosing a tab swaps the selected icons and hides the previous tab's fragment.
 * Splash work finishes asynchronously, so each test waits until the splash is finishing before
 * reading what it started.
 */
package com.ralveza.bspt

import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ralveza.bspt.module.page.activity.SplashActivity
import com.ralveza.bspt.module.page.fragment.BuyFragment
import com.ralveza.bspt.utils.TabIndexLoader
import com.ralveza.bspt.utils.TabListLoader
import android.widget.TextView
import com.ahzy.base.widget.tab.SimpleMenuItem
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.ralveza.bspt.module.page.activity.MainActivity
import com.ralveza.bspt.module.page.fragment.Tab1Fragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

class StartTest : AppTest() {

    @Test
    fun splashLoadsTabsThenOpensPurchasePageForNonVipUser() {
        val splash = buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }

        // By the time the splash finishes, TabIndexLoader holds the two GIF category names.
        assertEquals(listOf("搞笑动图", "萌宠动图"), TabIndexLoader.tabEmotionGifs)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, next.component?.className)
        assertEquals(BuyFragment::class.java.name, next.getStringExtra("INTENT_FRAGMENT_NAME"))
        // The flag BuyFragment.shouldReturnToMain is true once the splash has opened the purchase
        // page.
        assertTrue(BuyFragment.shouldReturnToMain)
    }

    @Test
    fun splashOpensMainScreenForVipUser() {
        storeUser(vip = true)
        val splash = buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, for the tab bar's fit
    fun mainScreenSwitchesTabsAndIconsAndRequestsEachInterstitialOnce() {
        // MainActivity is started directly here, so the tab list that the splash would have loaded
        // is loaded first.
        runBlocking { TabListLoader.loadTabList() }
        val main = buildActivity(MainActivity::class.java).setup().get()
        // Each tab's fragment is added under its index as the tag, and the first one appears once
        // the host has built it.
        waitUntil { main.supportFragmentManager.findFragmentByTag("0") is Tab1Fragment }
        val tabHost = main.findViewById<StableFragmentTabHost>(android.R.id.tabhost)
        assertEquals(4, tabHost.tabWidget.tabCount)
        // At start the home interstitial is no longer pending, while the Mine one waits until its
        // tab is first shown.
        assertFalse(main.interHomePending)
        assertTrue(main.interMinePending)

        // Reads the drawable resource that tab i's icon was created from; the _s variant appears
        // on the selected tab and _n on the others.
        val icon = { i: Int ->
            shadowOf(tabHost.tabWidget.getChildTabViewAt(i).findViewById<SimpleMenuItem>(R.id.ivTabIcon).compoundDrawables[0]).createdFromResId
        }
        assertEquals(R.drawable.ic_tab1_s, icon(0))
        assertEquals(R.drawable.ic_tab4_n, icon(3))
        tabHost.currentTab = 3
        waitUntil { main.supportFragmentManager.findFragmentByTag("3")?.isVisible == true }
        assertFalse(main.interMinePending)
        // Switching tabs hides the previous tab's fragment instead of removing it.
        assertTrue(main.supportFragmentManager.findFragmentByTag("0")!!.isHidden)
        assertEquals(R.drawable.ic_tab4_s, icon(3))
        assertEquals(R.drawable.ic_tab1_n, icon(0))
        val tab = tabHost.tabWidget.getChildTabViewAt(3)
        val title = tab.findViewById<TextView>(R.id.tvTabText)
        assertEquals("我的", title.text)
        assertTrue(title.height >= title.lineHeight && title.bottom <= tab.height) // icon and title both fit the bar
    }
}
