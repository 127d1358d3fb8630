/*
 * Binds a layout for the Tab1Fragment page: slots 2 to 4 of the mapped view array are handed to
 * the generated base class, and the root plus one image stay here. Setting the page raises dirty
 * bit 0x2 and schedules a rebind. executeBindings later snapshots and clears the flags under the
 * lock, then gives the image a cached click listener that holds the fragment. That listener sends
 * users who are neither VIP nor VIP-free to BuyFragment and shows a toast to everyone else. The
 * view model is stored, but no binding here reads it.
 */
package com.ralveza.bspt.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.ahzy.common.util.VipUtils
import com.google.android.material.tabs.TabLayout
import com.ralveza.bspt.R
import com.ralveza.bspt.module.page.fragment.BuyFragment
import com.ralveza.bspt.module.page.fragment.Tab1Fragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import bindingadapter.ViewBindingAdapters
import navigation.Navigator
import toast.ToastUtils

/**
 * Receives the array filled by mapBindings; the casts must line up with the slot numbers
 * registered in sViewsWithIds.
 */
class FragmentTab1BindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentTab1Binding(
    bindingComponent, root, 0,
    bindings[3] as TabLayout?, bindings[2] as ImageView?, bindings[4] as ViewPager2?
) {

    /**
     * mapBindings walks the root view and fills an array of 5 slots, the size that the private
     * constructor indexes up to.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    // Dirty bits: 0x2 page changed, 0x4 full rebind
    private var mDirtyFlags: Long = -1
    /**
     * Created on the first bind that has a non-null page and reused after that; each rebind only
     * swaps the fragment it holds.
     */
    private var mPageGoVipAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private val mboundView0: RelativeLayout
    private val mboundView1: ImageView

    /**
     * Clearing the tags drops the markers that mapBindings used, and invalidateAll leaves the
     * flags at 0x4, so the first executeBindings runs every branch.
     */
    init {
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as ImageView
        mboundView1.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Also true before the first bind, because init sets the flags to 0x4.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 on its own matches both the 0x4 and 0x6 masks
            // in executeBindings.
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Id 11 goes to setVm and id 8 to setPage; any other id reports false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> {
                setVm(variable as PageEditViewModel?)
            }
            8 -> {
                setPage(variable as Tab1Fragment?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only stores the model: it raises no dirty bit and requests no rebind.
     */
    override fun setVm(Vm: PageEditViewModel?) {
        mVm = Vm
    }

    override fun setPage(Page: Tab1Fragment?) {
        mPage = Page
        synchronized(this) {
            // OR keeps bits that are already pending; for example, a pending 0x4 plus this 0x2
            // gives 0x6.
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * The copy and reset happen together under the lock, so a setter that runs during this pass
     * raises bits for the next pass instead of losing them.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val javaLangObjectNullPage = mPage
        var androidViewViewOnClickListenerPage: View.OnClickListener? = null

        // 0x6 is a page change (0x2) or a full rebind (0x4); when the page is null the listener
        // stays null.
        if ((dirtyFlags and 0x6L) != 0L) {

                if (javaLangObjectNullPage != null) {
                // read androidViewViewOnClickListenerPage
                        var androidViewViewOnClickListenerPageJavaLangObjectNullPage = mPageGoVipAndroidViewViewOnClickListener
                        if (androidViewViewOnClickListenerPageJavaLangObjectNullPage == null) {
                    androidViewViewOnClickListenerPageJavaLangObjectNullPage = OnClickListenerImpl()
                    mPageGoVipAndroidViewViewOnClickListener = androidViewViewOnClickListenerPageJavaLangObjectNullPage
                    }
                androidViewViewOnClickListenerPage = androidViewViewOnClickListenerPageJavaLangObjectNullPage.setValue(javaLangObjectNullPage)
                }
        }

        if ((dirtyFlags and 0x4L) != 0L) {
            // Runs only on a full rebind and passes true when VipUtils.isVipFree() is false.
            ViewBindingAdapters.bindVisible(this.mboundView1, !VipUtils.isVipFree())
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // A null listener, which comes from a null page, is passed through unchanged.
            ViewBindingAdapters.bindClick(this.mboundView1, androidViewViewOnClickListenerPage)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        private var value: Tab1Fragment? = null

        override fun onClick(arg0: View?) {
            val value1 = value!!

            // Only the case that is both non-VIP and non-VIP-free navigates; a VIP user or a
            // VIP-free state falls through to the toast.
            if (!VipUtils.isVip()) {
                if (!VipUtils.isVipFree()) {
                    val activity = value1.requireActivity()
                    Navigator(activity).startFragment(BuyFragment::class.java)
                    return
                }
            }
            val activity = value1.requireActivity()
            ToastUtils.show(activity, "您已经是会员")

        }

        /**
         * Returns this same instance for a fragment and null for null, so a null page binds no
         * handler.
         */
        fun setValue(value: Tab1Fragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this;
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Registers the layout ids for slots 2 to 4, which the private constructor casts to
         * TabLayout, ImageView and ViewPager2.
         */
        private val sViewsWithIds : SparseIntArray? = SparseIntArray().also {

            it.put(R.id.top_image, 2)
            it.put(R.id.tab_layout, 3)
            it.put(R.id.view_pager, 4)
        }
    }
}
