/*
 * Binds the video result screen: a back image, a rounded save button, a preview image and an ad
 * view. Two setters raise separate dirty bits, 0x1 for the view model and 0x2 for the page, and
 * full invalidation uses 0x4. executeBindings uses the 0x5 mask to reload the preview from the
 * model's output video path and the 0x6 mask to rebuild two cached listeners around the page. The
 * save listener checks login and VIP state before showing a loading dialog. The back listener
 * calls the fragment's close().
 */
package com.ralveza.bspt.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import bindingadapter.ViewBindingAdapters
import com.ahzy.common.AhzyLibManager
import com.ahzy.common.util.VipUtils
import com.anythink.nativead.api.ATNativeView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.ralveza.bspt.R
import com.ralveza.bspt.module.page.fragment.NoOpCallback
import com.ralveza.bspt.module.page.fragment.VideoSaveDialogCallback
import com.ralveza.bspt.module.page.fragment.VideoWorkShowFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.utils.LoadingDialogConfigurer
import com.ralveza.bspt.utils.MediaUtils
import dialog.DialogShower

/**
 * The base class receives slot 4 as an ATNativeView and slot 2 as an ImageView; slots 0, 1 and 3
 * stay as fields here.
 */
class FragmentVideoShowBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentVideoShowBinding(
    bindingComponent, root, 0,
    bindings[4] as ATNativeView?, bindings[2] as ImageView?
) {

    /**
     * mapBindings fills 5 slots; only slot 4 is found by id, and the rest are found by tag.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    // Dirty bits: 0x1 vm changed, 0x2 page changed, 0x4 full rebind
    private var mDirtyFlags: Long = -1
    /**
     * Listener caches are filled on the first bind with a non-null page and reused afterwards.
     */
    private var mPageGoSaveAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageGoBackAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private val mboundView0: LinearLayout
    private val mboundView1: ImageView
    private val mboundView3: QMUIRoundLinearLayout

    /**
     * Also untags mxVideoStd, a view held by the base class, before invalidateAll queues the first
     * full bind.
     */
    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as ImageView
        mboundView1.tag = null
        mboundView3 = bindings[3] as QMUIRoundLinearLayout
        mboundView3.tag = null
        mxVideoStd.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * True until executeBindings resets the flags, which includes the time right after init.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    /**
     * 0x4 matches both the 0x5 and 0x6 masks, so a full rebind redoes the preview load and the
     * click wiring.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Id 11 maps to setVm and id 8 maps to setPage; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> {
                setVm(variable as PageEditViewModel?)
            }
            8 -> {
                setPage(variable as VideoWorkShowFragment?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * No observable fields are watched, so nothing triggers a rebind from here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Unlike the page setter's bit, 0x1 feeds only the 0x5 mask, so a new model reloads the
     * preview without touching the listeners.
     */
    override fun setVm(Vm: PageEditViewModel?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Bit 0x2 feeds only the 0x6 mask, so a new page rewires the clicks without reloading the
     * preview.
     */
    override fun setPage(Page: VideoWorkShowFragment?) {
        mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Takes the flags and zeroes them under the lock; everything after works from the local copy.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vmVideoOutVideoFileAbsolutePath: String? = null
        val javaLangObjectNullPage = mPage
        var androidViewViewOnClickListenerPage: View.OnClickListener? = null
        var androidViewViewOnClickListenerPage1: View.OnClickListener? = null

        // Safe calls make the path null whenever the model, its video or the output file is null.
        if ((dirtyFlags and 0x5L) != 0L) {

                vmVideoOutVideoFileAbsolutePath = mVm?.video?.outVideoFile?.absolutePath

        }
        // A null page leaves both listeners null, which unbinds the clicks below.
        if ((dirtyFlags and 0x6L) != 0L) {

                if (javaLangObjectNullPage != null) {
                // read androidViewViewOnClickListenerPage
                        var androidViewViewOnClickListenerPageJavaLangObjectNullPage = mPageGoSaveAndroidViewViewOnClickListener
                        if (androidViewViewOnClickListenerPageJavaLangObjectNullPage == null) {
                    androidViewViewOnClickListenerPageJavaLangObjectNullPage = OnClickListenerImpl()
                    mPageGoSaveAndroidViewViewOnClickListener = androidViewViewOnClickListenerPageJavaLangObjectNullPage
                    }
                androidViewViewOnClickListenerPage = androidViewViewOnClickListenerPageJavaLangObjectNullPage.setValue(javaLangObjectNullPage)


                // read androidViewViewOnClickListenerPage1
                        var androidViewViewOnClickListenerPage1JavaLangObjectNullPage = mPageGoBackAndroidViewViewOnClickListener
                        if (androidViewViewOnClickListenerPage1JavaLangObjectNullPage == null) {
                    androidViewViewOnClickListenerPage1JavaLangObjectNullPage = OnClickListenerImpl1()
                    mPageGoBackAndroidViewViewOnClickListener = androidViewViewOnClickListenerPage1JavaLangObjectNullPage
                    }
                androidViewViewOnClickListenerPage1 = androidViewViewOnClickListenerPage1JavaLangObjectNullPage.setValue(javaLangObjectNullPage)
                }
        }

        // The back listener goes on mboundView1 and the save listener goes on the rounded layout
        // mboundView3.
        if ((dirtyFlags and 0x6L) != 0L) {
            ViewBindingAdapters.bindClick(this.mboundView1, androidViewViewOnClickListenerPage1)
            ViewBindingAdapters.bindClick(this.mboundView3, androidViewViewOnClickListenerPage)
        }
        // skipMemoryCache(true) means each rebind decodes the file again instead of reusing the
        // in-memory cache. RESOURCE caches only the transformed result on disk, and RoundedCorners
        // takes its radius in pixels.
        if ((dirtyFlags and 0x5L) != 0L) {
            // Show the output video's preview with rounded corners
            Glide.with(MediaUtils.getAhzyApplication())
                .load(vmVideoOutVideoFileAbsolutePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
                .into(mxVideoStd)
        }
    }

    /**
     * The save gate applies only when not VIP-free: a user without an enabled token, or a non-VIP
     * user, is sent to goLogin and no dialog is shown.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: VideoWorkShowFragment? = null

        override fun onClick(arg0: View?) {
            val value1 = value!!
            if (!VipUtils.isVipFree()) {
                val activity = value1.requireActivity()
                if (!AhzyLibManager.isTokenEnable(activity)) {
                    value1.goLogin()
                    return
                }
                if (!VipUtils.isVip()) {
                    value1.goLogin()
                    return
                }
            }

            val activity1 = value1.requireActivity()

            // The fragment's own view model goes to the loading dialog, not the mVm held by this
            // binding.
            val viewModel = value1.viewModel

            // The dialog is built with the activity, the animation loaded from R.anim.rote, and a
            // VideoSaveDialogCallback wrapping the fragment and NoOpCallback.
            DialogShower.build(
                LoadingDialogConfigurer(
                    viewModel, activity1, AnimationUtils.loadAnimation(activity1, R.anim.rote), VideoSaveDialogCallback(
                        value1,
                        NoOpCallback
                    )
                )
            ).show(activity1)
        }

        /**
         * Returns this listener for a fragment and null for null, so a null page leaves the button
         * without a handler.
         */
        fun setValue(value: VideoWorkShowFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this;
        }
    }

    /**
     * Bound to the back image; a click only forwards to the fragment's close().
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: VideoWorkShowFragment? = null

        override fun onClick(arg0: View?) {
            value!!.close()
        }

        /**
         * Follows the same rule as the save listener: null in gives null out, and a fragment in
         * gives this instance.
         */
        fun setValue(value: VideoWorkShowFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this;
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Only the ad view is registered by id, which places it in slot 4 for the base
         * constructor's ATNativeView cast.
         */
        private val sViewsWithIds : SparseIntArray? = SparseIntArray().also {

            it.put(R.id.ad_view, 4)
        }
    }
}
