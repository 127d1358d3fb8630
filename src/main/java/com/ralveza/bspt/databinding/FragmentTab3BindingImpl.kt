/*
 * Binds the Tab3Fragment layout, giving two images click handlers that open work screens.
 * mapBindings fills 6 slots: slots 3 to 5 are found by id and handed to the base class, and slots
 * 0 to 2 are kept here. setPage raises bit 0x2 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and resolves two cached listeners that share the same
 * fragment. mboundView1 opens VideoWorkFragment and mboundView2 opens ImageWorkFragment through
 * Navigator on the fragment's activity. The view model is stored only.
 */
package com.ralveza.bspt.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ralveza.bspt.R
import com.ralveza.bspt.module.page.fragment.ImageWorkFragment
import com.ralveza.bspt.module.page.fragment.Tab3Fragment
import com.ralveza.bspt.module.page.fragment.VideoWorkFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import bindingadapter.ViewBindingAdapters
import navigation.Navigator

/**
 * Slot 5 is cast to ImageView, slot 4 to TextView and slot 3 to ImageView, in that order, to match
 * the base constructor's parameter list.
 */
class FragmentTab3BindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentTab3Binding(
    bindingComponent, root, 0,
    bindings[5] as ImageView?, bindings[4] as TextView?, bindings[3] as ImageView?
) {

    /**
     * 6 is the slot count, one more than the highest index (5) registered in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    // Dirty bits: 0x2 page changed, 0x4 full rebind
    private var mDirtyFlags: Long = -1
    /**
     * Each of the two listener caches is created lazily on the first non-null page bind and kept
     * for later binds.
     */
    private var mPageOnWorkGifAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnWorkImageAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private val mboundView0: RelativeLayout
    private val mboundView1: ImageView
    private val mboundView2: ImageView

    /**
     * Untags the three kept views so they are not treated as binding markers, then forces a full
     * first bind through invalidateAll.
     */
    init {
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as ImageView
        mboundView1.tag = null
        mboundView2 = bindings[2] as ImageView
        mboundView2.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Reports pending work until executeBindings zeroes the flags; right after init it is true,
     * because the flags hold 0x4.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    /**
     * Setting exactly 0x4 is enough for a full rebind, because both binding blocks test masks that
     * include 0x4.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Id 11 routes to setVm and id 8 to setPage; any other id returns false with nothing stored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> {
                setVm(variable as PageEditViewModel?)
            }
            8 -> {
                setPage(variable as Tab3Fragment?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Nothing observable is tracked, so this always declines a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Stores the model without raising a flag or requesting a rebind.
     */
    override fun setVm(Vm: PageEditViewModel?) {
        mVm = Vm
    }

    override fun setPage(Page: Tab3Fragment?) {
        mPage = Page
        synchronized(this) {
            // Ored in, so it combines with a pending full rebind: 0x4 or 0x2 gives 0x6.
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Copies and zeroes the flags as one locked step, then works only from the local copy.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val javaLangObjectNullPage = mPage
        var androidViewViewOnClickListenerPage: View.OnClickListener? = null
        var androidViewViewOnClickListenerPage1: View.OnClickListener? = null

        // A page change or a full rebind re-resolves both listeners; a null page leaves both local
        // listeners null.
        if ((dirtyFlags and 0x6L) != 0L) {

                if (javaLangObjectNullPage != null) {
                // read androidViewViewOnClickListenerPage
                        var androidViewViewOnClickListenerPageJavaLangObjectNullPage = mPageOnWorkGifAndroidViewViewOnClickListener
                        if (androidViewViewOnClickListenerPageJavaLangObjectNullPage == null) {
                    androidViewViewOnClickListenerPageJavaLangObjectNullPage = OnClickListenerImpl()
                    mPageOnWorkGifAndroidViewViewOnClickListener = androidViewViewOnClickListenerPageJavaLangObjectNullPage
                    }
                // Both setValue calls receive the same fragment, so both cached listeners always
                // point at the current page.
                androidViewViewOnClickListenerPage = androidViewViewOnClickListenerPageJavaLangObjectNullPage.setValue(javaLangObjectNullPage)


                // read androidViewViewOnClickListenerPage1
                        var androidViewViewOnClickListenerPage1JavaLangObjectNullPage = mPageOnWorkImageAndroidViewViewOnClickListener
                        if (androidViewViewOnClickListenerPage1JavaLangObjectNullPage == null) {
                    androidViewViewOnClickListenerPage1JavaLangObjectNullPage = OnClickListenerImpl1()
                    mPageOnWorkImageAndroidViewViewOnClickListener = androidViewViewOnClickListenerPage1JavaLangObjectNullPage
                    }
                androidViewViewOnClickListenerPage1 = androidViewViewOnClickListenerPage1JavaLangObjectNullPage.setValue(javaLangObjectNullPage)
                }
        }

        // Note the crossing: the listener built from OnClickListenerImpl1 goes on mboundView1, and
        // the one from OnClickListenerImpl goes on mboundView2.
        if ((dirtyFlags and 0x6L) != 0L) {
            ViewBindingAdapters.bindClick(this.mboundView1, androidViewViewOnClickListenerPage1)
            ViewBindingAdapters.bindClick(this.mboundView2, androidViewViewOnClickListenerPage)
        }
    }

    /**
     * Opens ImageWorkFragment on the fragment's activity through Navigator.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: Tab3Fragment? = null

        override fun onClick(arg0: View?) {
            val value1 = value!!
            val activity = value1.requireActivity()
            Navigator(activity).startFragment(ImageWorkFragment::class.java)
        }

        /**
         * Returns null for a null fragment so that no click handler is bound, and returns this
         * instance otherwise.
         */
        fun setValue(value: Tab3Fragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this;
        }
    }

    /**
     * Same shape as OnClickListenerImpl, but it starts VideoWorkFragment.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: Tab3Fragment? = null

        override fun onClick(arg0: View?) {
            val value1 = value!!
            val activity = value1.requireActivity()
            Navigator(activity).startFragment(VideoWorkFragment::class.java)
        }

        /**
         * Follows the same null-to-null return rule as the other listener's setValue.
         */
        fun setValue(value: Tab3Fragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this;
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Only the ids for slots 3 to 5 are registered; slots 0 to 2 are found by tag in
         * mapBindings.
         */
        private val sViewsWithIds : SparseIntArray? = SparseIntArray().also {

            it.put(R.id.top_image, 3)
            it.put(R.id.title, 4)
            it.put(R.id.center_image, 5)
        }
    }
}
