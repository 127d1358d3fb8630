/*
 * Generated-style data binding for a pay dialog: it shows a product's prices, a countdown split
 * into minute, second and millisecond fields, and two pay-channel choices whose visibility and
 * selection marks follow a VipPromoViewModel. Setters and observed-field callbacks only set bits
 * in mDirtyFlags and request a rebind; executeBindings later reads those bits and touches only the
 * views whose inputs changed. Three observables are tracked in registration slots 0 (selected
 * channel LiveData), 1 (countdown LiveData) and 2 (enabled-channel list), and onFieldChange maps
 * each slot back to its dirty bit. Clicks on the channel views go through ClickCallback into
 * _internalCallbackOnClick, which asks the vm to select a channel.
 */
package com.ralveza.bspt.databinding

import util.TextPadUtil
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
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
import com.ahzy.common.data.bean.GoodInfo
import com.ahzy.common.data.bean.GoodInfoWrap
import com.ahzy.common.data.bean.PayChannel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.ralveza.bspt.R
import com.ralveza.bspt.module.page.vm.VipPromoViewModel
import bindingadapter.ViewBindingAdapters
import callback.ClickCallback

/**
 * Dirty bits: 1 selected channel, 2 countdown value, 4 enabled-channel list, 8 vm, 16 pay
 * listener, 32 good info, 64 close listener, 128 full refresh that is part of every mask in
 * executeBindings.
 */
class DialogGoodBindingImpl : DialogGoodBinding, ClickCallback.Listener {
    private var mDirtyFlags: Long
    private val mboundView0: RelativeLayout
    private val mboundView1: QMUIRoundButton
    private val mboundView10: ImageView
    private val mboundView12: ImageView
    private val mboundView2: QMUIRoundButton
    private val mboundView3: QMUIRoundButton
    private val mboundView8: ImageView
    private val mCallback2: View.OnClickListener?
    private val mCallback1: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            17,
            sIncludes,
            sViewsWithIds
        )
    ) {
    }

    /**
     * The super call receives 3, the number of observable slots, plus the views that have ids,
     * picked by their index in the mapped bindings array.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 3, bindings[11] as QMUIRoundButton, bindings[15] as QMUIRoundButton, bindings[9] as QMUIRoundLinearLayout, bindings[13] as RelativeLayout, bindings[14] as ImageView, bindings[6] as TextView, bindings[5] as TextView, bindings[16] as LinearLayout, bindings[4] as TextView, bindings[7] as QMUIRoundLinearLayout) {
        // Starts with every bit set, and invalidateAll then narrows it to the full-refresh bit
        // 128.
        mDirtyFlags = -1L
        // Layout tags are cleared on each bound view once it has been mapped.
        action.setTag(null as Any?)
        aliPay.setTag(null as Any?)
        centerText.setTag(null as Any?)
        leftText.setTag(null as Any?)
        val view0 = bindings[0] as RelativeLayout
        mboundView0 = view0
        mboundView0.setTag(null as Any?)
        val view1 = bindings[1] as QMUIRoundButton
        mboundView1 = view1
        mboundView1.setTag(null as Any?)
        val view10 = bindings[10] as ImageView
        mboundView10 = view10
        mboundView10.setTag(null as Any?)
        val view12 = bindings[12] as ImageView
        mboundView12 = view12
        mboundView12.setTag(null as Any?)
        val view2 = bindings[2] as QMUIRoundButton
        mboundView2 = view2
        mboundView2.setTag(null as Any?)
        val view3 = bindings[3] as QMUIRoundButton
        mboundView3 = view3
        mboundView3.setTag(null as Any?)
        val view8 = bindings[8] as ImageView
        mboundView8 = view8
        mboundView8.setTag(null as Any?)
        rightText.setTag(null as Any?)
        wxPay.setTag(null as Any?)
        this.setRootTag(root)
        // Each callback carries a source id that _internalCallbackOnClick later switches on: 2 for
        // the AliPay view and 1 for the WePay view.
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the 128 full-refresh bit, counts as pending work.
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        // Overwrites rather than ORs, because bit 128 already satisfies every mask that
        // executeBindings tests.
        synchronized(this) { mDirtyFlags = 128L }
        this.requestRebind()
    }

    /**
     * Maps the numeric binding-variable ids to their typed setters, for example 11 to the vm and 2
     * to the countdown; an unknown id returns false, and a value of the wrong type fails at the
     * cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            setVm(variable as VipPromoViewModel?)
        } else if (7 == variableId) {
            setOnClickPay(variable as View.OnClickListener?)
        } else if (2 == variableId) {
            setCountDown(variable as MutableLiveData<Long>?)
        } else if (10 == variableId) {
            setViewModel(variable as GoodInfoWrap?)
        } else {
            if (5 != variableId) {
                return false
            }
            setOnClickClose(variable as View.OnClickListener?)
        }
        return true
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration or updateRegistration
     * in executeBindings and setCountDown, so 0, 1 and 2 land on the channel, countdown and
     * channel-list handlers.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmOPayChannel(`object` as MutableLiveData<PayChannel>?, fieldId)
            1 -> onChangeCountDown(`object` as MutableLiveData<Long>?, fieldId)
            2 -> onChangeVmOPayChannelEnableList(`object` as ObservableArrayList<PayChannel>?, fieldId)
            else -> false
        }
    }

    private fun onChangeVmOPayChannel(
        oPayChannel: MutableLiveData<PayChannel>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, meaning the whole observable changed, marks the view dirty; other field
        // ids return false and cause no rebind.
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 1L
                true
            }
        }
    }

    private fun onChangeCountDown(countDown: MutableLiveData<Long>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 2L
                true
            }
        }
    }

    private fun onChangeVmOPayChannelEnableList(
        oPayChannelEnableList: ObservableArrayList<PayChannel>?,
        fieldId: Int
    ): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 4L
                true
            }
        }
    }

    /**
     * Registers the new LiveData in slot 1 before storing it, so later value changes reach
     * onChangeCountDown and set bit 2.
     */
    override fun setCountDown(countDown: MutableLiveData<Long>?) {
        this.updateLiveDataRegistration(1, countDown)
        mCountDown = countDown
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        this.notifyPropertyChanged(2)
        this.requestRebind()
    }

    override fun setOnClickClose(onClickClose: View.OnClickListener?) {
        mOnClickClose = onClickClose
        synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
        this.notifyPropertyChanged(5)
        this.requestRebind()
    }

    override fun setOnClickPay(onClickPay: View.OnClickListener?) {
        mOnClickPay = onClickPay
        synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
        this.notifyPropertyChanged(7)
        this.requestRebind()
    }

    override fun setViewModel(viewModel: GoodInfoWrap?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
        this.notifyPropertyChanged(10)
        this.requestRebind()
    }

    override fun setVm(vm: VipPromoViewModel?) {
        mVm = vm
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        this.notifyPropertyChanged(11)
        this.requestRebind()
    }

    /**
     * The flags are copied and reset under the lock, so a change that arrives while the views are
     * updating sets fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = mVm
        val onClickPay = mOnClickPay
        val countDown = mCountDown
        val viewModel = mViewModel
        val onClickClose = mOnClickClose
        var containsAliPay = false
        var containsWePay = false
        var drawableWePay: Drawable? = null
        var drawableAliPay: Drawable? = null
        // Mask 141 covers full refresh, a new vm, a channel change or a list change; a new vm (bit
        // 8) also re-registers slots 0 and 2 so that observation moves to the new vm's fields.
        if ((dirtyFlags and 141L).compareTo(0L) != 0) {
            if ((dirtyFlags and 137L).compareTo(0L) != 0) {
                val payChannel = vm?.oPayChannel
                this.updateLiveDataRegistration(0, payChannel)
                val selectedChannel = payChannel?.value
                // Compared by identity against the enum constants; a null vm or null LiveData
                // value makes both false.
                val isWePay = selectedChannel === PayChannel.WEPAY
                val isAliPay = selectedChannel === PayChannel.ALIPAY
                if ((dirtyFlags and 137L).compareTo(0L) != 0) {
                    dirtyFlags = dirtyFlags or (if (isWePay) 2048L else 1024L)
                }
                if ((dirtyFlags and 137L).compareTo(0L) != 0) {
                    dirtyFlags = dirtyFlags or (if (isAliPay) 512L else 256L)
                }
                // The selected channel gets ic_member_s and the other gets ic_member_n;
                // mboundView8 is the WePay mark and mboundView10 the AliPay mark, as the later
                // setImageDrawable calls confirm.
                drawableWePay = if (isWePay) {
                    AppCompatResources.getDrawable(
                        mboundView8.context,
                        R.drawable.ic_member_s
                    )
                } else {
                    AppCompatResources.getDrawable(
                        mboundView8.context,
                        R.drawable.ic_member_n
                    )
                }
                drawableAliPay = if (isAliPay) {
                    AppCompatResources.getDrawable(
                        mboundView10.context,
                        R.drawable.ic_member_s
                    )
                } else {
                    AppCompatResources.getDrawable(
                        mboundView10.context,
                        R.drawable.ic_member_n
                    )
                }
            }
            if ((dirtyFlags and 140L).compareTo(0L) != 0) {
                val payChannelEnableList = vm?.oPayChannelEnableList
                this.updateRegistration(2, payChannelEnableList)
                // With no list, both flags stay false, so both channel views are passed false by
                // bindVisible.
                if (payChannelEnableList != null) {
                    containsAliPay = payChannelEnableList.contains(PayChannel.ALIPAY)
                    containsWePay = payChannelEnableList.contains(PayChannel.WEPAY)
                }
            }
        }
        var currentMillis = 0L
        if ((dirtyFlags and 130L).compareTo(0L) != 0) {
            // safeUnbox turns a missing or null countdown value into 0, so all three fields then
            // read zero.
            currentMillis = ViewDataBinding.safeUnbox(countDown?.value)
        }
        var buyText: String? = null
        var realPriceText: String? = null
        var originalPriceText: String? = null
        // Mask 160 means full refresh or a new GoodInfoWrap; for example, a realPrice of 9.9 gives
        // centerText "¥9.9" and action text "立即抢购9.9" followed by two tabs and "/永久".
        if ((dirtyFlags and 160L).compareTo(0L) != 0) {
            val goodInfo: GoodInfo? = viewModel?.goodInfo
            val originalPrice: Double?
            val realPrice: Double
            if (goodInfo != null) {
                originalPrice = goodInfo.originalPrice
                realPrice = goodInfo.realPrice
            } else {
                realPrice = 0.0
                originalPrice = null
            }
            val originalPriceLabel = "¥$originalPrice"
            realPriceText = "¥$realPrice"
            val buyLabel = "立即抢购$realPrice"
            originalPriceText = originalPriceLabel + "/永久\n日常价"
            buyText = buyLabel + "\t\t/永久"
        }
        if ((dirtyFlags and 144L).compareTo(0L) != 0) {
            // Runs only on full refresh or when setOnClickPay stored a new listener; a null
            // listener clears the click handler.
            this.action.setOnClickListener(onClickPay)
        }
        if ((dirtyFlags and 160L).compareTo(0L) != 0) {
            TextViewBindingAdapter.setText(action, buyText)
            TextViewBindingAdapter.setText(centerText, realPriceText)
            TextViewBindingAdapter.setText(leftText, originalPriceText)
            // leftText and rightText both receive the same original-price string.
            TextViewBindingAdapter.setText(rightText, originalPriceText)
        }
        if ((dirtyFlags and 140L).compareTo(0L) != 0) {
            ViewBindingAdapters.bindVisible(aliPay, containsAliPay)
            ViewBindingAdapters.bindVisible(wxPay, containsWePay)
        }
        if ((dirtyFlags and 128L).compareTo(0L) != 0) {
            // Bound only on full refresh, because the two callbacks are created once in the
            // constructor and never change.
            ViewBindingAdapters.bindClick(aliPay, mCallback2)
            ViewBindingAdapters.bindClick(wxPay, mCallback1)
        }
        if ((dirtyFlags and 130L).compareTo(0L) != 0) {
            // Countdown split into zero-padded minutes, seconds and milliseconds
            val minutes = currentMillis / 60000
            // Worked example: 125042 ms gives minutes 125042/60000 = 2 shown as "02", seconds
            // 5042/1000 = 5 shown as "05", and millis 42 shown as "042".
            this.mboundView1.setText(
                if (minutes < 10L) TextPadUtil.concat("0", minutes) else minutes.toString()
            )
            val seconds = currentMillis % 60000 / 1000
            this.mboundView2.setText(
                if (seconds < 10L) TextPadUtil.concat("0", seconds) else seconds.toString()
            )
            val millis = currentMillis % 1000
            // Pads to three digits: under 10 gets two zeros, 10 to 99 gets one, and 100 or more is
            // shown as is.
            val millisText = if (millis < 10L) {
                "00$millis"
            } else if (millis >= 100L) {
                millis.toString()
            } else {
                "0$millis"
            }
            this.mboundView3.setText(millisText)
        }
        // Uses the drawables computed under mask 137, which is the only path that assigns them.
        if ((dirtyFlags and 137L).compareTo(0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(mboundView10, drawableAliPay)
            ImageViewBindingAdapter.setImageDrawable(mboundView8, drawableWePay)
        }
        if ((dirtyFlags and 192L).compareTo(0L) != 0) {
            // Mask 192 means full refresh or a new close listener; mboundView12 acts as the close
            // control.
            mboundView12.setOnClickListener(onClickClose)
        }
    }

    /**
     * sourceId 1 comes from mCallback1 on wxPay and 2 from mCallback2 on aliPay; with no vm set,
     * the click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val vm = mVm
                vm?.selectPayChannel(PayChannel.WEPAY)
            }
            2 -> {
                val vm = mVm
                vm?.selectPayChannel(PayChannel.ALIPAY)
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the ids of views that have no binding expressions to their slots in the array from
         * mapBindings, so the constructor can read them as bindings 13 to 16.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.bottom_layout, 13)
            sViewsWithIds.put(R.id.center_image, 14)
            sViewsWithIds.put(R.id.actions, 15)
            sViewsWithIds.put(R.id.pay_type_layout, 16)
        }
    }
}
