/*
 * Drives pull-to-refresh and load-more for TabSelectFragment. Both fetch one page through
 * TabIndexLoader from an IO coroutine, using the fragment's type, index, page and pageSize. A
 * missing result, or a page without more data, marks the layout as having no more data. A
 * non-empty batch is merged into fragment.images on the UI thread, and a copy of the list is
 * submitted to the adapter. Refresh resets page to 1 and clears the list first, while load-more
 * appends. page advances only after a batch is shown.
 */
package com.ralveza.bspt.module.page.fragment

import com.ahzy.common.util.VipUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.utils.TabIndexLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.UserSessionStore

internal class RefreshListener(private val fragment: TabSelectFragment) : OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Ends the load-more indicator after 200 ms, whatever the fetch is doing, so the spinner
        // is not tied to when the data arrives.
        refreshLayout.finishLoadMore(200)
        // Fixed to false so the merge step appends to the existing images instead of clearing
        // them.
        val refresh = false
        fragment.viewModel.launch(Dispatchers.IO) {
            TabIndexLoader.loadImages(
                fragment.type,
                fragment.index,
                fragment.page,
                fragment.pageSize,
            ) { images, page ->
                if (images == null || page == null) {
                    // setNoMoreData touches the view, so it is moved onto the main dispatcher from
                    // the IO coroutine.
                    launch(Dispatchers.Main) {
                        fragment.mViewBinding.refresh.setNoMoreData(true)
                    }
                    return@loadImages
                }
                // When the page reports no more data, its batch is still shown; an empty one leaves
                // page unchanged.
                if (!page.isMore()) {
                    launch(Dispatchers.Main) {
                        fragment.mViewBinding.refresh.setNoMoreData(true)
                    }
                    if (images.isEmpty()) return@loadImages
                }
                // The fragment's list and adapter are only changed on the UI thread, after the
                // null and no-more checks have passed.
                fragment.requireActivity().runOnUiThread {
                    if (images.isNotEmpty()) {
                        if (refresh) {
                            fragment.images.clear()
                        }
                        fragment.images.addAll(images)
                        // For non-VIP users who have not accepted the agreement, a placeholder
                        // follows every appended batch. After two load-mores the list holds batch,
                        // placeholder, batch, placeholder. The current time in milliseconds serves
                        // as the placeholder's id string.
                        if (!VipUtils.isVip()) {
                            if (!UserSessionStore.isAgreementAccepted(fragment.requireContext())) {
                                // 追加一个占位项
                                fragment.images.add(
                                    ImageBean(
                                        System.currentTimeMillis().toString(),
                                        isPlaceHolder = true
                                    )
                                )
                            }
                        }
                        // toList() hands the adapter a new list, separate from the mutable images
                        // list that later batches keep changing.
                        fragment.adapter.submitList(fragment.images.toList())
                        // Incremented only after a non-empty batch, so the next load-more asks for
                        // the following page.
                        fragment.page++
                        if (fragment.autoRefresh) {
                            // autoRefresh is cleared once the first batch has been shown.
                            fragment.autoRefresh = false
                        }
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 计算等待时间
        refreshLayout.finishRefresh()
        // Fixed to true so the merge step clears the old images before adding the new page.
        val refresh = true
        // Reset before the coroutine starts, so the request is for page 1. A non-empty result then
        // moves page to 2 for the next load-more.
        fragment.page = 1
        fragment.viewModel.launch(Dispatchers.IO) {
            TabIndexLoader.loadImages(
                fragment.type,
                fragment.index,
                fragment.page,
                fragment.pageSize,
            ) { images, page ->
                if (images == null || page == null) {
                    launch(Dispatchers.Main) {
                        fragment.mViewBinding.refresh.setNoMoreData(true)
                    }
                    return@loadImages
                }
                if (!page.isMore()) {
                    launch(Dispatchers.Main) {
                        fragment.mViewBinding.refresh.setNoMoreData(true)
                    }
                    if (images.isEmpty()) return@loadImages
                }
                fragment.requireActivity().runOnUiThread {
                    if (images.isNotEmpty()) {
                        if (refresh) {
                            fragment.images.clear()
                        }
                        fragment.images.addAll(images)
                        if (!VipUtils.isVip()) {
                            if (!UserSessionStore.isAgreementAccepted(fragment.requireContext())) {
                                // 追加一个占位项
                                fragment.images.add(
                                    ImageBean(
                                        System.currentTimeMillis().toString(),
                                        isPlaceHolder = true
                                    )
                                )
                            }
                        }
                        fragment.adapter.submitList(fragment.images.toList())
                        fragment.page++
                        if (fragment.autoRefresh) {
                            fragment.autoRefresh = false
                        }
                    }
                }
            }
        }
    }
}
