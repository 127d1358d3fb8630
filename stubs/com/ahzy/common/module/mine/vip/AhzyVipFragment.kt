// Stand-in for the maker's common library (com.ahzy.common): the VIP purchase page base. Goods come from the
// billing stand-in (AhzyApi); paying never succeeds there.
package com.ahzy.common.module.mine.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.common.data.bean.GoodInfo
import com.ahzy.common.data.bean.GoodInfoWrap
import com.ahzy.common.data.bean.OrderStatusWithOutTokenResp
import com.ahzy.common.net.AhzyApi
import com.ahzy.common.util.VipUtils
import com.ralveza.bspt.BR
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.concurrent.atomic.AtomicInteger

abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    open fun needsBackButton(): Boolean = false

    open fun isDialogStyle(): Boolean = false

    /** Space between two goods, in dp. */
    open fun getSpanCount(): Int = 8

    open fun loadPayInfo() {}

    abstract fun getItemLayoutId(): Int

    abstract fun getPriceView(): TextView

    abstract fun getVipStatusView(): TextView

    abstract fun getGoodsRecyclerView(): RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val goods = viewModel.goods
        val spacing = (getSpanCount() * resources.displayMetrics.density).toInt()
        getGoodsRecyclerView().apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.right = spacing
                }
            })
            adapter = GoodsAdapter(goods)
        }
        viewModel.oSelectGood.observe(viewLifecycleOwner) { getPriceView().text = "¥${it?.goodInfo?.realPrice}" }
        (goods.firstOrNull { it.goodInfo?.selectedSwitch == true } ?: goods.firstOrNull())?.let { viewModel.selectGood(it) }
        getVipStatusView().text = if (VipUtils.isVip()) "已开通会员" else "未开通会员"
    }

    /** Orders [goodInfo] with the chosen channel and reports the order's status. */
    fun pay(goodInfo: GoodInfo?) {
        viewModel.launch {
            onOrderStatusResult(KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).pay(goodInfo, viewModel.oPayChannel.value))
        }
    }

    open fun onOrderStatusResult(resp: OrderStatusWithOutTokenResp?) {
        Toast.makeText(requireContext(), if (resp?.paid == true) "支付成功" else "支付未完成", Toast.LENGTH_SHORT).show()
    }

    private inner class GoodsAdapter(private val goods: List<GoodInfoWrap>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = goods.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false)
            binding.lifecycleOwner = viewLifecycleOwner
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!
            binding.setVariable(BR.viewModel, goods[position])
            binding.executePendingBindings()
            holder.itemView.setOnClickListener { viewModel.selectGood(goods[holder.bindingAdapterPosition]) }
        }
    }

    /** Reports the purchase page's result to the callbacks set before it was launched, then clears them. */
    class VipResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {
        var mSuccessCallback: (() -> Unit)? = null
        var mFailureCallback: (() -> Unit)? = null
        lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>

        override fun onCreate(owner: LifecycleOwner) {
            mGetResultLauncher = registry.register("vip_result_${keys.incrementAndGet()}", owner,
                ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) mSuccessCallback?.invoke() else mFailureCallback?.invoke()
                mSuccessCallback = null
                mFailureCallback = null
            }
        }
    }

    companion object {
        private val keys = AtomicInteger()

        /** Pays the selected good (the channel comes from the page's view model). */
        @JvmStatic
        fun startPay(fragment: AhzyVipFragment<*, *>, goodInfo: GoodInfo?, scene: Int) {
            fragment.pay(goodInfo ?: fragment.viewModel.oSelectGood.value?.goodInfo)
        }

        @JvmStatic
        fun startAlipayRenewalSign(fragment: AhzyVipFragment<*, *>) = startPay(fragment, null, 0)

        @JvmStatic
        fun startAlipayRenewal(fragment: AhzyVipFragment<*, *>) = startPay(fragment, null, 1)
    }
}
