/*
 * A ViewPager2 adapter for Tab2Fragment. The page count is the size of TabIndexLoader.tabEmotions,
 * or 0 when that is null, and pages are returned from the fragments list by position, which must
 * cover that count.
 */
package com.ralveza.bspt.module.page.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralveza.bspt.utils.TabIndexLoader

internal class Tab2PagerAdapter(
    fragment: Tab2Fragment,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return TabIndexLoader.tabEmotions?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
