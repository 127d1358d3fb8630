/*
 * Sets up a four-tab host on top of TabHostManager and gives it the unselected icons. Each tab's
 * title, unselected icon, selected icon and fragment class are kept in companion lists.
 */
package com.ralveza.bspt.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.ralveza.bspt.R
import com.ralveza.bspt.module.page.fragment.Tab1Fragment
import com.ralveza.bspt.module.page.fragment.Tab2Fragment
import com.ralveza.bspt.module.page.fragment.Tab3Fragment
import com.ralveza.bspt.module.page.fragment.Tab4Fragment
import tabs.TabHostManager

class FragmentTabAdapter(
    mContext: Context,
    manager: FragmentManager,
    mTabHost: StableFragmentTabHost,
    val tintColor: Int,

    ) : TabHostManager(mTabHost, manager, mContext) {

    val contentLayoutId: Int = R.id.content_layout

    override fun getTabIcons(): Array<Int?>? {
        return normalIcons.toTypedArray()
    }

    /**
     * The four lists are matched by position, so index 2 pairs the tab3 title and icons with
     * Tab3Fragment. Adding or reordering a tab means editing every list in step. Because they live
     * in the companion, all adapters share them.
     */
    companion object {
        val tabTitles =
            mutableListOf<Int>(R.string.tab1, R.string.tab2, R.string.tab3, R.string.tab4)
        val normalIcons =
            mutableListOf(
                R.drawable.ic_tab1_n,
                R.drawable.ic_tab2_n,
                R.drawable.ic_tab3_n,
                R.drawable.ic_tab4_n
            )
        val selectedIcons =
            mutableListOf(
                R.drawable.ic_tab1_s,
                R.drawable.ic_tab2_s,
               R.drawable.ic_tab3_s,
                R.drawable.ic_tab4_s
            )
        val tabFragments = mutableListOf<Class<*>>(
            Tab1Fragment::class.java,
            Tab2Fragment::class.java,
            Tab3Fragment::class.java,
            Tab4Fragment::class.java
        )
    }
}
