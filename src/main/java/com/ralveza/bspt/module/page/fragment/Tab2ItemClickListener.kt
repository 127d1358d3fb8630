/*
 * Handles a tab click in Tab2Fragment. It clears mIsSelect on every tab item, sets it on the
 * clicked one, and moves the fragment's view pager to the clicked position.
 */
package com.ralveza.bspt.module.page.fragment

import app.list.adapter.ViewPairListener
import android.view.View
import com.ralveza.bspt.data.bean.TabSelectBean
import com.ralveza.bspt.databinding.FragmentTab2Binding

internal class Tab2ItemClickListener(
    private val items: List<TabSelectBean>?,
    private val fragment: Tab2Fragment
) :
    ViewPairListener<TabSelectBean> {
    override fun onItemClick(itemView: View, view: View, item: TabSelectBean, position: Int) {
        // When items is null nothing is cleared, so a previously selected tab keeps its mark.
        items?.forEach { it.mIsSelect.set(false) }
        item.mIsSelect.set(true)
        fragment.mViewBinding.viewPager.currentItem = position
    }
}
