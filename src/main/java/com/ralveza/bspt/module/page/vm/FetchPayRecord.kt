/*
 * Requests pay records from the Koin-resolved API, using the app key's mapped purchase id, or 0
 * when unmapped.
 */
package com.ralveza.bspt.module.page.vm

import com.ahzy.common.CommonManager
import com.ahzy.common.net.AhzyApi
import config.AppIds
import org.koin.java.KoinJavaComponent

suspend fun VipPromoViewModel.fetchPayRecord() = run {
    val buyId = AppIds.byKey[CommonManager.getAppKey(app)] ?: 0L
    KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value.getPayRecord(buyId)
}
