package com.ralveza.bspt.module.page.fragment

import android.view.View
import app.list.adapter.ViewPairListener
import binding.loadGifImage
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.utils.MediaUtils
import com.ralveza.bspt.utils.TabIndexLoader

class ImageItemClickListener(private val fragment: ImageWorkFragment) :
    ViewPairListener<ImageBean> {

    /**
     * Position 0 is the work tile added first by EmotionResultHandler. It opens the gallery once
     * storage permission is granted. Other items load urlPrefix plus item.image into the preview.
     */
    override fun onItemClick(itemView: View, view: View, item: ImageBean, position: Int) {
        if (position == 0) {
            MediaUtils.requestStoragePermission(
                fragment.requireActivity(),
                ImageWorkPermissionCallback(fragment)
            )
        } else {
            fragment.mViewBinding.image.loadGifImage(
                TabIndexLoader.urlPrefix +
                        item.image, item.mIsAction.get(), false
            )
        }
    }
}
