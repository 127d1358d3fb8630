/*
 * Restyles tab icons when the selected tab changes. It highlights the new current tab, clears the
 * previously recorded tab, forwards the event to an optional user listener, and then records the
 * current tab as lastTab.
 */
package tabs

import android.widget.TabHost
import com.ralveza.bspt.utils.FragmentTabAdapter

class TabChangeListener(private val adapter: TabHostManager) :
    TabHost.OnTabChangeListener {

    override fun onTabChanged(tabId: String?) {
        var icons: Array<Int?>? = FragmentTabAdapter.selectedIcons.toTypedArray()
        val tabHost = adapter.tabHost
        val size = icons?.size ?: 0
        // An empty selectedIcons list chooses tint-based styling from getTabIcons, and nothing is
        // restyled if that returns null or an empty array. Otherwise the icon drawables are
        // swapped.
        if (size == 0) {
            icons = adapter.getTabIcons()
            if (icons != null && icons.isNotEmpty()) {
                val tab = tabHost.currentTab
                val lastTab = adapter.lastTab
                adapter.setTabTint(tab, true)
                if (lastTab != tab) {
                    adapter.setTabTint(lastTab, false)
                }
            }
        } else {
            val tab = tabHost.currentTab
            val lastTab = adapter.lastTab
            adapter.setTabIcon(tab, true)
            if (lastTab != tab) {
                adapter.setTabIcon(lastTab, false)
            }
        }

        if (adapter.userTabChangeListener != null) {
            adapter.userTabChangeListener?.onTabChanged(tabId);
        }
        // This is updated last because the styling above relies on the old value to clear the
        // previous tab.
        adapter.lastTab = tabHost.currentTab
    }
}
