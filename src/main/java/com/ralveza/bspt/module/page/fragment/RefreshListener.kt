package com.ralveza.bspt.module.page.fragment

import com.ahzy.common.CommonLib
import com.ahzy.common.util.VipUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.databinding.FragmentTabSelectBinding
import com.ralveza.bspt.utils.TabIndexLoader
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import refreshlayout.RefreshLayoutHandle
import refreshlistener.RefreshLoadMoreListener

internal class RefreshListener(private val fragment: TabSelectFragment) : RefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayoutHandle) {
        (refreshLayout as SmartRefreshLayout).h(200, false)
        // Always false here, so load more appends to the current images.
        val refresh = false
        fragment.viewModel.value.launch(Dispatchers.IO) {
            TabIndexLoader.instance.loadImages(
                fragment.type.value,
                fragment.index.value,
                fragment.page,
                fragment.pageSize,
            ) { images, page ->
                if (images == null || page == null) {
                    launch(Dispatchers.Main) {
                        fragment.binding<FragmentTabSelectBinding>().refresh.p(true)
                    }
                    return@loadImages
                }
                // When the page reports no more data, this batch is dropped and page stays
                // unchanged.
                if (!page.isMore()) {
                    launch(Dispatchers.Main) {
                        fragment.binding<FragmentTabSelectBinding>().refresh.p(true)
                    }
                    return@loadImages
                }
                // The list and adapter are changed on the main thread; an empty batch leaves them
                // and page unchanged.
                fragment.requireActivity().runOnUiThread {
                    if (images.isNotEmpty()) {
                        if (refresh) {
                            fragment.images.clear()
                        }
                        fragment.images.addAll(images)
                        if (!VipUtils.instance.isVip()) {
                            // Placed after the batch, so it stays the last entry of the submitted
                            // list.
                            if (!CommonLib.instance.isAgreed(fragment.requireContext())) {
                                // 追加一个占位项
                                fragment.images.add(
                                    ImageBean(
                                        System.currentTimeMillis().toString(),
                                        isPlaceHolder = true
                                    )
                                )
                            }
                        }
                        // toList() hands the adapter a new list, so later changes to
                        // fragment.images do not alter the submitted one.
                        fragment.adapter.submitList(fragment.images.toList())
                        // Advanced only after a non-empty batch, so a failed or empty load repeats
                        // the same page next time.
                        fragment.page++
                        if (fragment.autoRefresh) {
                            fragment.autoRefresh = false
                        }
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        // 计算等待时间
        refreshLayout.i(
            min(max(0, 300 - (System.currentTimeMillis() - refreshLayout.R0).toInt()), 300) shl 16,
            true,
            false
        )
        val refresh = true
        // Reset before launching so the first page is requested; the success path then leaves page
        // at 2.
        fragment.page = 1
        fragment.viewModel.value.launch(Dispatchers.IO) {
            TabIndexLoader.instance.loadImages(
                fragment.type.value,
                fragment.index.value,
                fragment.page,
                fragment.pageSize,
            ) { images, page ->
                if (images == null || page == null) {
                    launch(Dispatchers.Main) {
                        fragment.binding<FragmentTabSelectBinding>().refresh.p(true)
                    }
                    return@loadImages
                }
                if (!page.isMore()) {
                    launch(Dispatchers.Main) {
                        fragment.binding<FragmentTabSelectBinding>().refresh.p(true)
                    }
                    return@loadImages
                }
                fragment.requireActivity().runOnUiThread {
                    if (images.isNotEmpty()) {
                        if (refresh) {
                            // Clears only once a non-empty first page has arrived, so a failed
                            // refresh keeps the old images.
                            fragment.images.clear()
                        }
                        fragment.images.addAll(images)
                        if (!VipUtils.instance.isVip()) {
                            if (!CommonLib.instance.isAgreed(fragment.requireContext())) {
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
