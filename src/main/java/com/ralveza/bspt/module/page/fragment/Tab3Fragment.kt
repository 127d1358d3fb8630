/*
 * Hosts a page that binds its layout to itself, its PageEditViewModel and its own lifecycle, and
 * builds no child pages.
 */
package com.ralveza.bspt.module.page.fragment

import android.os.Bundle
import com.ahzy.base.arch.BaseViewModel
import com.ralveza.bspt.databinding.FragmentTab3Binding
import com.ralveza.bspt.module.base.MYBaseFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class Tab3Fragment : MYBaseFragment<FragmentTab3Binding, PageEditViewModel>() {

    override val viewModel by viewModel<PageEditViewModel>()


    /**
     * The binding fields are set after the base setup, so layout expressions can read page and vm
     * once the view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = viewModel
    }


}
