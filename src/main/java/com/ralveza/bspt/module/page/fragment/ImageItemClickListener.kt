package com.ralveza.bspt.module.page.fragment

import android.view.View
import android.widget.Toast
import app.list.adapter.ViewPairListener
import binding.loadGitImage
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.utils.MediaUtils
import com.ralveza.bspt.utils.TabIndexLoader

class ImageItemClickListener(private val fragment: ImageWorkFragment) :
    ViewPairListener<ImageBean> {

    /**
     * Position 0 is the "apply" item added first by ImageWorkFragment. It opens the gallery once
     * storage permission is granted, and 5000 is the request code the result handler must match.
     * Other items load urlPrefix plus item.image into the preview.
     */
    override fun onItemClick(itemView: View, view: View, item: ImageBean, position: Int) {
        if (position == 0) {
            MediaUtils.requestStoragePermission(
                fragment.requireActivity(),
                object : MediaUtils.PermissionHandler {
                    override fun onPermissionGranted() {
                        fragment.startActivityForResult(
                            MediaUtils.pickImageIntent(), 5000
                        )
                    }

                    override fun onPermissionDenied() {
                        Toast.makeText(
                            fragment.requireActivity(),
                            "Permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        } else {
            fragment.mViewBinding.image.loadGitImage(
                TabIndexLoader.urlPrefix +
                        item.image, item.mIsAction.get(), false
            )
        }
    }
}
