/*
 * Replaces the wrapped good with the given item, or null, then runs the callback.
 */
package com.ralveza.bspt.module.page.vm

import com.ahzy.common.data.bean.GoodInfo
import com.ahzy.common.data.bean.GoodInfoWrap

suspend fun VipPromoViewModel.applyGoodInfo(
    item: GoodInfo?, success: () -> Unit
) {
    goodInfo = item?.let { GoodInfoWrap(it) }
    success.invoke()
}
