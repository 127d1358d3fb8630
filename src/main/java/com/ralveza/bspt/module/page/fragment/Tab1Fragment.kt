/*
 * Shows the GIF emotion categories from TabIndexLoader.tabEmotionGifs as tabs over a ViewPager2,
 * with one TabSelectFragment page per category. A TabLayoutMediator labels each tab with the same
 * category string.
 */
package com.ralveza.bspt.module.page.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.BaseViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.ralveza.bspt.databinding.FragmentTab1Binding
import com.ralveza.bspt.module.base.MYBaseFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.utils.TabIndexLoader
import org.koin.android.viewmodel.ext.android.viewModel

class Tab1Fragment : MYBaseFragment<FragmentTab1Binding, PageEditViewModel>() {

    override val viewModel by viewModel<PageEditViewModel>()

    companion object {
        //默认的那个
        const val defaultIndex = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = viewModel
        // Swiping is off, so the pager changes page only when a tab is selected.
        mViewBinding.viewPager.isUserInputEnabled = false
        //真正的子fragment
        val list = arrayListOf<Fragment>()
        // Each category string becomes the page's "index" argument, with type "emotion_gif". If
        // the loader list is null, no pages or tabs are created.
        TabIndexLoader.tabEmotionGifs?.forEach {
            val fragment = TabSelectFragment()
            fragment.arguments = bundleOf("index" to it, "type" to "emotion_gif")
            list.add(fragment)
        }
        // Pages keep the loader list's order, so position 2 in the pager and the tab title at
        // position 2 both come from entry 2.
        val pagerAdapter = Tab1PagerAdapter(this, list)
        mViewBinding.viewPager.adapter = pagerAdapter

        // Each tab is titled with its category. With autoRefresh false, tabs are not rebuilt if
        // the adapter changes later.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager, false, false) { tab, position ->
            tab.text = TabIndexLoader.tabEmotionGifs?.get(position)
        }.attach()
    }

}
