package com.ralveza.bspt.module.page.fragment

import android.app.Activity
import com.ralveza.bspt.utils.GlideImageLoader
import com.ralveza.bspt.utils.ImagePickerCallbacks

internal class VideoWorkPermissionCallback(
    private val f: VideoWorkFragment,
) : (Boolean) -> Unit {
    override fun invoke(isGrant: Boolean) {
        // A denied permission ends here silently, so the picker never opens and no callback fires.
        if (!isGrant) return
        // requireContext throws if the fragment is detached, and the cast assumes the host is an
        // Activity.
        val context = f.requireContext()
        val pickCallback = VideoWorkPickCallback(f)
        val errorCallback = VideoWorkPickErrorCallback(f)
        // 进入相册 参数配置
        val builder = p3.k_2(p3.l_2(context as Activity), 2)
        val config = builder.a
        config.Y = GlideImageLoader.Holder.instance
        config.l = 300000
        config.i = 1
        config.m = 1000
        config.g = 1
        config.h = 1
        config.r = false
        config.L = true
        // Both the pick result and any error are routed back to f.
        builder.a(ImagePickerCallbacks(pickCallback, errorCallback))
    }
}
