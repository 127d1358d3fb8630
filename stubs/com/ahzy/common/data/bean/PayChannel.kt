// Stand-in for the maker's common library (com.ahzy.common): the payment channels.
package com.ahzy.common.data.bean

enum class PayChannel { WEPAY, ALIPAY }
