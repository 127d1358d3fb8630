package com.ralveza.bspt.module.page.fragment

import android.app.Activity
import com.ralveza.bspt.utils.GlideImageLoader
import com.ralveza.bspt.utils.LocalMediaPathCallback

internal class ImageWorkPermissionCallback(private val f: ImageWorkFragment) :
    (Boolean) -> Unit {
    override fun invoke(isGrant: Boolean) {
        // Denial is ignored, and nothing is shown to the user.
        if (!isGrant) return
        val context = f.requireContext()
        val loader = ImageWorkGlideLoader(f)
        val builder = p3.k_2(p3.l_2(context as Activity), 1)
        val config = builder.a
        config.Y = GlideImageLoader.Holder.instance
        config.g = 1
        config.h = 1
        config.r = false
        config.L = true
        // The picked path goes to ImageWorkGlideLoader, which displays it in the fragment's image
        // view.
        builder.a(LocalMediaPathCallback(loader))
    }
}
