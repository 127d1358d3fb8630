/*
 * Keeps the purchase screen's views in step with a VipPromoViewModel and a BuyFragment. Setters
 * and observable change callbacks OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and recomputes only the groups whose bits are
 * set: the pay-channel selection icons, which pay-channel buttons are visible, the two price
 * texts, and the click listeners. The Alipay and WeChat buttons call back through ClickCallback
 * into _internalCallbackOnClick, which selects a channel on the view model. The close and pay
 * buttons reach the fragment through two reusable listener holders.
 */
package com.ralveza.bspt.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.common.data.bean.GoodInfoWrap
import com.ahzy.common.data.bean.PayChannel
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ahzy.common.module.mine.vip.AhzyVipViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.ralveza.bspt.R
import com.ralveza.bspt.module.page.fragment.BuyFragment
import com.ralveza.bspt.module.page.vm.VipPromoViewModel
import bindingadapter.ViewBindingAdapters
import callback.ClickCallback

/**
 * Each index into bindings is the view slot that mapBindings filled, passed on as a typed view.
 * The 3 is the number of observed fields, which are registered as local field ids 0 to 2 in
 * executeBindings.
 */
class FragmentBuyBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentBuyBinding(
    component, view,
    3,
    bindings[4] as QMUIRoundLinearLayout?,
    bindings[1] as ImageView?, bindings[10] as LinearLayout?,
    bindings[15] as TextView?,
    bindings[6] as QMUIRoundLinearLayout?,
    bindings[12] as LinearLayout?,
    bindings[14] as TextView?,
    bindings[13] as RecyclerView?,
    bindings[11] as RecyclerView?,
    bindings[9] as RelativeLayout?,
    bindings[2] as QMUIRoundLinearLayout?
), ClickCallback.Listener {

    /**
     * mapBindings walks the view tree into an array of 16 slots. Views whose ids are listed in
     * sViewsWithIds land in slots 9 to 15, and the tagged bound views fill slots 0 to 8.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds)
    )

    // Listener Stub Implementations
    private var mPageOnClickAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    /**
     * Both holders are created on the first bind that has a page and are reused afterwards, so a
     * rebind only swaps the fragment they point at.
     */
    private var mPageOnClickPayAndroidViewViewOnClickListener: OnClickListenerImpl? = null

    /**
     * Bit meanings: 0x1 is oPayChannel, 0x2 is oPayChannelEnableList, 0x4 is oSelectGood, 0x8 is
     * vm, 0x10 is page, and 0x20 is a full invalidation. Every group mask in executeBindings
     * includes 0x20.
     */
    private var mDirtyFlags: Long = -1
    /**
     * These bound views have no ids, so they are reached only through their slots in bindings.
     */
    private val mboundView0: FrameLayout?
    private val mboundView3: ImageView?
    private val mboundView5: ImageView?
    private val mboundView7: TextView?
    private val mboundView8: TextView?
    private val mCallback4: View.OnClickListener?
    private val mCallback3: View.OnClickListener?

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        // Maps layout ids to binding slots for views that are only referenced, not bound to
        // expressions. The map is filled once in the companion init before any instance is built.
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.top_layout, 9)
            sViewsWithIds.put(R.id.layout, 10)
            sViewsWithIds.put(R.id.recyclerview_goods, 11)
            sViewsWithIds.put(R.id.pay_type_layout, 12)
            sViewsWithIds.put(R.id.recyclerView_roll, 13)
            sViewsWithIds.put(R.id.privce, 14)
            sViewsWithIds.put(R.id.myIsVip, 15)
        }
    }

    /**
     * Clears the tags that were used to locate each bound view, then builds the click callbacks,
     * and finally schedules the first full bind.
     */
    init {
        aliPay!!.setTag(null)
        imageClose!!.setTag(null)
        mboundView0 = bindings[0] as FrameLayout
        mboundView0!!.setTag(null)
        mboundView3 = bindings[3] as ImageView?
        mboundView3!!.setTag(null)
        mboundView5 = bindings[5] as ImageView?
        mboundView5!!.setTag(null)
        mboundView7 = bindings[7] as TextView?
        mboundView7!!.setTag(null)
        mboundView8 = bindings[8] as TextView?
        mboundView8!!.setTag(null)
        payAction!!.setTag(null)
        wxPay!!.setTag(null)
        setRootTag(view)
        // listeners
        mCallback4 = ClickCallback(this, 2)
        // The ids 1 and 2 given to ClickCallback are the sourceId values switched on in
        // _internalCallbackOnClick. mCallback4 (id 2) goes to aliPay and mCallback3 (id 1) goes to
        // wxPay.
        mCallback3 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including one still waiting from a setter or a field change, means
            // executeBindings has work to do.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        // Assigning rather than OR-ing is enough here because 0x20 is part of every group mask, so
        // the next pass recomputes everything.
        synchronized(this) { mDirtyFlags = 0x20L }
        requestRebind()
    }

    /**
     * Ids 11 and 8 are the layout's vm and page variables. Any other id returns false so the
     * caller knows the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (11 == variableId) {
            setVm(variable as VipPromoViewModel?)
        } else if (8 == variableId) {
            setPage(variable as BuyFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setVm(Vm: VipPromoViewModel?) {
        mVm = Vm
        // Setting vm dirties every view-model-derived group (0x8 is in masks 0x29, 0x2a and 0x2c)
        // and re-reads its three observables, which moves the observers onto the new instance.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun setPage(Page: BuyFragment?) {
        mPage = Page
        // The 0x10 bit only affects the 0x30 group, so changing the page rebinds the close and pay
        // listeners and nothing else.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot the observable was registered under in executeBindings: 0 is
     * oPayChannel, 1 is the enable list, and 2 is oSelectGood. Returning true marks the binding as
     * needing a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmOPayChannel(
                ( (`object`) as MutableLiveData<PayChannel>?),
                fieldId
            )
            1 -> return onChangeVmOPayChannelEnableList(
                ((`object`) as ObservableArrayList<PayChannel>?),
                fieldId
            )
            2 -> return onChangeVmOSelectGood(
                ((`object`) as  MutableLiveData<GoodInfoWrap>?),
                fieldId
            )
        }
        return false
    }

    private fun onChangeVmOPayChannel(
        VmOPayChannel: MutableLiveData<PayChannel>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change to the whole object, is handled. Changes to other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeVmOPayChannelEnableList(
        VmOPayChannelEnableList: ObservableArrayList<PayChannel>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeVmOSelectGood(VmOSelectGood:MutableLiveData<GoodInfoWrap>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var vmOPayChannelWEPAYGetVmOPayChannelWEPAY = false
        var vmOPayChannelEnableListContainsPayChannelALIPAY = false
        var javaLangStringVmOSelectGoodGoodInfoRealPrice: String
        var javaLangStringVmOPayChannelGetDrawableJavaLangObjectIntrinsicHeight: Drawable? = null
        var vmOPayChannelEnableListContainsPayChannelWEPAY = false
        var javaLangStringVmOSelectGoodGoodInfoOriginalPrice: String
        var javaLangStringVmOPayChannelGetDrawableJavaLangObjectIntrinsicHeight1: Drawable? = null
        var dirtyFlags: Long
        // Snapshotting and clearing under the lock means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm: AhzyVipViewModel? = mVm
        val page = mPage
        // 0x2f is the union of every group that reads vm, so the pay-channel work below runs only
        // when one of its own bits (0x29 = oPayChannel, vm or full) is set.
        if (dirtyFlags and 0x2fL != 0L) {
            // Exactly one icon shows ic_member_s, depending on whether the current channel is
            // WEPAY (mboundView3) or ALIPAY (mboundView5). If vm or its value is null, both
            // comparisons are false and both icons show ic_member_n.
            if (dirtyFlags and 0x29L != 0L) {

                // read vm.oPayChannel
                val vmOPayChannel =
                    (if (vm != null) vm.oPayChannel else null) as MutableLiveData<PayChannel?>?
                updateLiveDataRegistration(0, vmOPayChannel)

                // read vm.oPayChannel.getValue()
                val vmOPayChannelValue =
                    vmOPayChannel?.value as PayChannel?

                // read vm.oPayChannel.getValue() == (PayChannel.WEPAY)
                vmOPayChannelWEPAYGetVmOPayChannelWEPAY =
                    vmOPayChannelValue === PayChannel.WEPAY

                // read vm.oPayChannel.getValue() == (PayChannel.ALIPAY)
                val vmOPayChannelALIPAYGetVmOPayChannelALIPAY =
                    vmOPayChannelValue === PayChannel.ALIPAY
                if (dirtyFlags and 0x29L != 0L) {
                    if (vmOPayChannelWEPAYGetVmOPayChannelWEPAY) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                if (dirtyFlags and 0x29L != 0L) {
                    if (vmOPayChannelALIPAYGetVmOPayChannelALIPAY) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }


                // read vm.oPayChannel.getValue() == (PayChannel.WEPAY) ? @drawable/ic_member_s : @drawable/ic_member_n
                javaLangStringVmOPayChannelGetDrawableJavaLangObjectIntrinsicHeight =
                    if (vmOPayChannelWEPAYGetVmOPayChannelWEPAY) AppCompatResources.getDrawable(
                        mboundView3!!.context,
                        R.drawable.ic_member_s
                    ) else AppCompatResources.getDrawable(mboundView3!!.context, R.drawable.ic_member_n)

                // read vm.oPayChannel.getValue() == (PayChannel.ALIPAY) ? @drawable/ic_member_s : @drawable/ic_member_n
                javaLangStringVmOPayChannelGetDrawableJavaLangObjectIntrinsicHeight1 =
                    if (vmOPayChannelALIPAYGetVmOPayChannelALIPAY) AppCompatResources.getDrawable(
                        mboundView5!!.context, R.drawable.ic_member_s
                    ) else AppCompatResources.getDrawable(mboundView5!!.context, R.drawable.ic_member_n)
            }
        }
        var javaLangStringVmOSelectGoodGoodInfoRealPrice1: String? = null
        var javaLangStringVmOSelectGoodGoodInfoOriginalPrice1: String? = null
        // If vm or the list is null, both flags stay false and both pay buttons are passed false
        // by bindVisible below. Registering under slot 1 makes list changes call onFieldChange.
        if (dirtyFlags and 0x2aL != 0L) {

            // read vm.oPayChannelEnableList
            val vmOPayChannelEnableList =
                (if (vm != null) vm.oPayChannelEnableList else null) as ObservableArrayList<PayChannel?>?
            updateRegistration(1, vmOPayChannelEnableList)
            if (vmOPayChannelEnableList != null) {
                // read vm.oPayChannelEnableList.contains(PayChannel.ALIPAY)
                vmOPayChannelEnableListContainsPayChannelALIPAY =
                    vmOPayChannelEnableList.contains(
                        PayChannel.ALIPAY
                    )
                // read vm.oPayChannelEnableList.contains(PayChannel.WEPAY)
                vmOPayChannelEnableListContainsPayChannelWEPAY =
                    vmOPayChannelEnableList.contains(
                        PayChannel.WEPAY
                    )
            }
        }
        // A null good or realPrice falls back to 0.0, giving "¥0.0元". With a realPrice of 19.9 the
        // text becomes "¥19.9元", and the original price is prefixed with "原价" and suffixed with
        // "元".
        if (dirtyFlags and 0x2cL != 0L) {

            // read vm.oSelectGood
            val vmOSelectGood = (if (vm != null) vm.oSelectGood else null) as MutableLiveData<GoodInfoWrap?>?
            updateLiveDataRegistration(2, vmOSelectGood)

            // read vm.oSelectGood.getValue()
            val vmOSelectGoodValue =
                vmOSelectGood?.value as GoodInfoWrap?

            // read vm.oSelectGood.getValue().goodInfo
            val vmOSelectGoodGoodInfo =
                vmOSelectGoodValue?.goodInfo

            // read vm.oSelectGood.getValue().goodInfo.realPrice
            val vmOSelectGoodGoodInfoRealPrice =
                vmOSelectGoodGoodInfo?.realPrice ?: 0.0
            // read ("¥") + (vm.oSelectGood.getValue().goodInfo.realPrice)
            javaLangStringVmOSelectGoodGoodInfoRealPrice = "¥$vmOSelectGoodGoodInfoRealPrice"
            // read (("¥") + (vm.oSelectGood.getValue().goodInfo.realPrice)) + ("元")
            javaLangStringVmOSelectGoodGoodInfoRealPrice1 = javaLangStringVmOSelectGoodGoodInfoRealPrice + "元"

            // read vm.oSelectGood.getValue().goodInfo.originalPrice
            val vmOSelectGoodGoodInfoOriginalPrice =
                vmOSelectGoodGoodInfo?.originalPrice
            // read ("原价") + (vm.oSelectGood.getValue().goodInfo.originalPrice)
            javaLangStringVmOSelectGoodGoodInfoOriginalPrice = "原价$vmOSelectGoodGoodInfoOriginalPrice"
            // read (("原价") + (vm.oSelectGood.getValue().goodInfo.originalPrice)) + ("元")
            javaLangStringVmOSelectGoodGoodInfoOriginalPrice1 = javaLangStringVmOSelectGoodGoodInfoOriginalPrice + "元"
        }
        var pageOnClickPayListener: OnClickListenerImpl? = null
        var pageOnClickListener: OnClickListenerImpl1? = null
        // When page is null, both listener locals stay null and bindClick below receives null for
        // the close and pay views.
        if (dirtyFlags and 0x30L != 0L && page != null) {

            // read page::onClickPay
            if (mPageOnClickPayAndroidViewViewOnClickListener == null) {
                // setValue returns the holder itself once a non-null page is stored, so the holder
                // doubles as the listener.
                mPageOnClickPayAndroidViewViewOnClickListener = OnClickListenerImpl()
                pageOnClickPayListener = mPageOnClickPayAndroidViewViewOnClickListener!!.setValue(page)
            } else {
                pageOnClickPayListener = mPageOnClickPayAndroidViewViewOnClickListener!!.setValue(page)
            }
            // read page::onClick
            if (mPageOnClickAndroidViewViewOnClickListener == null) {
                mPageOnClickAndroidViewViewOnClickListener =
                    OnClickListenerImpl1()
                pageOnClickListener = mPageOnClickAndroidViewViewOnClickListener!!.setValue(page)
            } else {
                pageOnClickListener = mPageOnClickAndroidViewViewOnClickListener!!.setValue(page)
            }
        }
        // Each pay button's visibility follows whether its channel is in the enabled list.
        if (dirtyFlags and 0x2aL != 0L) {
            ViewBindingAdapters.bindVisible(
                aliPay,
                vmOPayChannelEnableListContainsPayChannelALIPAY
            )
            ViewBindingAdapters.bindVisible(
                wxPay,
                vmOPayChannelEnableListContainsPayChannelWEPAY
            )
        }
        // The channel callbacks are fixed for the lifetime of this object, so they are attached
        // only on a full invalidation.
        if (dirtyFlags and 0x20L != 0L) {
            ViewBindingAdapters.bindClick(aliPay, mCallback4!!)
            ViewBindingAdapters.bindClick(wxPay, mCallback3!!)
        }
        if (dirtyFlags and 0x30L != 0L) {
            ViewBindingAdapters.bindClick(imageClose, pageOnClickListener)
            ViewBindingAdapters.bindClick(payAction, pageOnClickPayListener)
        }
        // The drawables were computed under the same 0x29 condition, so they are never applied
        // while still unset.
        if (dirtyFlags and 0x29L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(
                mboundView3,
                javaLangStringVmOPayChannelGetDrawableJavaLangObjectIntrinsicHeight
            )
            ImageViewBindingAdapter.setImageDrawable(
                mboundView5,
                javaLangStringVmOPayChannelGetDrawableJavaLangObjectIntrinsicHeight1
            )
        }
        // Shares the 0x2c condition with the price computation, so both texts are always assigned
        // together.
        if (dirtyFlags and 0x2cL != 0L) {
            TextViewBindingAdapter.setText(
                mboundView7,
                javaLangStringVmOSelectGoodGoodInfoRealPrice1
            )
            TextViewBindingAdapter.setText(
                mboundView8,
                javaLangStringVmOSelectGoodGoodInfoOriginalPrice1
            )
        }
    }

    /**
     * Both branches skip the call when vm is null, so a tap before setVm does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val vm: AhzyVipViewModel? = mVm
                // vm != null
                val vmBoolean =
                    vm != null
                // vm != null
                if (vmBoolean) {
                    vm!!.selectPayChannel(PayChannel.WEPAY)
                }
            }
            2 -> {
                val vm: AhzyVipViewModel? = mVm
                // vm != null
                val vmBoolean =
                    vm != null
                // vm != null
                if (vmBoolean) {
                    vm!!.selectPayChannel(PayChannel.ALIPAY)
                }
            }
        }
    }

    /**
     * Forwards the pay button to the fragment, choosing a payment flow from the selected good.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: BuyFragment? = null
        fun setValue(value: BuyFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * If isAlipayRenewal is true and renewalScene is "0", it starts the renewal sign flow. Any
         * other renewalScene, including null, starts the renewal flow. A good that is not flagged
         * for renewal, or no selected good at all, goes to startPay.
         */
        override fun onClick(arg0: View) {
            val fragment = value!!
            val isAlipayRenewal =
                fragment.viewModel.oSelectGood.value?.goodInfo?.isAlipayRenewal == true
            if (isAlipayRenewal) {
                val renewalScene = fragment.viewModel.oSelectGood.value?.goodInfo?.renewalScene
                if (renewalScene == "0") {
                    AhzyVipFragment.startAlipayRenewalSign(fragment)
                } else {
                    AhzyVipFragment.startAlipayRenewal(fragment)
                }
            } else {
                AhzyVipFragment.startPay(fragment, null, 3)
            }
        }

    }

    /**
     * Forwards the close button's click to the fragment's own onClick.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: BuyFragment? = null
        fun setValue(value: BuyFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            // value is always set here, because the holder is attached only after setValue
            // received a non-null page.
            value!!.onClick(arg0)
        }

    }

}
