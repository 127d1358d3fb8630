// Stand-in for the maker's common library (com.ahzy.common): the stored sign-in token.
package com.ahzy.common.data.bean

data class AuthTokenInfo(val token: String? = null)
