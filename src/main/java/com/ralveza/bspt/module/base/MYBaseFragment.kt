/*
 * Base fragment that mirrors the activity base. In onActivityCreated it attaches login and VIP
 * result observers, built on the host activity's result registry, to its own lifecycle, and it
 * tracks FOREGROUND or BACKGROUND for PageStateProvider. goLogin starts login through the login
 * observer and, on success for a non-VIP user, opens BuyFragment inside FragmentContainActivity
 * through the VIP observer's launcher.
 */
package com.ralveza.bspt.module.base

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding

import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.fragment.FragmentContainActivity
import com.ahzy.common.util.VipUtils
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.ahzy.topon.module.common.PageState
import com.ralveza.bspt.module.page.fragment.BuyFragment

import logging.AppLogger

import pagestate.PageStateProvider

import toast.ToastUtils

import v4.StatusBarUtil

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>(),
    PageStateProvider {

    final override val enableMonitorData: Boolean = false

    /**
     * Because of requireActivity(), first access only works once the fragment is attached;
     * onActivityCreated is where that first access normally happens.
     */
    private val loginResultLauncherObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }
    private val vipResultLauncherObserver by lazy {
        AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.assistActivity(activity)

        lifecycle.addObserver(loginResultLauncherObserver)
        lifecycle.addObserver(vipResultLauncherObserver)
    }

    /**
     * Starts as FOREGROUND, so it reads foreground before the first onResume.
     */
    private var pageState = PageState.FOREGROUND

    final override fun currentPageState(): PageState = pageState

    override fun onPause() {
        super.onPause()
        pageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        pageState = PageState.FOREGROUND
    }

    /**
     * 跳转登录页
     */
    fun goLogin() {
        // Expects onActivityCreated to have run, so both observers are already on the lifecycle;
        // the prompt text, the failure toast and the success branch are passed straight to
        // launchLogin.
        AhzyLoginActivity.launchLogin(
            loginResultLauncherObserver,
            requireActivity(),
            "请先登陆",
            onError = { ToastUtils.show(this, "登录失败") },
            onSuccess = {
                val observer = vipResultLauncherObserver
                val activity = requireActivity()
                val failureCallback = {}
                val successCallback = {}
                // 非会员时打开购买页，已在等待购买结果时不重复打开
                if (!VipUtils.isVip()) {
                    ToastUtils.show(activity, "会员无广告使用全部功能")
                    // A non-null success callback is treated as a buy page still waiting for its
                    // result, so only a log line is written and no second page opens.
                    if (observer.mSuccessCallback != null) {
                        AppLogger.log("please wait for the topup result")
                    } else {
                        observer.mSuccessCallback = successCallback
                        observer.mFailureCallback = failureCallback
                        val launcher: ActivityResultLauncher<Intent> = observer.mGetResultLauncher
                        val intent = Intent(activity, FragmentContainActivity::class.java)
                        intent.putExtra("INTENT_FRAGMENT_NAME", BuyFragment::class.java.name)
                        launcher.launch(intent)
                    }
                } else {
                    // VIP users get the empty success callback, so nothing further happens.
                    successCallback()
                }
            }
        )
    }
}
