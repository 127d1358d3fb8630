/*
 * A ViewPager2 adapter for Tab1Fragment. The page count comes from TabIndexLoader.tabEmotionGifs,
 * or 0 when that is null, and each page is taken from the supplied fragments list by position, so
 * the list must hold at least that many entries.
 */
package com.ralveza.bspt.module.page.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralveza.bspt.utils.TabIndexLoader

internal class Tab1PagerAdapter(
    fragment: Tab1Fragment,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return TabIndexLoader.tabEmotionGifs?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
