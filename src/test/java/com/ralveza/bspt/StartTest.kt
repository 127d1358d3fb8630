package com.ralveza.bspt

import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ralveza.bspt.module.page.activity.SplashActivity
import com.ralveza.bspt.module.page.fragment.BuyFragment
import com.ralveza.bspt.utils.TabIndexLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun splashLoadsTabsThenOpensPurchasePageForNonVipUser() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }

        assertEquals(listOf("搞笑动图", "萌宠动图"), TabIndexLoader.tabEmotionGifs)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, next.component?.className)
        assertEquals(BuyFragment::class.java.name, next.getStringExtra("INTENT_FRAGMENT_NAME"))
        assertTrue(BuyFragment.shouldReturnToMain)
    }
}
