/*
 * Once permission is granted, it opens the gallery for a single image. The chosen result goes
 * through LocalMediaPathCallback to ImageWorkGlideLoader, which draws it into the fragment's image
 * view.
 */
package com.ralveza.bspt.module.page.fragment

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ralveza.bspt.utils.GlideImageLoader
import com.ralveza.bspt.utils.LocalMediaPathCallback

internal class ImageWorkPermissionCallback(private val fragment: ImageWorkFragment) :
    (Boolean) -> Unit {
    override fun invoke(isGrant: Boolean) {
        // A denied permission opens nothing and shows no message.
        if (!isGrant) return
        val context = fragment.requireContext()
        val loader = ImageWorkGlideLoader(fragment)
        // requireContext throws if the fragment is detached, and the cast fails unless the host
        // context is an Activity.
        val builder = PictureSelector.create(context as Activity).openGallery(SelectMimeType.ofImage())
        builder.setImageEngine(GlideImageLoader.getInstance)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
        // The loader is created before the gallery opens and is only called when a result comes
        // back.
        builder.forResult(LocalMediaPathCallback(loader))
    }
}
