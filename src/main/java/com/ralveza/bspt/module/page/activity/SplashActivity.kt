/*
 * Splash screen on BaseSplashActivity that loads the tab lists in a coroutine, registers the
 * interstitial and banner ad placements, and when the splash finishes waits for that load before
 * sending the user on.
 */
package com.ralveza.bspt.module.page.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.ahzy.common.module.BaseSplashActivity
import com.ahzy.common.module.BaseSplashActivity.AdConfig
import com.ahzy.common.util.VipUtils
import com.ahzy.topon.TopOnGlobalCallBack
import com.ralveza.bspt.R
import com.ralveza.bspt.module.page.fragment.BuyFragment
import androidx.lifecycle.lifecycleScope
import com.ralveza.bspt.utils.TabListLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.Navigator
import v4.StatusBarUtil

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity() {
    /**
     * This is null until setupViews runs, and join on null is skipped, so in that case
     * onSplashFinished goes on without waiting.
     */
    private var tabListJob: Job? = null

    /**
     * The tab lists load while the splash shows; the main screen builds its tabs from them.
     */
    override fun setupViews() {
        tabListJob = lifecycleScope.launch { TabListLoader.loadTabList() }
    }

    override fun onSplashFinished() {
        lifecycleScope.launch {
            // Waiting here stops onNext from opening MainActivity before its tab lists exist; a
            // load that has already finished returns at once.
            tabListJob?.join()
            onNext()
        }
    }

    /**
     * These placement keys must match the strings passed to showInterstitialAd elsewhere, such as
     * inter_home in MainActivity and MainTabChangeListener.
     */
    override fun getAdConfigs() = listOf(
        AdConfig(
            "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID",
            TopOnGlobalCallBack.AdType.INTERSTITIAL,
            arrayOf(
                "inter_show_gif",
                "check_image_inter",
                "inter_home",
                "inter_list",
                "inter_work",
                "inter_mine"
            )
        ),
        AdConfig("YOUR_TOPON_BANNER_PLACEMENT_ID", TopOnGlobalCallBack.AdType.BANNER, arrayOf("ad_banner_show_gif", "ad_banner_list_gif")),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * VIP users go to MainActivity; other users get BuyFragment, flagged to return to the main
     * screen, unless isCol is true, in which case no screen is started here. Every path ends the
     * splash and finishes this activity.
     */
    override fun onNext() {
        if (VipUtils.isVip()){
            Navigator(this).startActivity(MainActivity::class.java, null)
        }else{
            if (!isCol){
                BuyFragment.shouldReturnToMain = true
                Navigator(this).startFragment(BuyFragment::class.java)
            }
        }
        onSplashEnd()
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

}
