/*
 * Binds the show-image screen to a ShowImageFragment, wiring five clickable views to its back,
 * share, previous, next and save actions. Only a page change (bit 0x2) and a full refresh (0x4)
 * mark mDirtyFlags. executeBindings takes and clears those bits under the lock and rebinds every
 * listener when either bit is set. No LiveData is observed, so onFieldChange returns false and vm
 * is only stored. The listeners read the fragment's viewModel.images, currentPosition and type
 * when clicked, not when bound.
 */
package com.ralveza.bspt.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import bindingadapter.ViewBindingAdapters
import com.anythink.nativead.api.ATNativeView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.ralveza.bspt.R
import com.ralveza.bspt.module.page.fragment.NextPageAction
import com.ralveza.bspt.module.page.fragment.PreviousPageAction
import com.ralveza.bspt.module.page.fragment.ShareImageCallback
import com.ralveza.bspt.module.page.fragment.ShowImageFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.utils.MediaUtils
import com.ralveza.bspt.utils.SaveImageConfirmAction
import com.ralveza.bspt.utils.TabIndexLoader

/**
 * The 8-slot array holds the tagged views in slots 0–5, with slots 3 and 4 also passed to the base
 * class. Slots 6 and 7 hold the view pager and the ad view from sViewsWithIds. The 0 means no
 * observable local fields are tracked.
 */
class FragmentShowBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    FragmentShowBinding(component,
        view,
        0,
        bindings[7] as ATNativeView?,
        bindings[4] as ImageView?,
        bindings[3] as ImageView?,
        bindings[6] as ViewPager2?) {

    /**
     * Constructor used at inflation: mapBindings fills 8 slots from binding tags and the two ids
     * in sViewsWithIds. sIncludes is null.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds))

    /**
     * One cached listener per action, reused across rebinds and re-pointed at the current page by
     * setValue.
     */
    private var mPageGoBackAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageGoShareAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageLeftCheckAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageRightCheckAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageSaveOnceAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private val mboundView0: ScrollView
    private val mboundView1: ImageView
    private val mboundView2: ImageView
    private val mboundView3: ImageView
    private val mboundView4: ImageView
    private val mboundView5: QMUIRoundFrameLayout
    /**
     * Starts with all bits set, so pending work is reported until the init block's invalidateAll
     * sets 0x4.
     */
    private var mDirtyFlags: Long = -1
    /**
     * set vm variable
     */
    public override fun setVm(vm: PageEditViewModel?) {
        // Only stores vm, with no dirty bit or notification, since executeBindings never reads
        // mVm.
        this.mVm = vm
    }

    /**
     * set page variable
     */
    public override fun setPage(page: ShowImageFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Uses the same ids as the image-work binding: 11 for vm and 8 for page. Any other id returns
     * false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            setVm(variable as PageEditViewModel?)
        } else {
            if (8 != variableId) {
                return false
            }
            setPage(variable as ShowImageFragment?)
        }
        return true
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 alone is enough, because the only mask tested, 0x6, includes it.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No LiveData or observable was registered, so there is never a field change to act on.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Snapshot and clear inside the lock, so a setPage during the pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = mPage
        var pageGoShareAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var pageLeftCheckAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var pageRightCheckAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
        var pageGoBackAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
        var pageSaveOnceAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
        // 0x6 covers page or full refresh. When page is null, all five listener locals stay null
        // and bindClick receives null for each view.
        if (dirtyFlags and 0x6L != 0L) {
            if (page != null) {
                val value = mPageGoShareAndroidViewViewOnClickListener
                mPageGoShareAndroidViewViewOnClickListener = if (value == null) {
                    OnClickListenerImpl().also { mPageGoShareAndroidViewViewOnClickListener = it }
                } else {
                    value
                }
                // read page::goShare
                pageGoShareAndroidViewViewOnClickListener = mPageGoShareAndroidViewViewOnClickListener!!.setValue(
                    page)
                val value1 = mPageLeftCheckAndroidViewViewOnClickListener
                mPageLeftCheckAndroidViewViewOnClickListener = if (value1 == null) {
                    OnClickListenerImpl1().also { mPageLeftCheckAndroidViewViewOnClickListener = it }
                } else {
                    value1
                }
                // read page::leftCheck
                pageLeftCheckAndroidViewViewOnClickListener = mPageLeftCheckAndroidViewViewOnClickListener!!.setValue(
                    page)
                val value2 = mPageRightCheckAndroidViewViewOnClickListener
                mPageRightCheckAndroidViewViewOnClickListener = if (value2 == null) {
                    OnClickListenerImpl2().also { mPageRightCheckAndroidViewViewOnClickListener = it }
                } else {
                    value2
                }
                // read page::rightCheck
                pageRightCheckAndroidViewViewOnClickListener = mPageRightCheckAndroidViewViewOnClickListener!!.setValue(
                    page)
                val value3 = mPageGoBackAndroidViewViewOnClickListener
                mPageGoBackAndroidViewViewOnClickListener = if (value3 == null) {
                    OnClickListenerImpl3().also { mPageGoBackAndroidViewViewOnClickListener = it }
                } else {
                    value3
                }
                // read page::goBack
                pageGoBackAndroidViewViewOnClickListener = mPageGoBackAndroidViewViewOnClickListener!!.setValue(
                    page)
                val value4 = mPageSaveOnceAndroidViewViewOnClickListener
                mPageSaveOnceAndroidViewViewOnClickListener = if (value4 == null) {
                    OnClickListenerImpl4().also { mPageSaveOnceAndroidViewViewOnClickListener = it }
                } else {
                    value4
                }
                // read page::saveOnce
                pageSaveOnceAndroidViewViewOnClickListener = mPageSaveOnceAndroidViewViewOnClickListener!!.setValue(
                    page)
            }
        }

        // Slot mapping: 1 is back, 2 share, 3 previous (leftCheck), 4 next (rightCheck), and 5
        // save.
        if (dirtyFlags and 0x6L != 0L) {
            ViewBindingAdapters.bindClick(mboundView1, pageGoBackAndroidViewViewOnClickListener)
            ViewBindingAdapters.bindClick(mboundView2, pageGoShareAndroidViewViewOnClickListener)
            ViewBindingAdapters.bindClick(mboundView3, pageLeftCheckAndroidViewViewOnClickListener)
            ViewBindingAdapters.bindClick(mboundView4, pageRightCheckAndroidViewViewOnClickListener)
            ViewBindingAdapters.bindClick(mboundView5, pageSaveOnceAndroidViewViewOnClickListener)
        }
    }

    /**
     * Back action: calls close() on the held fragment, and throws if none was set.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: ShowImageFragment? = null
        fun setValue(value1: ShowImageFragment?): OnClickListenerImpl3? {
            value = value1
            return if (value1 == null) {
                null
            } else this
        }

        public override fun onClick(arg0: View) {
            value!!.close()
        }
    }

    /**
     * Next action: calls MediaUtils.showInterstitialAd with the key "check_image_inter" and a
     * NextPageAction for the fragment. requireActivity throws IllegalStateException if the
     * fragment is not attached.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: ShowImageFragment? = null
        fun setValue(value1: ShowImageFragment?): OnClickListenerImpl2? {
            value = value1
            return if (value1 == null) {
                null
            } else this
        }

        public override fun onClick(arg0: View) {
            val value = this.value!!
            val activity = value.requireActivity()
            MediaUtils.showInterstitialAd("check_image_inter", activity, value, NextPageAction(value))
        }
    }

    /**
     * Previous action: the same interstitial key as the next action, but it passes
     * PreviousPageAction for the fragment.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: ShowImageFragment? = null
        fun setValue(value1: ShowImageFragment?): OnClickListenerImpl1? {
            value = value1
            return if (value1 == null) {
                null
            } else this
        }

        public override fun onClick(arg0: View) {
            val value = this.value!!
            val activity = value.requireActivity()
            MediaUtils.showInterstitialAd("check_image_inter", activity, value,
                PreviousPageAction(value))
        }
    }

    /**
     * Save action: requests storage permission and hands SaveImageConfirmAction the full URL,
     * built from urlPrefix plus the current image's path, and whether viewModel.type equals
     * "emotion_gif". images[currentPosition] throws IndexOutOfBoundsException when the position is
     * outside the list.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: ShowImageFragment? = null
        fun setValue(value1: ShowImageFragment?): OnClickListenerImpl4? {
            value = value1
            return if (value1 == null) {
                null
            } else this
        }

        public override fun onClick(arg0: View) {
            val value = this.value!!
            val activity = value.requireActivity()
            /**
             * 保存图片
             */
            MediaUtils.requestStoragePermission(activity,
                SaveImageConfirmAction(activity,
                    TabIndexLoader.urlPrefix + value.viewModel.images[value.currentPosition].image,
                    value.viewModel.type == "emotion_gif"))
        }
    }

    /**
     * Share action: calls MediaUtils.saveImageFromUrl with the same URL and gif flag as the save
     * action, and passes ShareImageCallback for the fragment as the callback.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: ShowImageFragment? = null
        fun setValue(value1: ShowImageFragment?): OnClickListenerImpl? {
            value = value1
            return if (value1 == null) {
                null
            } else this
        }

        public override fun onClick(arg0: View) {
            val value = this.value!!
            val activity = value.requireActivity()
            MediaUtils.saveImageFromUrl(activity,
                TabIndexLoader.urlPrefix + value.viewModel.images[value.currentPosition].image,
                value.viewModel.type == "emotion_gif",
                ShareImageCallback(value))
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Only the pager (slot 6) and the ad view (slot 7) are located by id. Slots 0–5 come from
         * binding tags.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.view_pager, 6)
            sViewsWithIds.put(R.id.ad_view, 7)
        }
    }

    /**
     * Clears the binding tags used during mapping and ties the root view to this binding.
     * invalidateAll then makes the first pass bind all five listeners.
     */
    init {
        mboundView0 = bindings[0] as ScrollView
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as ImageView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as ImageView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as ImageView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as QMUIRoundFrameLayout
        mboundView5.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
