/*
 * Main screen that builds its bottom tabs by hand from the static lists in FragmentTabAdapter, so
 * those lists must already be filled when initView runs. Each tab's tag is its index as a string,
 * and MainTabChangeListener matches on that tag to choose an interstitial placement. That listener
 * is given to the adapter as userTabChangeListener, while the host itself listens through the
 * adapter's tabChangeListener. The four pending flags are public so the listener can read them and
 * the ad callbacks can clear them. After the tabs are built, the home interstitial is requested if
 * still pending, and AppStartHelper.onMainStart runs in a coroutine.
 */
package com.ralveza.bspt.module.page.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.ahzy.common.AppStartHelper
import com.ralveza.bspt.R
import com.ralveza.bspt.databinding.ActivityMainBinding
import com.ralveza.bspt.module.base.MYBaseActivity
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.utils.FragmentTabAdapter
import com.ralveza.bspt.utils.MediaUtils
import kotlinx.coroutines.launch
import navigation.Navigator
import org.koin.android.viewmodel.ext.android.viewModel
import v4.StatusBarUtil

/**
 * 主页
 */
class MainActivity : MYBaseActivity<ActivityMainBinding, PageEditViewModel>() {
    private val viewModel: PageEditViewModel by viewModel()
    /**
     * Each flag stays true until the callback passed to showInterstitialAd for its placement
     * clears it, so until then every visit to that tab requests the ad again.
     */
    var interHomePending = true
    var interListPending = true
    var interWorkPending = true
    var interMinePending = true
    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightMode(this)

        mViewBinding.lifecycleOwner = this
        // 设置导航栏颜色为白色
        window.setNavigationBarColor(Color.WHITE)
        val color = ContextCompat.getColor(this, R.color.black)
        val fragmentTabAdapter =
            FragmentTabAdapter(this, supportFragmentManager, mViewBinding.tabhost, color)
        fragmentTabAdapter.userTabChangeListener = MainTabChangeListener(this)
        // 加载tab布局
        val tabHost = fragmentTabAdapter.tabHost
        // setup runs before any tab is added, with the adapter's fragment manager and content
        // container id.
        tabHost.setup(tabHost.context, fragmentTabAdapter.fragmentManager, fragmentTabAdapter.contentLayoutId)
        // The tab count comes from tabFragments, and normalIcons and tabTitles are read with the
        // same index, so each needs at least tabCount entries.
        val tabCount = FragmentTabAdapter.tabFragments.toTypedArray().size
        for (index in 0 until tabCount) {
            val icons: Array<Int>? = FragmentTabAdapter.normalIcons.toTypedArray()
            // 图标和文字都有时一起使用，否则只用其中一种
            var tabView: View? = if (icons != null) fragmentTabAdapter.createTabView(null, icons[index]) else null
            if (FragmentTabAdapter.tabTitles != null) {
                tabView = fragmentTabAdapter.createTabView(FragmentTabAdapter.tabTitles[index], null)
            }
            if (icons != null && FragmentTabAdapter.tabTitles != null) {
                tabView = fragmentTabAdapter.createTabView(FragmentTabAdapter.tabTitles[index], icons[index])
            }
            // The tag is the index as a string, so the third tab is tagged "2", which is the value
            // MainTabChangeListener switches on.
            val tabSpec = tabHost.newTabSpec(index.toString()).setIndicator(tabView)!!
            val fragmentClass = FragmentTabAdapter.tabFragments.toTypedArray()[index]
            // The TabHost content is only an empty placeholder, and the page itself comes from the
            // fragment class recorded in TabInfo.
            tabSpec.setContent(StableFragmentTabHost.EmptyTabFactory(tabHost.mTabContext))
            val tag: String = tabSpec.tag
            val tabInfo = StableFragmentTabHost.TabInfo(tag, fragmentClass)
            // When the host is already attached, a fragment found under the same tag that is still
            // attached has its arguments cleared and is detached before the tab is registered
            // again.
            if (tabHost.mAttached) {
                // 已存在的 Fragment 先分离
                tabInfo.fragment = tabHost.mFragmentManager?.findFragmentByTag(tag)
                if (tabInfo.fragment != null && !tabInfo.fragment!!.isDetached) {
                    val transaction = tabHost.mFragmentManager!!.beginTransaction()
                    tabInfo.fragment!!.arguments = null
                    transaction.detach(tabInfo.fragment!!)
                    transaction.commit()
                }
            }
            tabHost.mTabs!!.add(tabInfo)
            tabHost.addTab(tabSpec)
        }
        tabHost.tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        tabHost.setOnTabChangedListener(fragmentTabAdapter.tabChangeListener)
        // The default tab gets its selected look: setTabIcon runs when selectedIcons is non-empty,
        // otherwise setTabTint runs, but only if there are titles.
        val currentTab = fragmentTabAdapter.defaultTab
        tabHost.currentTab = currentTab
        if (FragmentTabAdapter.selectedIcons.toTypedArray().isNullOrEmpty()) {
            if (!FragmentTabAdapter.tabTitles.isNullOrEmpty()) {
                fragmentTabAdapter.setTabTint(currentTab, true)
            }
        } else {
            fragmentTabAdapter.setTabIcon(currentTab, true)
        }
        // This is set only after every tab is added and the current tab is chosen.
        tabHost.mInitialized = true
        if (interHomePending) {
            MediaUtils.showInterstitialAd(
                "inter_home",
                this@MainActivity,
                this@MainActivity
            ) { interHomePending = false }
        }
        // This runs in the activity's coroutine scope, so it does not block the rest of initView.
        launch {
            AppStartHelper.onMainStart(this@MainActivity, false)
        }
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    object MainLauncher {
        /**
         * Opens MainActivity through Navigator with no extras.
         */
        fun start(activity: FragmentActivity) {
            Navigator(activity).startActivity(MainActivity::class.java, null)
        }
    }


    companion object {
        const val defaultValue = 0
    }


}
