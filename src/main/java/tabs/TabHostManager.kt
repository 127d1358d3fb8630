/*
 * Base class for tab host adapters. It holds the tab host, fragment manager and context, inflates
 * tab item views, and restyles a tab icon either by tinting it or by swapping its drawable. It
 * creates its own TabChangeListener, which calls setTabTint or setTabIcon and reads and writes
 * lastTab. Subclasses supply the unselected icon ids through getTabIcons. setTabTint casts this to
 * FragmentTabAdapter, so it works only on that subclass.
 */
package tabs

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TabHost
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.SimpleMenuItem
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.ralveza.bspt.R
import com.ralveza.bspt.utils.FragmentTabAdapter

abstract class TabHostManager {
    @JvmField val tabHost: StableFragmentTabHost
    @JvmField val fragmentManager: FragmentManager
    @JvmField val context: Context
    @JvmField val tabChangeListener: TabChangeListener
    /**
     * If set, this is called on every tab change, after icon styling.
     */
    @JvmField var userTabChangeListener: TabHost.OnTabChangeListener? = null
    @JvmField val defaultTab: Int
    /**
     * Starts at 0, the same as defaultTab, so the first change clears tab 0.
     */
    @JvmField var lastTab = 0

    constructor(tabHost: StableFragmentTabHost, fragmentManager: FragmentManager, context: Context) {
        this.tabHost = tabHost
        this.fragmentManager = fragmentManager
        this.context = context
        tabChangeListener = TabChangeListener(this)
        defaultTab = 0
    }

    /**
     * A null text or drawable id hides that part of the tab view with GONE instead of leaving it
     * empty.
     */
    fun createTabView(text: Int?, drawableId: Int?): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.base_layout_tab_item, null)
        if (text != null) {
            view.findViewById<TextView>(R.id.tvTabText).setText(text)
        } else {
            view.findViewById<TextView>(R.id.tvTabText).visibility = View.GONE
        }
        if (drawableId != null) {
            val menuItem = view.findViewById<SimpleMenuItem>(R.id.ivTabIcon)
            menuItem.setIcon(ContextCompat.getDrawable(context, drawableId))
        } else {
            view.findViewById<SimpleMenuItem>(R.id.ivTabIcon).visibility = View.GONE
        }
        return view
    }

    abstract fun getTabIcons(): Array<Int?>?

    fun setTabTint(tabIndex: Int, isCurrent: Boolean) {
        // The tint is applied to the item's first compound drawable, which must exist or the !!
        // throws. mutate keeps the tint off other users of the same drawable. Passing null removes
        // the tint from a deselected tab.
        val item =
            tabHost.tabWidget.getChildTabViewAt(tabIndex).findViewById<SimpleMenuItem>(R.id.ivTabIcon)
        DrawableCompat.setTintList(
            item.compoundDrawables[0]!!.mutate(),
            if (isCurrent) ColorStateList.valueOf((this as FragmentTabAdapter).tintColor) else null
        )
    }

    fun setTabIcon(tabIndex: Int, isCurrent: Boolean) {
        val item =
            tabHost.tabWidget.getChildTabViewAt(tabIndex).findViewById<SimpleMenuItem>(R.id.ivTabIcon)
        // Both arrays are indexed by tab position, so selecting tab 2 loads selectedIcons[2] and
        // deselecting it loads getTabIcons()[2]. Each array needs a non-null entry for every tab.
        val icons: Array<Int?> = if (isCurrent) FragmentTabAdapter.selectedIcons.toTypedArray() else getTabIcons()!!
        val res = icons[tabIndex]
        item.setIcon(ContextCompat.getDrawable(context, res!!))
    }
}
