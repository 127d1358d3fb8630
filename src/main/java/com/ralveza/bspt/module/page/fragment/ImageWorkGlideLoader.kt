package com.ralveza.bspt.module.page.fragment

import android.net.Uri
import com.bumptech.glide.Glide
import java.io.File

/**
 * Shows a picked media path in the fragment's main image view.
 */
internal class ImageWorkGlideLoader(private val fragment: ImageWorkFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        val imageView = fragment.mViewBinding.image
        // Paths with a scheme are parsed as URIs, plain paths are treated as local files
        val uri = if (path.contains("://")) {
            Uri.parse(path)
        } else {
            Uri.fromFile(File(path))
        }
        // Glide ties the load to imageView and replaces any earlier request into it.
        Glide.with(imageView).load(uri).into(imageView)
    }
}
