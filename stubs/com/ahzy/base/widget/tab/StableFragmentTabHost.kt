// Stand-in for the maker's base library (com.ahzy.base): a fragment tab host that keeps each tab's fragment alive.
package com.ahzy.base.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Like AndroidX's FragmentTabHost, but switching tabs hides and shows the fragments instead of
 * detaching them, so each tab keeps its state. The owner adds TabInfo entries to mTabs and the
 * matching specs with addTab; the listener set with setOnTabChangedListener hears every change
 * after the fragments are switched.
 */
class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    @JvmField var mTabContext: Context = context
    @JvmField var mFragmentManager: FragmentManager? = null
    @JvmField var mTabs: ArrayList<TabInfo>? = ArrayList()
    @JvmField var mAttached = false
    @JvmField var mInitialized = false

    private var containerId = 0
    private var userListener: OnTabChangeListener? = null
    private var shownTab: TabInfo? = null

    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        setup()
        mTabContext = context
        mFragmentManager = manager
        this.containerId = containerId
        super.setOnTabChangedListener(this)
    }

    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        userListener = l
    }

    override fun onTabChanged(tabId: String?) {
        if (mAttached) showTab(tabId)
        userListener?.onTabChanged(tabId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showTab(currentTabTag)
        mAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAttached = false
    }

    private fun showTab(tag: String?) {
        val manager = mFragmentManager ?: return
        val tab = mTabs?.firstOrNull { it.tag == tag } ?: return
        if (tab === shownTab) return
        val transaction = manager.beginTransaction()
        shownTab?.fragment?.let { transaction.hide(it) }
        val fragment = tab.fragment ?: manager.findFragmentByTag(tab.tag)
        if (fragment == null) {
            val created = manager.fragmentFactory.instantiate(mTabContext.classLoader, tab.clss.name)
            tab.fragment = created
            transaction.add(containerId, created, tab.tag)
        } else {
            tab.fragment = fragment
            if (fragment.isDetached) transaction.attach(fragment)
            transaction.show(fragment)
        }
        shownTab = tab
        transaction.commit()
    }

    /** Gives each tab an empty content view; the fragments live in the container instead. */
    class EmptyTabFactory(private val context: Context) : TabContentFactory {
        override fun createTabContent(tag: String?): View = View(context).apply {
            minimumWidth = 0
            minimumHeight = 0
        }
    }

    class TabInfo(val tag: String, val clss: Class<*>) {
        var fragment: Fragment? = null
    }
}
