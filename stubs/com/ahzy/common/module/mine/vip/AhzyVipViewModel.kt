// Stand-in for the maker's common library (com.ahzy.common): the VIP purchase page's view model.
package com.ahzy.common.module.mine.vip

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.data.bean.GoodInfoWrap
import com.ahzy.common.data.bean.PayChannel
import com.ahzy.common.module.base.CommonViewModel
import com.ahzy.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

open class AhzyVipViewModel(app: Application) : CommonViewModel(app) {

    val oPayChannel = MutableLiveData(PayChannel.WEPAY)

    val oPayChannelEnableList = ObservableArrayList<PayChannel>().apply { addAll(PayChannel.values()) }

    val oSelectGood = MutableLiveData<GoodInfoWrap>()

    /** The billing service's products, one row each. */
    val goods: List<GoodInfoWrap> by lazy {
        KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).goods.map { GoodInfoWrap(it) }
    }

    fun selectPayChannel(channel: PayChannel) {
        oPayChannel.value = channel
    }

    /** Marks one product as chosen. */
    fun selectGood(good: GoodInfoWrap) {
        goods.forEach { it.select.set(it === good) }
        oSelectGood.value = good
    }
}
