/*
 * When the answer is confirmed, saves the image at uri through MediaUtils with isGif, and shows a
 * success toast only for a non-null result. A declined answer does nothing.
 */
package com.ralveza.bspt.utils

import androidx.fragment.app.FragmentActivity
import toast.ToastUtils

class SaveImageConfirmAction(private val activity: FragmentActivity, private val uri: String,private val isGif: Boolean): (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {

                MediaUtils.saveImageFromUrl(activity, uri, isGif) {
                    if (it != null) {
                        ToastUtils.show(activity, "保存成功")
                    }
                }

        }
    }
}
