package com.ralveza.bspt.module.page.fragment

import binding.loadGitImage
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.data.bean.PageInfo
import com.ralveza.bspt.utils.TabIndexLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class EmotionResultHandler(
    private val scope: CoroutineScope,
    private val f: ImageWorkFragment,
) : (List<ImageBean>?, PageInfo?) -> Unit {
    override fun invoke(list: List<ImageBean>?, pageInfo: PageInfo?) {
        // A null list or page info counts as failure, and the list is reset to only the header
        // item.
        if (list != null && pageInfo != null) {
            // When isMore is false, nothing changes and the earlier list stays shown.
            if (pageInfo.isMore) {
                scope.launch(Dispatchers.Main) {
                    if (list.isNotEmpty()) {
                        f.imageList.clear()
                        // Index 0 is always the isXref item, so the first real image sits at index
                        // 1. The isNotEmpty check guarantees it exists.
                        f.imageList += ImageBean(isXref = true)
                        f.imageList += list
                        // A copy is submitted, so later edits to imageList don't touch the
                        // adapter's list.
                        f.adapter.submitList(f.imageList.toList())
                        val viewBinding = f.viewBinding
                        viewBinding.image.loadGitImage(
                            TabIndexLoader.urlPrefix + f.imageList[1].image,
                            f.imageList[1].mIsAction.get(),
                            false
                        )
                    }
                }
            }
        } else {
            scope.launch(Dispatchers.Main) {
                f.imageList.clear()
                f.imageList += ImageBean(isXref = true)
                f.adapter.submitList(f.imageList.toList())
            }
        }
    }
}
