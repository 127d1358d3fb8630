package com.ralveza.bspt.module.page.fragment

import toast.ToastUtils

/**
 * The picker was cancelled or gave no usable video.
 */
internal class VideoWorkPickErrorCallback(
    private val f: VideoWorkFragment,
) : () -> Unit {
    override fun invoke() {
        if (f.isAdded) ToastUtils.show(f, "未选择视频")
    }
}
