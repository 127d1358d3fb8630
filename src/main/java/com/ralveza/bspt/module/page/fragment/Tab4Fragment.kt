/*
 * Serves as a profile and settings tab that binds itself and its SubscribeViewModel into the
 * layout and dispatches view clicks by id. Clicks go to login, web pages, feedback, clipboard
 * copy, an update check, the account screen or the VIP flow. Each resume reloads the stored user
 * into the view model so the bound layout shows the current session.
 */
package com.ralveza.bspt.module.page.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.AhzyLibManager
import com.ahzy.common.module.mine.feedback.FeedbackFragment
import com.ahzy.common.module.web.WebPageFragment
import com.ahzy.common.util.VipUtils
import com.ralveza.bspt.R
import com.ralveza.bspt.databinding.FragmentTab4Binding
import com.ralveza.bspt.module.base.MYBaseFragment
import com.ralveza.bspt.module.page.activity.AccountActivity
import com.ralveza.bspt.module.page.vm.SubscribeViewModel
import kotlinx.coroutines.launch
import navigation.Navigator
import org.koin.android.viewmodel.ext.android.viewModel
import session.UserSessionStore
import toast.ToastUtils

class Tab4Fragment : MYBaseFragment<FragmentTab4Binding, SubscribeViewModel>(), View.OnClickListener {

    override val viewModel by viewModel<SubscribeViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        // Exposes this fragment to the layout as its page variable, alongside the view model.
        mViewBinding.page = this
        mViewBinding.vm = viewModel

        // The VIP section is only ever hidden here, never made visible again, so its visible state
        // comes from the layout.
        if (VipUtils.isVipHidden()) {
            mViewBinding.vipLayout.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iamge, R.id.title_layout -> {
                goLogin()
            }

            R.id.privacy_tv -> {
                WebPageFragment.start(this, getString(R.string.privacy_policy_url), "隐私政策")
            }

            R.id.deal_tv -> {
                WebPageFragment.start(this, getString(R.string.user_agreement_url), "用户协议")
            }

            R.id.feedback_tv -> {
                Navigator(this).startFragment(FeedbackFragment::class.java)
            }

            R.id.call_tv -> {
                // Copy the contact e-mail address to the clipboard
                val email = "contact@mail.example"
                // requireContext throws if the fragment is no longer attached, so this branch
                // relies on the click arriving while attached.
                val context = requireContext()
                ToastUtils.show(context, "邮箱已复制")
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Replaces whatever primary clip the clipboard held; the toast is shown before the
                // copy is made.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", email))
            }

            R.id.update -> {
                // Runs the version check inside the view model's coroutine scope, so it is tied to
                // the view model rather than the view.
                viewModel.launch {
                    if (AhzyLibManager.isVersionNeedUpdate()) {
                        launch {
                            AhzyLibManager.startUpdateVersion(requireActivity(), true)
                        }
                    } else {
                        ToastUtils.show(this@Tab4Fragment, "当前已是最新版本")
                    }
                }
            }


            R.id.outlines -> {
                // The account screen opens only with a valid token; otherwise the user just gets a
                // toast.
                if (AhzyLibManager.isTokenEnable(requireContext())) {
                    Navigator(requireActivity()).startActivity(AccountActivity::class.java, null)
                } else {
                    ToastUtils.show(this, "您已退出")
                }
            }

            R.id.vip, R.id.goUpdate, R.id.vip_layout -> {
                // Only a user with both a valid token and VIP status stops here; a logged-in
                // non-VIP user falls through to goLogin.
                if (AhzyLibManager.isTokenEnable(requireContext()) && VipUtils.isVip()) {
                    ToastUtils.show(this, "您已是尊享版")
                    return
                }
                goLogin()
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // Re-reading on every resume picks up login or logout changes made in other screens once
        // the user comes back to this tab.
        viewModel.oUser.value = UserSessionStore.getUser(viewModel.app)
    }

}
