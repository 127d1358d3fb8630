/*
 * Copies the view model's output video file into the gallery under a millisecond-timestamp name
 * with a .gif extension. It then dismisses the dialog and toasts success or failure.
 */
package com.ralveza.bspt.module.page.fragment

import android.app.Dialog
import com.ralveza.bspt.utils.MediaUtils
import java.io.FileInputStream
import kotlinx.coroutines.launch
import toast.ToastUtils

internal class VideoSaveDialogCallback(
    private val fragment: VideoWorkShowFragment,
    private val call: () -> Unit
) : (Dialog?) -> Unit {
    override fun invoke(dialog: Dialog?) {
        fragment.viewModel.launch {
            // A null video or outVideoFile gives a null stream and takes the error branch, but a
            // path that cannot be opened makes FileInputStream throw instead.
            val inputStream = (fragment.viewModel.video?.outVideoFile)?.let { FileInputStream(it) }
            if (inputStream == null) {
                dialog?.dismiss()
                ToastUtils.show(fragment.requireActivity(), "图片出错")
                return@launch
            }
            val savedUri = MediaUtils.saveStreamToGallery(
                fragment.requireActivity(),
                "${System.currentTimeMillis()}.gif",
                inputStream
            )
            dialog?.dismiss()
            ToastUtils.show(fragment.requireActivity(), if (savedUri != null) "保存到相册成功" else "保存到相册失败")
        }
        // call runs as soon as the coroutine is launched, before the save finishes, so it must not
        // depend on the saved file.
        call()
    }
}
