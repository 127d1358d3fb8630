/*
 * Binds the video-work fragment layout to a PageEditViewModel and a VideoWorkFragment. A setter or
 * LiveData change sets a bit in mDirtyFlags and requests a rebind; executeBindings then takes and
 * clears those bits and refreshes only the views they cover. The vm's mIsShowVideo LiveData
 * switches which of two containers is visible, and the page gets three cached click listeners for
 * back, select and convert. Each listener holds the page it was last bound with and calls into its
 * fragment, view binding and view model when clicked.
 */
package com.ralveza.bspt.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bindingadapter.ViewBindingAdapters
import cn.bar.DoubleHeadedDragonBar
import com.anythink.nativead.api.ATNativeView
import com.mx.video.MXVideoStd
import com.mx.video.beans.MXScale
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.ralveza.bspt.R
import com.ralveza.bspt.module.page.fragment.ConvertCallback
import com.ralveza.bspt.module.page.fragment.VideoWorkFragment
import com.ralveza.bspt.module.page.fragment.VideoWorkPermissionCallback
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.utils.LoadingDialogConfigurer
import com.ralveza.bspt.utils.MediaUtils
import dialog.DialogShower
import toast.ToastUtils

/**
 * bindings comes from mapBindings: slots 0-5 are the tagged views kept below, and slots 6-10 are
 * the id views listed in sViewsWithIds, passed up as the base class's view fields. The 1 reserves
 * a single observed-field slot, which is slot 0 for mIsShowVideo.
 */
class FragmentVideoWorkBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentVideoWorkBinding(bindingComponent, root, 1, bindings[10] as ATNativeView, bindings[6] as RelativeLayout, bindings[9] as DoubleHeadedDragonBar, bindings[7] as MXVideoStd, bindings[8] as TextView) {
    /**
     * Starts with every bit set, but init calls invalidateAll, which leaves only bit 8 set. Bit 8
     * is in both masks used by executeBindings, so the first pass binds everything.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * The three listeners are created lazily and reused on later rebinds; only the page they point
     * at is replaced.
     */
    private var mPageActionCatGifAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageGoBackAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageGoSelectAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private val mboundView0: RelativeLayout
    private val mboundView1: ImageView
    private val mboundView2: QMUIRoundButton
    private val mboundView3: LinearLayout
    private val mboundView4: FrameLayout
    private val mboundView5: QMUIRoundButton

    /**
     * 11 is the total number of binding slots, matching indices 0-10.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
    )

    init {
        mboundView0 = bindings[0] as RelativeLayout
        // Clears the tags that mapBindings used to find this view.
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as QMUIRoundButton
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as LinearLayout
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as FrameLayout
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as QMUIRoundButton
        mboundView5.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copies the flags and clears them under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0.toLong()
        }
        val vm = mVm
        val page = mPage
        // bits: 1 = vm.mIsShowVideo, 2 = vm, 8 = invalidate all
        val dirtyFlagsVmMIsShowVideo = dirtyFlags and 0xbL
        var vmMIsShowVideo = false
        var pageGoBackAndroidViewView: OnClickListenerImpl2? = null
        val notVmMIsShowVideo: Boolean
        // When vm is null, the LiveData is null and safeUnbox yields false. The video container is
        // then hidden and the mboundView3 container is shown.
        if (dirtyFlagsVmMIsShowVideo != 0L) {
            val vmMIsShowVideoData: LiveData<Boolean>? = vm?.mIsShowVideo
            // Observing through slot 0 sends later value changes to onFieldChange, which sets bit
            // 1.
            updateLiveDataRegistration(0, vmMIsShowVideoData)
            vmMIsShowVideo = ViewDataBinding.safeUnbox(vmMIsShowVideoData?.value)
            notVmMIsShowVideo = ViewDataBinding.safeUnbox(!vmMIsShowVideo)
        } else {
            notVmMIsShowVideo = false
        }
        // bits: 4 = page, 8 = invalidate all
        val dirtyFlagsPage = dirtyFlags and 0xcL
        var pageActionCatGifAndroidViewView: OnClickListenerImpl? = null
        var pageGoSelectAndroidViewView: OnClickListenerImpl1? = null
        // If the page bit is set but page is null, all three listeners stay null and null is
        // passed to bindClick.
        if (dirtyFlagsPage != 0L && page != null) {
            var actionCatGifListener = mPageActionCatGifAndroidViewViewOnClickListener
            if (actionCatGifListener == null) {
                actionCatGifListener = OnClickListenerImpl()
                mPageActionCatGifAndroidViewViewOnClickListener = actionCatGifListener
            }
            pageActionCatGifAndroidViewView = actionCatGifListener.setValue(page)
            var goSelectListener = mPageGoSelectAndroidViewViewOnClickListener
            if (goSelectListener == null) {
                goSelectListener = OnClickListenerImpl1()
                mPageGoSelectAndroidViewViewOnClickListener = goSelectListener
            }
            pageGoSelectAndroidViewView = goSelectListener.setValue(page)
            var goBackListener = mPageGoBackAndroidViewViewOnClickListener
            if (goBackListener == null) {
                goBackListener = OnClickListenerImpl2()
                mPageGoBackAndroidViewViewOnClickListener = goBackListener
            }
            pageGoBackAndroidViewView = goBackListener.setValue(page)
        }
        if (dirtyFlagsPage != 0L) {
            ViewBindingAdapters.bindClick(mboundView1, pageGoBackAndroidViewView)
            ViewBindingAdapters.bindClick(mboundView2, pageGoSelectAndroidViewView)
            // mboundView2 and mboundView3 share the same select listener, so both open the same
            // permission flow.
            ViewBindingAdapters.bindClick(mboundView3, pageGoSelectAndroidViewView)
            ViewBindingAdapters.bindClick(mboundView5, pageActionCatGifAndroidViewView)
        }
        // For example, mIsShowVideo = true shows mboundView4 and hides mboundView3; false or null
        // does the reverse.
        if (dirtyFlagsVmMIsShowVideo != 0L) {
            ViewBindingAdapters.bindVisible(mboundView3, notVmMIsShowVideo)
            ViewBindingAdapters.bindVisible(mboundView4, vmMIsShowVideo)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with just the invalidate-all bit, which covers both the vm
            // block and the page block.
            mDirtyFlags = 8.toLong()
        }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when(localFieldId) {
            // Slot 0 is the only registered observable, the mIsShowVideo LiveData.
            0 -> return onChangeVmMIsShowVideo(observable as MutableLiveData<Boolean>?, fieldId)
        }
        return false
    }

    private fun onChangeVmMIsShowVideo(MIsShowVideo: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when(fieldId) {
            // Field id 0 marks bit 1, and returning true tells the base class to schedule a
            // rebind; other field ids are ignored.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1.toLong()
                }
                return true
            }
        }
        return false
    }

    override fun setPage(Page: VideoWorkFragment?) {
        mPage = Page
        synchronized(this) {
            // Bit 4 selects the page block in executeBindings.
            mDirtyFlags = mDirtyFlags or 0x4.toLong()
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setVm(Vm: PageEditViewModel?) {
        mVm = Vm
        synchronized(this) {
            // Bit 2 is covered by mask 0xb, so a new vm re-reads and re-registers mIsShowVideo.
            mDirtyFlags = mDirtyFlags or 0x2.toLong()
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Routes id 11 to setVm and id 8 to setPage, and returns false for any other id so the caller
     * knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when {
            11 == variableId -> {
                setVm(variable as PageEditViewModel?)
            }
            8 == variableId -> {
                setPage(variable as VideoWorkFragment?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appToolbar, 6)
            sViewsWithIds.put(R.id.mxVideoStd, 7)
            sViewsWithIds.put(R.id.title, 8)
            sViewsWithIds.put(R.id.bar1, 9)
            sViewsWithIds.put(R.id.ad_view, 10)
        }
    }

    /**
     * Back listener: closes the page it holds.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: VideoWorkFragment? = null
        override fun onClick(view: View) {
            // executeBindings passes a listener to bindClick only when setValue got a non-null
            // page, so this non-null assertion holds for bound listeners.
            val value = this.value!!
            value.close()
        }

        /**
         * Returns null for a null page so callers receive no listener, while the stored value is
         * still overwritten.
         */
        fun setValue(value: VideoWorkFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Select listener: switches the player to CENTER_CROP with its full-screen, system time,
     * bottom seek bar, battery and hide-play-button options all off. It then asks for storage
     * permission, and the result goes to VideoWorkPermissionCallback.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: VideoWorkFragment? = null
        override fun onClick(view: View) {
            val value = this.value!!
            value.mViewBinding.mxVideoStd.setScaleType(MXScale.CENTER_CROP)
            value.mViewBinding.mxVideoStd.config.run {
                canFullScreen.updateValue(false)
                showFullScreenButton.updateValue(false)
                canShowSystemTime.updateValue(false)
                canShowBottomSeekBar.updateValue(false)
                canShowBatteryImg.updateValue(false)
                hidePlayBtnWhenNoSource.updateValue(false)
            }
            val activity: FragmentActivity = value.requireActivity()
            // The player is set up before the permission request, so it is already configured
            // whatever the outcome.
            MediaUtils.requestStoragePermission(activity, VideoWorkPermissionCallback(value))
        }

        fun setValue(value: VideoWorkFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

    }

    /**
     * Convert listener: checks the page's videoBean, then pauses playback and opens a loading
     * dialog that drives the conversion through ConvertCallback.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: VideoWorkFragment? = null
        override fun onClick(view: View) {
            val value = this.value!!
            val inVideoPath = value.videoBean.inVideoPath
            // An input path that is null or empty shows a toast and stops here.
            if (inVideoPath == null || inVideoPath.length == 0) {
                ToastUtils.show(value.requireActivity(), "请选择视频文件")
                return
            }
            // A null startTime, a null catTime or a catTime of 0f also shows a toast and stops
            // before any playback or dialog change.
            if (value.videoBean.startTime == null || value.videoBean.catTime == null || value.videoBean.catTime == 0f) {
                ToastUtils.show(value.requireActivity(), "请选择生成的时长")
                return
            }
            value.mViewBinding.mxVideoStd.pausePlay()
            // The loading text is set on the view model before the dialog is built, because the
            // dialog configurer receives that same view model.
            value.viewModel.mLoadingText.setValue("正在转换中....")
            val activity: FragmentActivity = value.requireActivity()
            val pageVm = value.viewModel
            val callback = ConvertCallback(value)
            val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.rote)
            // The dialog gets the rote animation loaded from the activity, and is built and shown
            // on that same activity.
            DialogShower.build(LoadingDialogConfigurer(pageVm, activity, animation, callback)).show(activity)
        }

        fun setValue(value: VideoWorkFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

    }
}
