/*
 * Binds one product row to a GoodInfoWrap. The wrap's select ObservableBoolean sets the row
 * background and the price text colour. Its goodInfo supplies the name, the real price, a
 * struck-through original price and the visibility of maxGood. Changes mark bits in mDirtyFlags,
 * and executeBindings redraws only the groups those bits cover.
 */
package com.ralveza.bspt.databinding

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.ahzy.common.data.bean.GoodInfo
import com.ahzy.common.data.bean.GoodInfoWrap
import com.ralveza.bspt.R

/**
 * The view model reaches this class through setVariable or setViewModel; select is the only value
 * it observes for changes.
 */
class ItemGoodBindingImpl : ItemGoodBinding {
    private var mDirtyFlags: Long = -1L
    private val mboundView0: RelativeLayout
    private val mboundView1: LinearLayout
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    /**
     * All six views are found by their tags, because sViewsWithIds is null. Slot 5 becomes the
     * base class's maxGood, and the 1 reserves observed-field slot 0 for select.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(bindingComponent, root, 1, bindings[5] as ImageView) {
        // Clears the tags mapBindings used so the views are not matched again.
        maxGood.setTag(null)
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Takes the flags and resets them under the lock so that concurrent marks are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0.toLong()
        }
        val viewModel = mViewModel
        // bits: 1 = viewModel.select, 2 = viewModel, 4 = invalidate all
        val dirtyFlagsGood = dirtyFlags and 7L
        var maxGoodVisibility = 0
        var originalPrice: Double? = null
        var goodName: String? = null
        var colorSelect = 0
        var drawable: Drawable? = null
        var strRealPrice: String? = null
        var strOriginalPrice: String? = null
        // With a null viewModel, select is null and isSelect stays false, which gives the
        // shape_good_n background and #333333 text.
        if (dirtyFlagsGood != 0L) {
            var select: ObservableBoolean? = null
            if (viewModel != null) {
                select = viewModel.select
            }
            // Registering slot 0 sends select changes to onFieldChange, which sets bit 1.
            updateRegistration(0, select)
            var isSelect = false
            if (select != null) {
                isSelect = select.get()
            }
            if (dirtyFlagsGood != 0L) {
                if (isSelect) {
                    dirtyFlags = dirtyFlags or 16.toLong()
                    dirtyFlags = dirtyFlags or 256.toLong()
                } else {
                    dirtyFlags = dirtyFlags or 8.toLong()
                    dirtyFlags = dirtyFlags or 128.toLong()
                }
            }
            drawable = AppCompatResources.getDrawable(
                mboundView1.context,
                if (isSelect) R.drawable.shape_good_s else R.drawable.shape_good_n
            )
            colorSelect = Color.parseColor(if (isSelect) "#A3853A" else "#333333")
            // Mask 6 excludes bit 1, so a select-only change redraws the background and colour but
            // leaves the text and prices untouched.
            val dirtyFlagsGoodInfo = dirtyFlags and 6L
            if (dirtyFlagsGoodInfo != 0L) {
                var goodInfo: GoodInfo? = null
                if (viewModel != null) {
                    goodInfo = viewModel.goodInfo
                }
                var selectSwitch: Boolean? = null
                var realPrice = 0.0
                if (goodInfo != null) {
                    originalPrice = goodInfo.originalPrice
                    goodName = goodInfo.name
                    selectSwitch = goodInfo.selectedSwitch
                    realPrice = goodInfo.realPrice
                }
                // safeUnbox turns a null originalPrice into 0.0 and a null selectSwitch into
                // false, so a missing goodInfo yields the price text "¥0.0" and an invisible
                // maxGood.
                val originalPriceValue = ViewDataBinding.safeUnbox(originalPrice)
                val selectSwitchValue = ViewDataBinding.safeUnbox(selectSwitch)
                val realPriceToString = realPrice.toString()
                if (dirtyFlagsGoodInfo != 0L) {
                    if (selectSwitchValue) {
                        dirtyFlags = dirtyFlags or 64.toLong()
                    } else {
                        dirtyFlags = dirtyFlags or 32.toLong()
                    }
                }
                val originalPriceToString = originalPriceValue.toString()
                // INVISIBLE keeps maxGood's space in the layout, so the row does not shift when
                // the switch is off.
                maxGoodVisibility = if (selectSwitchValue) View.VISIBLE else View.INVISIBLE
                // Double.toString keeps the decimal point, so a realPrice of 20.0 becomes "¥20.0"
                // and 19.9 becomes "¥19.9".
                strRealPrice = "¥" + realPriceToString
                strOriginalPrice = "原价：¥" + originalPriceToString
            }
        }
        // The same mask 6 guards this block, so the text values written here were computed in this
        // pass.
        if ((6L and dirtyFlags) != 0L) {
            maxGood.setVisibility(maxGoodVisibility)
            TextViewBindingAdapter.setText(mboundView2, goodName)
            TextViewBindingAdapter.setText(mboundView3, strRealPrice)
            // strike-through price text
            mboundView4.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            mboundView4.getPaint().setAntiAlias(true)
            mboundView4.setText(strOriginalPrice)
        }
        // Mask 7 matches the outer condition, so drawable and colorSelect are always freshly
        // computed when this block runs.
        if ((dirtyFlags and 7L) != 0L) {
            ViewBindingAdapter.setBackground(mboundView1, drawable)
            mboundView3.setTextColor(colorSelect)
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
            // Only the invalidate-all bit is kept, and it is covered by both masks 6 and 7.
            mDirtyFlags = 4.toLong()
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when(localFieldId) {
            0 -> return onChangeViewModelSelect(observable as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelSelect(
        ViewModelSelect: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        when(fieldId) {
            // Field id 0 sets bit 1 and returns true to request a rebind; other ids are ignored.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1.toLong()
                }
                return true
            }
        }
        return false
    }

    override fun setViewModel(ViewModel: GoodInfoWrap?) {
        mViewModel = ViewModel
        synchronized(this) {
            // Bit 2 re-reads both select and goodInfo, and it moves the select observation to the
            // new wrap.
            mDirtyFlags = mDirtyFlags.or(0x2.toLong())
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel(variable as GoodInfoWrap?)
        } else {
            return false
        }
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
