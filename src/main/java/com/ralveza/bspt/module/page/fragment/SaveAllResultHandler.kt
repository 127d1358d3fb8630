package com.ralveza.bspt.module.page.fragment

import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.data.bean.PageInfo
import logging.AppLogger
import toast.ToastUtils

internal class SaveAllResultHandler(
    private val fragment: ShowImageFragment,
    private val call: (Boolean) -> Unit
) : (List<ImageBean>?, PageInfo?) -> Unit {
    override fun invoke(list: List<ImageBean>?, pageInfo: PageInfo?) {
        // Both null means the request failed, so canLoadMore is cleared and call(false) reports it.
        if (list == null && pageInfo == null) {
            fragment.canLoadMore = false
            call(false)
            AppLogger.log("saveAll出错 返回${fragment.viewModel.images.size}")
            return
        }

        // An empty page with no more after it also clears canLoadMore, and a toast tells the user; the
        // last page's pictures are added below first.
        if (pageInfo != null && !pageInfo.isMore && list.isNullOrEmpty()) {
            fragment.canLoadMore = false
            call(false)
            AppLogger.log("saveAll没有更多 返回${fragment.viewModel.images.size}")

            ToastUtils.show(fragment, "暂时没有更多")

            return
        }

        // A null or empty list with more pages returns without calling call, and canLoadMore stays
        // cleared.
        if (list.isNullOrEmpty()) return
        fragment.canLoadMore = true
        fragment.viewModel.images += list
        fragment.imageAdapter.submitList(fragment.viewModel.images.toList())
        // page advances only after a non-empty batch.
        fragment.viewModel.page++
        AppLogger.log("saveAll请求了 返回${fragment.viewModel.images.size}")
        call(true)
    }
}
