// Stand-in for the maker's common library (com.ahzy.common): the billing service's answer to an order.
package com.ahzy.common.data.bean

data class OrderStatusWithOutTokenResp(val paid: Boolean)
