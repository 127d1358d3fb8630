/*
 * Once permission is granted, it opens the gallery for exactly one video between 1 and 300 seconds
 * long. It hands the pick and any error to VideoWorkPickCallback and VideoWorkPickErrorCallback,
 * both built around the fragment.
 */
package com.ralveza.bspt.module.page.fragment

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ralveza.bspt.utils.GlideImageLoader
import com.ralveza.bspt.utils.ImagePickerCallbacks

internal class VideoWorkPermissionCallback(
    private val fragment: VideoWorkFragment,
) : (Boolean) -> Unit {
    override fun invoke(isGrant: Boolean) {
        // On denial the gallery is not opened and no message is shown.
        if (!isGrant) return
        val context = fragment.requireContext()
        val pickCallback = VideoWorkPickCallback(fragment)
        val errorCallback = VideoWorkPickErrorCallback(fragment)
        // 进入相册 参数配置
        val builder = PictureSelector.create(context as Activity).openGallery(SelectMimeType.ofVideo())
        // The filter values are in seconds, so videos under 1 s or over 300 s (5 minutes) are left
        // out of the list.
        builder.setImageEngine(GlideImageLoader.getInstance)
            .setFilterVideoMaxSecond(300)
            .setMinVideoSelectNum(1)
            .setFilterVideoMinSecond(1)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
        // Both the pick result and any error are routed back to fragment.
        builder.forResult(ImagePickerCallbacks(pickCallback, errorCallback))
    }
}
