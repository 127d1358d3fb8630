/*
 * Fits the error slot of ImagePickerCallbacks; it shows its toast only while the fragment is
 * added.
 */
package com.ralveza.bspt.module.page.fragment

import toast.ToastUtils

/**
 * The picker was cancelled or gave no usable video.
 */
internal class VideoWorkPickErrorCallback(
    private val fragment: VideoWorkFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) ToastUtils.show(fragment, "未选择视频")
    }
}
