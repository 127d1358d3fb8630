package com.ralveza.bspt.module.page.fragment

import binding.loadGifImage
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.data.bean.PageInfo
import com.ralveza.bspt.utils.TabIndexLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class EmotionResultHandler(
    private val scope: CoroutineScope,
    private val fragment: ImageWorkFragment,
) : (List<ImageBean>?, PageInfo?) -> Unit {
    override fun invoke(list: List<ImageBean>?, pageInfo: PageInfo?) {
        // A null list or page info counts as failure, and the list is reset to only the header
        // item.
        if (list != null && pageInfo != null) {
            // An empty last page (isMore false) changes nothing, and the earlier list stays shown.
            if (pageInfo.isMore || list.isNotEmpty()) {
                scope.launch(Dispatchers.Main) {
                    if (list.isNotEmpty()) {
                        fragment.images.clear()
                        // Index 0 is always the isWork item, so the first real image sits at index
                        // 1. The isNotEmpty check guarantees it exists.
                        fragment.images += ImageBean(isWork = true)
                        fragment.images += list
                        // A copy is submitted, so later edits to images don't touch the
                        // adapter's list.
                        fragment.imageAdapter.submitList(fragment.images.toList())
                        fragment.mViewBinding.image.loadGifImage(
                            TabIndexLoader.urlPrefix + fragment.images[1].image,
                            fragment.images[1].mIsAction.get(),
                            false
                        )
                    }
                }
            }
        } else {
            scope.launch(Dispatchers.Main) {
                fragment.images.clear()
                fragment.images += ImageBean(isWork = true)
                fragment.imageAdapter.submitList(fragment.images.toList())
            }
        }
    }
}
