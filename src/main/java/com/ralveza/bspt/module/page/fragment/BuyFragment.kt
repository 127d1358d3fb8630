/*
 * Drives a full-page VIP purchase screen on top of AhzyVipFragment. On creation it binds the view
 * model and this page to the layout, preselects the WEPAY channel and starts an endlessly
 * auto-scrolling roll list. It then loads goods info, and the resulting dialog either starts
 * payment or closes the page. The companion flag shouldReturnToMain decides whether closing first
 * launches MainActivity.
 */
package com.ralveza.bspt.module.page.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.execute
import com.ahzy.common.data.bean.PayChannel
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ralveza.bspt.R
import com.ralveza.bspt.data.bean.RollBean
import com.ralveza.bspt.databinding.FragmentBuyBinding
import com.ralveza.bspt.databinding.ItemRollBinding
import com.ralveza.bspt.module.page.vm.VipPromoViewModel
import com.ralveza.bspt.module.page.vm.applyGoodInfo
import com.ralveza.bspt.module.page.vm.fetchErrorHandler
import com.ralveza.bspt.module.page.vm.fetchPayRecord
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * vip
 */
class BuyFragment : AhzyVipFragment<FragmentBuyBinding, VipPromoViewModel>(), View.OnClickListener {

    companion object {
        /**
         * Shared by every instance of this fragment. The close button and the pay-result dialog
         * reset it to false after launching MainActivity.
         */
        var shouldReturnToMain = false
    }

    private val mViewModel: VipPromoViewModel by viewModel()

    override val viewModel: VipPromoViewModel
        get() = mViewModel

    override fun needsBackButton(): Boolean = true

    override fun isDialogStyle(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        v4.StatusBarUtil.setTranslucent(requireActivity())
        v4.StatusBarUtil.setLightMode(requireActivity())
        mViewBinding.lifecycleOwner = this
        mViewBinding.vm = mViewModel
        mViewBinding.page = this
        // Sets the channel before loadPayInfo runs, so payment defaults to WEPAY unless the user
        // changes it.
        mViewModel.oPayChannel.value = PayChannel.WEPAY

        // 初始化滚动视图
        mViewBinding.recyclerViewRoll.adapter = rollAdapter
        rollAdapter.submitList(mViewModel.rolls)
        // Starts in the middle of a virtually endless list so the roll can move either way; with a
        // count of Int.MAX_VALUE this is position 1073741823.
        mViewBinding.recyclerViewRoll.scrollToPosition(Int.MAX_VALUE / 2)
        // Runs in the fragment's lifecycleScope, so the auto-scroll stops when that lifecycle is
        // destroyed.
        lifecycleScope.launch { BuyAutoScrollCoroutine(this@BuyFragment).scroll() }

        mViewModel.launch {
            loadPayInfo()
        }
    }

    override fun getSpanCount(): Int {
        return 10
    }

    override fun loadPayInfo() {

        // The boolean tells which dialog finished: true for the pay-result dialog, which closes
        // the page; false for the goods dialog, which pays with the current goodInfo.
        val dialogShower = com.ralveza.bspt.utils.GoodDialogShower(requireActivity(), mViewModel) { isPayResultDialog ->
            if (isPayResultDialog) {
                if (Companion.shouldReturnToMain) {
                    com.ralveza.bspt.module.page.activity.MainActivity.MainLauncher.start(requireActivity())
                    close()
                    // Cleared after launching so a later close does not open MainActivity again.
                    Companion.shouldReturnToMain = false
                } else {
                    close()
                }
            } else {
                pay(mViewModel.goodInfo?.goodInfo)
            }
        }

        // Cached goodInfo skips the network call. Otherwise fetchPayRecord runs, applyGoodInfo
        // shows the dialog on success, and fetchErrorHandler handles failures.
        mViewModel.goodInfo?.let {
            dialogShower.invoke()
        } ?: run {

            val coroutine = mViewModel.execute { mViewModel.fetchPayRecord() }
            coroutine.onSuccess { mViewModel.applyGoodInfo(it, dialogShower) }
            coroutine.onError { mViewModel.fetchErrorHandler(it) }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_close -> {
                if (shouldReturnToMain) {
                    com.ralveza.bspt.module.page.activity.MainActivity.MainLauncher.start(requireActivity())
                    close()
                    shouldReturnToMain = false
                } else {
                    close()
                }
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_good
    }

    override fun getPriceView(): TextView {
        return mViewBinding.privce
    }

    override fun getVipStatusView(): TextView {
        return mViewBinding.myIsVip
    }

    override fun getGoodsRecyclerView(): RecyclerView {
        return mViewBinding.recyclerviewGoods
    }

    override fun onOrderStatusResult(resp: com.ahzy.common.data.bean.OrderStatusWithOutTokenResp?) {
        if (shouldReturnToMain) {
            // Launches MainActivity before the base class handles the order status; the flag is
            // not cleared on this path.
            com.ralveza.bspt.module.page.activity.MainActivity.MainLauncher.start(requireActivity())
        }
        super.onOrderStatusResult(resp)
    }

    private val rollAdapter =
        object : app.list.adapter.BaseListAdapter<RollBean, ItemRollBinding>(
            1,
            diffCallback = com.ahzy.base.arch.list.ListItemDiffCallback()
        ) {
            override fun getItemLayoutId(): Int = R.layout.item_roll

            override fun onBindViewHolder(holder: app.list.adapter.BindingViewHolder<ItemRollBinding>, position: Int) {
                // Maps the virtual position back onto the real list; with 5 rolls, position
                // 1073741823 binds item 3. The rolls list must be non-empty, or the modulo divides
                // by zero.
                super.onBindViewHolder(holder, position % mViewModel.rolls.size)
            }

            override fun getItemCount(): Int {
                // Reports a near-endless count so the roll never reaches an end; the real items
                // repeat through the modulo in onBindViewHolder.
                return Int.MAX_VALUE
            }
        }

}
