package com.ralveza.bspt.module.page.fragment

import android.app.Dialog
import com.ralveza.bspt.utils.MediaUtils
import java.io.FileInputStream
import kotlinx.coroutines.launch
import toast.ToastUtils

internal class VideoSaveDialogCallback(
    private val f: VideoWorkShowFragment,
    private val call: () -> Unit
) : (Dialog?) -> Unit {
    override fun invoke(dialog: Dialog?) {
        // This runs asynchronously, so call() below fires before saving finishes.
        f.viewModel.launch {
            // Only a null outVideoFile reaches the error branch. A missing file makes
            // FileInputStream throw instead.
            val inputStream = (f.viewModel.video?.outVideoFile)?.let { FileInputStream(it) }
            if (inputStream == null) {
                dialog?.dismiss()
                ToastUtils.show(f.requireActivity(), "图片出错")
                return@launch
            }
            val saveStreamToGallery = MediaUtils.saveStreamToGallery(
                f.requireActivity(),
                "${System.currentTimeMillis()}.gif",
                inputStream
            )
            // The dialog is dismissed on both success and failure.
            dialog?.dismiss()
            ToastUtils.show(f.requireActivity(), if (saveStreamToGallery != null) "保存到相册成功" else "保存到相册失败")
        }
        call()
    }
}
