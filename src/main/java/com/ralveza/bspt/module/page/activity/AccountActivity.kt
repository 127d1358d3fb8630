/*
 * Account settings screen that reacts to clicks on three views: the back view finishes the
 * activity, while the account-deletion row and the log-out row each only open a confirmation
 * dialog through DialogShower with an OutDialogConfigurer and its prompt text. The deletion prompt
 * warns that all of the account's information will be lost. The binding gets the activity as page
 * and as lifecycle owner, and provideViewModel hands the Koin-injected PageEditViewModel to the
 * base class.
 */
package com.ralveza.bspt.module.page.activity

import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.BaseViewModel
import com.ralveza.bspt.R
import com.ralveza.bspt.databinding.ActivityAccountBinding
import com.ralveza.bspt.module.base.MYBaseActivity
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.utils.OutDialogConfigurer
import dialog.DialogShower
import org.koin.android.viewmodel.ext.android.viewModel

class AccountActivity : MYBaseActivity<ActivityAccountBinding, PageEditViewModel>(), View.OnClickListener {
    private val viewModel: PageEditViewModel by viewModel()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    companion object {
        const val defaultValue = 0
    }

    override fun onClick(v: View?) {
        // v may be null, and a null or unknown id matches no branch, so nothing happens.
        when (v?.id) {
            R.id.delect_account_layout -> {
                DialogShower.build(OutDialogConfigurer(this, "是否确认注销该账号，注销后改账号所有信息将丢失!")).show(this)
            }

            R.id.backkkkk -> {
                finish()
            }

            R.id.out_login_layout -> {
                DialogShower.build(OutDialogConfigurer(this, "是否退出当前账号！")).show(this)
            }
        }
    }
}
