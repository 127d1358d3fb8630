// Stand-in for the maker's common library (com.ahzy.common): the signed-in user.
package com.ahzy.common.data.bean

/** mStatus is the VIP flag; expireTime is "yyyy-MM-dd..." when set. */
data class User(
    val avatarUrl: String? = null,
    val mStatus: Boolean = false,
    val expireTime: String? = null,
    val nickName: String? = null,
    val username: String? = null,
)
