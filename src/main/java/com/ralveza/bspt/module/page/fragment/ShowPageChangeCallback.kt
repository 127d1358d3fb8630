package com.ralveza.bspt.module.page.fragment

import androidx.viewpager2.widget.ViewPager2
import com.ralveza.bspt.utils.TabIndexLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger

internal class ShowPageChangeCallback(private val fragment: ShowImageFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        AppLogger.log("onPageSelected, position: $position")
        // Runs on the IO dispatcher and fetches only when the last loaded image is selected and
        // canLoadMore is set, passing the grid's page size 24 so the next page follows the given images.
        // canLoadMore is cleared until the answer comes, so the same page is not asked for twice.
        fragment.viewModel.launch(Dispatchers.IO) {
            // 翻到最后一页且还有更多数据时加载下一批
            if (fragment.canLoadMore && position == fragment.viewModel.images.lastIndex) {
                fragment.canLoadMore = false
                TabIndexLoader.loadImages(
                    fragment.viewModel.type,
                    fragment.viewModel.index,
                    fragment.viewModel.page,
                    24,
                    SaveAllResultHandler(
                        fragment,
                        {}
                    )
                )
            }
        }
    }
}
