// Stand-in for the maker's common library (com.ahzy.common): a VIP product of the billing service.
package com.ahzy.common.data.bean

data class GoodInfo(
    val id: Long = 0,
    val name: String? = null,
    val realPrice: Double = 0.0,
    val originalPrice: Double? = null,
    val selectedSwitch: Boolean? = null,
    val isAlipayRenewal: Boolean? = null,
    val renewalScene: String? = null,
)
