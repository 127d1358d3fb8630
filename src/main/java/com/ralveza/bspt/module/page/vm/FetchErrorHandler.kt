/*
 * Reports any fetch error to the user as one fixed toast message.
 */
package com.ralveza.bspt.module.page.vm

import toast.ToastUtils

suspend fun VipPromoViewModel.fetchErrorHandler(throwable: Throwable) {
    ToastUtils.show(app, "获取失败！")
}
