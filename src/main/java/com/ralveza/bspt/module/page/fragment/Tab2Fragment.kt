/*
 * Shows the plain emotion categories from TabIndexLoader.tabEmotions twice, in the same order.
 * They appear as a vertical list on the left and as a ViewPager2 with one TabSelectFragment per
 * category. Each list item is a TabSelectBean whose observable flag marks selection. The click
 * listener receives that bean list and this fragment.
 */
package com.ralveza.bspt.module.page.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.list.ListItemDiffCallback
import com.ralveza.bspt.data.bean.TabSelectBean
import com.ralveza.bspt.databinding.FragmentTab2Binding
import com.ralveza.bspt.module.base.MYBaseFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.utils.TabIndexLoader
import org.koin.android.viewmodel.ext.android.viewModel

class Tab2Fragment : MYBaseFragment<FragmentTab2Binding, PageEditViewModel>() {

    override val viewModel by viewModel<PageEditViewModel>()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = viewModel

        // Swiping is off, so the page changes only when code sets the pager's current item.
        mViewBinding.viewPager.isUserInputEnabled = false

        // Only position 0 starts selected; for three categories the flags are true, false, false.
        // A null loader list gives null beans and an empty left list.
        val tabSelectBeans = TabIndexLoader.tabEmotions?.mapIndexed { index, name ->
            return@mapIndexed TabSelectBean(name, ObservableBoolean(index == 0))
        }
        //默认选中第一个

        //导航
        val leftTabAdapter = LeftTabAdapter(
            ListItemDiffCallback<TabSelectBean>(),
            Tab2ItemClickListener(tabSelectBeans, this)
        )
        // toList gives the adapter a separate list object from the one the click listener holds.
        leftTabAdapter.submitList(tabSelectBeans?.toList())

        mViewBinding.recyclerViewV.adapter = leftTabAdapter

        //真正的子fragment
        val list = arrayListOf<Fragment>()
        // Pages use type "emotion" and the category string as "index", matching the bean positions
        // one to one.
        TabIndexLoader.tabEmotions?.forEach {
            val fragment = TabSelectFragment()
            fragment.arguments = bundleOf("index" to it, "type" to "emotion")
            list.add(fragment)
        }
        val pagerAdapter = Tab2PagerAdapter(this, list)
        mViewBinding.viewPager.adapter = pagerAdapter

    }


}
