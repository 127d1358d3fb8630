/*
 * Shares an image URI through the system chooser, or shows an error toast when the URI is null.
 */
package com.ralveza.bspt.module.page.fragment

import android.content.Intent
import android.net.Uri
import toast.ToastUtils

internal class ShareImageCallback(private val fragment: ShowImageFragment) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) {
            ToastUtils.show(fragment.requireActivity(), "分享出错...")
            return
        }
        val activity = fragment.requireActivity()
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.type = "image/*"
        intent.putExtra("android.intent.extra.STREAM", uri)
        activity.startActivity(Intent.createChooser(intent, "分享个图片给你"))
    }
}
