/*
 * Base screen for the app's activities: after the parent's creation it sets a fixed navigation bar
 * colour and status bar mode, and attaches login and VIP result observers to the lifecycle. It
 * also reports FOREGROUND or BACKGROUND through PageStateProvider, with onResume and onPause
 * switching the value.
 */
package com.ralveza.bspt.module.base

import android.graphics.Color
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.ahzy.base.arch.BaseVMActivity
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.ahzy.topon.module.common.PageState

import pagestate.PageStateProvider

import v4.StatusBarUtil

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>(), PageStateProvider {

    /**
     * Final, so no subclass can switch this back on.
     */
    final override val enableMonitorData = false

    /**
     * Built lazily on first access, which is the addObserver call in onCreate.
     */
    private val loginResultLauncherObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(activityResultRegistry)
    }
    private val vipResultLauncherObserver by lazy {
        AhzyVipFragment.VipResultLauncherLifecycleObserver(activityResultRegistry)
    }

    /**
     * Final, so subclasses cannot override onCreate and always get this setup.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.parseColor("#F3F3F3")
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.assistActivity(this)

        lifecycle.addObserver(loginResultLauncherObserver)
        lifecycle.addObserver(vipResultLauncherObserver)
    }

    private var pageState = PageState.FOREGROUND

    final override fun currentPageState(): PageState = pageState

    final override fun onPause() {
        super.onPause()
        pageState = PageState.BACKGROUND
    }

    final override fun onResume() {
        super.onResume()
        pageState = PageState.FOREGROUND
    }

}
