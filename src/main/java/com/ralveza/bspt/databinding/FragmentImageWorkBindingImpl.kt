/*
 * Binds the image-work screen to a PageEditViewModel and an ImageWorkFragment. It keeps the view
 * model's subtitle in two-way sync with the input field, and it switches one background and two
 * panels by the mIsImageOrText flag. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. Bit 0x1 is subtitle, 0x2 is mIsImageOrText, 0x4 is
 * vm, 0x8 is page and 0x10 is a full refresh.
 */
package com.ralveza.bspt.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import bindingadapter.ViewBindingAdapters
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.ralveza.bspt.R
import com.ralveza.bspt.module.page.fragment.ImageWorkFragment
import com.ralveza.bspt.module.page.fragment.SaveImageBlock
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.module.view.MyRelativeLayout
import kotlinx.coroutines.launch

/**
 * The 20-slot array comes from mapBindings. Slots 0–5 are kept here as mboundView fields, slot 6
 * is the EditText, and slots 7–19 are the views listed in sViewsWithIds, all passed to the base
 * class. The 2 sets aside two observable local fields, ids 0 and 1, for the LiveData
 * registrations.
 */
class FragmentImageWorkBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    FragmentImageWorkBinding(component,
        view,
        2,
        bindings[18] as FrameLayout?,
        bindings[7] as MyRelativeLayout?,
        bindings[9] as FrameLayout?,
        bindings[8] as ImageView?,
        bindings[6] as EditText?,
        bindings[11] as RecyclerView?,
        bindings[17] as RecyclerView?,
        bindings[15] as RecyclerView?,
        bindings[19] as TabLayout?,
        bindings[16] as TextView?,
        bindings[13] as TextView?,
        bindings[14] as LinearLayout?,
        bindings[10] as TextView?,
        bindings[12] as TextView?) {

    /**
     * Constructor used at inflation: mapBindings walks the view tree and fills the 20 slots from
     * binding tags and the ids in sViewsWithIds. sIncludes is null, so no included layouts are
     * expected.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, sIncludes, sViewsWithIds))

    /**
     * Cached across rebinds, so each action keeps one listener object, which executeBindings
     * re-points at the current page.
     */
    private var mPageGoBackAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageGoSaveAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private val mboundView0: LinearLayout
    private val mboundView1: ImageView
    private val mboundView2: QMUIRoundButton
    private val mboundView3: RelativeLayout
    private val mboundView4: RelativeLayout
    private val mboundView5: RelativeLayout
    /**
     * Reverse half of the two-way text binding: on each edit it copies the input's text into
     * vm.subtitle, and does nothing when vm or subtitle is null. That write comes back through
     * onFieldChange(0) and setText, which TextViewBindingAdapter skips when the text is unchanged.
     */
    private val inputandroidTextAttrChanged =
        InverseBindingListener { val textString: String? = TextViewBindingAdapter.getTextString(input)

            val vm = mVm
            if (vm != null) { val subtitle = vm.subtitle
                if (subtitle != null) { subtitle.value = textString
                }
            }
        }
    /**
     * Starts as -1 with all bits set, so hasPendingBindings reports work before the first pass.
     * The init block then replaces it with 0x10.
     */
    private var mDirtyFlags: Long = -1
    /**
     * set vm variable
     */
    public override fun setVm(vm: PageEditViewModel?) {
        this.mVm = vm
        // Bit 0x4 is in both masks 0x15 and 0x16, so the next pass re-reads subtitle and
        // mIsImageOrText from the new view model and moves both observers onto it.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        // 11 and 8 are the BR ids for vm and page, the same numbers setVariable dispatches on.
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * set page variable
     */
    public override fun setPage(page: ImageWorkFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Returns false for any other id, so the caller knows this layout has no such variable. A
     * value of the wrong type for 11 or 8 fails the cast with ClassCastException.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            setVm(variable as PageEditViewModel?)
        } else {
            if (8 != variableId) {
                return false
            }
            setPage(variable as ImageWorkFragment?)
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
            // Assigns rather than ORs: 0x10 alone is enough, because every mask tested in
            // executeBindings includes 0x10.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Local id 0 is vm.subtitle and 1 is vm.mIsImageOrText, matching the updateLiveDataRegistration
     * calls.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmMWorkText(`object` as MutableLiveData<String>?, fieldId)
            }
            1 -> {
                return onChangeVmMIsImageOrText(`object` as MutableLiveData<Boolean>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeVmMWorkText(MWorkText: MutableLiveData<String>?, fieldId: Int): Boolean {
        // Other fieldId values are ignored and return false, so no rebind is scheduled for them.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }
    private fun onChangeVmMIsImageOrText(MIsImageOrText: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        var isImageOrText = false
        var notIsImageOrText = false
        var backgroundDrawable: Drawable? = null
        // Snapshot and clear inside the lock: a change that arrives during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val page = mPage
        // 0x17 combines subtitle (0x1), mIsImageOrText (0x2), vm (0x4) and full refresh (0x10). It is
        // the part of the work that reads vm.
        var MWorkText: String? = null

        if (dirtyFlags and 0x17L != 0L) {
            // 0x15 covers subtitle, vm or full refresh. updateLiveDataRegistration moves local
            // field 0's observer to the current subtitle LiveData, or drops it when vm is null.
            if (dirtyFlags and 0x15L != 0L) {
                val workTextData = vm?.subtitle
                updateLiveDataRegistration(0, workTextData)
                if (workTextData != null) {
                    MWorkText = workTextData.value
                }
            }

            val MIsImageOrText: MutableLiveData<Boolean>?

            if (dirtyFlags and 0x16L != 0L) {
                if (vm != null) {
                    MIsImageOrText = vm.mIsImageOrText
                } else {
                    MIsImageOrText = null
                }
                updateLiveDataRegistration(1, MIsImageOrText)
                // safeUnbox turns a null value or a missing LiveData into false. With no vm, the
                // text background and the text panel are used.
                isImageOrText = ViewDataBinding.safeUnbox(MIsImageOrText?.value)
                if (dirtyFlags and 0x16L != 0L) {
                    dirtyFlags = if (isImageOrText) {
                        dirtyFlags or 0x40
                    } else {
                        dirtyFlags or 0x20
                    }
                }
                notIsImageOrText = ViewDataBinding.safeUnbox(!isImageOrText)
                // Example: true puts shape_work_image on mboundView3, shows mboundView4 and hides
                // mboundView5. False gives shape_work_text and the reverse visibility.
                val context = mboundView3.context
                val drawableRes = if (isImageOrText) {
                    R.drawable.shape_work_image
                } else {
                    R.drawable.shape_work_text
                }
                backgroundDrawable = AppCompatResources.getDrawable(context, drawableRes)
            }
        }

        var pageGoSaveAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var pageGoBackAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

        // 0x18 covers page or full refresh. When page is null, both listener locals stay null, so
        // bindClick below receives null for back and save.
        if (dirtyFlags and 0x18L != 0L && page != null) {
            val value = mPageGoSaveAndroidViewViewOnClickListener
            mPageGoSaveAndroidViewViewOnClickListener = if (value == null) {
                OnClickListenerImpl().also { mPageGoSaveAndroidViewViewOnClickListener = it }
            } else {
                value
            }
            // read page::goSave
            pageGoSaveAndroidViewViewOnClickListener = mPageGoSaveAndroidViewViewOnClickListener!!.setValue(
                page)
            val value1 = mPageGoBackAndroidViewViewOnClickListener
            mPageGoBackAndroidViewViewOnClickListener = if (value1 == null) {
                OnClickListenerImpl1().also { mPageGoBackAndroidViewViewOnClickListener = it }
            } else {
                value1
            }
            // read page::goBack
            pageGoBackAndroidViewViewOnClickListener = mPageGoBackAndroidViewViewOnClickListener!!.setValue(
                page)
        }
        // Runs only on subtitle, vm or full-refresh bits. A change to mIsImageOrText alone leaves
        // the typed text untouched.
        if (dirtyFlags and 0x15L != 0L) {
            TextViewBindingAdapter.setText(input, MWorkText)
        }
        // The watcher is attached only on a full refresh, that is after construction or
        // invalidateAll, because inputandroidTextAttrChanged never changes.
        if (dirtyFlags and 0x10L != 0L) {
            TextViewBindingAdapter.setTextWatcher(input,
                null,
                null,
                null,
                inputandroidTextAttrChanged)
        }
        if (dirtyFlags and 0x18L != 0L) {
            ViewBindingAdapters.bindClick(mboundView1, pageGoBackAndroidViewViewOnClickListener)
            ViewBindingAdapters.bindClick(mboundView2, pageGoSaveAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0x16L != 0L) {
            ViewBindingAdapter.setBackground(mboundView3, backgroundDrawable)
            ViewBindingAdapters.bindVisible(mboundView4, isImageOrText)
            ViewBindingAdapters.bindVisible(mboundView5, notIsImageOrText)
        }
    }

    /**
     * Back action. setValue returns null for a null fragment, so the view gets no listener.
     * onClick calls close() and throws if no fragment is held.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: ImageWorkFragment? = null
        fun setValue(value1: ImageWorkFragment?): OnClickListenerImpl1? {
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
     * Save action: onClick runs SaveImageBlock(fragment).save() in the fragment's lifecycleScope,
     * which cancels the coroutine when that lifecycle is destroyed.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: ImageWorkFragment? = null
        fun setValue(value1: ImageWorkFragment?): OnClickListenerImpl? {
            value = value1
            return if (value1 == null) {
                null
            } else this
        }

        public override fun onClick(arg0: View) {
            val value = this.value!!
            value.lifecycleScope.launch { SaveImageBlock(value).save() }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps layout ids to slots 7–19. Slots 0–6 are found by mapBindings through their binding
         * tags instead.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.content, 7)
            sViewsWithIds.put(R.id.image, 8)
            sViewsWithIds.put(R.id.contents, 9)
            sViewsWithIds.put(R.id.title, 10)
            sViewsWithIds.put(R.id.recyclerView, 11)
            sViewsWithIds.put(R.id.title2, 12)
            sViewsWithIds.put(R.id.text_style, 13)
            sViewsWithIds.put(R.id.text_style_layout, 14)
            sViewsWithIds.put(R.id.recyclerView_fonts, 15)
            sViewsWithIds.put(R.id.text_color, 16)
            sViewsWithIds.put(R.id.recyclerView_color, 17)
            sViewsWithIds.put(R.id.banner_content, 18)
            sViewsWithIds.put(R.id.tab_layout, 19)
        }
    }

    /**
     * Clears the binding tags that mapBindings used and ties the root view to this binding.
     * invalidateAll then makes the first executeBindings run every branch.
     */
    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as QMUIRoundButton
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as RelativeLayout
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as RelativeLayout
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as RelativeLayout
        mboundView5.setTag(null)
        input.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
