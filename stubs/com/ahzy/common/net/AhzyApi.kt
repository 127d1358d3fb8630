// Stand-in for the maker's common library (com.ahzy.common): its billing API. The goods come from the
// plain data file goods.json beside this class; every order answers unpaid.
package com.ahzy.common.net

import com.ahzy.common.data.bean.GoodInfo
import com.ahzy.common.data.bean.OrderStatusWithOutTokenResp
import com.ahzy.common.data.bean.PayChannel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AhzyApi(private val moshi: Moshi) {

    /** The VIP products on sale. */
    val goods: List<GoodInfo> by lazy {
        val json = AhzyApi::class.java.getResourceAsStream("goods.json")!!.bufferedReader().use { it.readText() }
        val type = Types.newParameterizedType(List::class.java, GoodInfo::class.java)
        moshi.adapter<List<GoodInfo>>(type).fromJson(json).orEmpty()
    }

    /** The product offered under the app's buy id, or null when there is none. */
    suspend fun getPayRecord(buyId: Long): GoodInfo? = goods.firstOrNull { it.id == buyId }

    /** Places an order; without a payment service it is never paid. */
    suspend fun pay(good: GoodInfo?, channel: PayChannel?): OrderStatusWithOutTokenResp =
        OrderStatusWithOutTokenResp(paid = false)
}
