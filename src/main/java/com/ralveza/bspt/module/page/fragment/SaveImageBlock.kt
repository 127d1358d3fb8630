/*
 * Saves the image editing fragment's content view to the gallery as a JPEG. It hides the
 * background view and shows a loading message, then renders the content at its measured size and
 * saves it under imagesDir with a timestamp name. A toast reports the result, the background comes
 * back, and the loading hides after a pause.
 */
package com.ralveza.bspt.module.page.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.ralveza.bspt.utils.MediaUtils
import imaging.saveImageToGallery
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import toast.ToastUtils

class SaveImageBlock(
    private val fragment: ImageWorkFragment,
){
    suspend fun save() {
        fragment.mViewBinding.content.bgView.visibility = View.INVISIBLE
        fragment.viewModel.showLoading("正在保存...")
        delay(200)

        val activity = fragment.requireActivity()
        val content = fragment.mViewBinding.content

        // 将内容视图绘制成白底位图后保存到相册
        val bit = Bitmap.createBitmap(content.measuredWidth, content.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bit)
        canvas.drawColor(Color.WHITE)
        content.draw(canvas)

        val res = if (bit == null) {
            ToastUtils.show(activity, "错误")
            false
        } else {
            val url = bit.saveImageToGallery(
                activity,
                MediaUtils.imagesDir?.absolutePath.toString(),
                "${
                    SimpleDateFormat(
                        "yyyy-MM-dd-HH-mm-ss",
                        Locale.CHINA
                    ).format(System.currentTimeMillis())
                }.jpeg"
            )
            if (url != null) {
                ToastUtils.show(activity, "成功保存到相册")
                true
            } else {
                ToastUtils.show(activity, "保存到相册失败")
                false
            }
        }
        // bgView comes back whether or not the save succeeded.
        fragment.mViewBinding.content.bgView.visibility = View.VISIBLE
        // Keeps the result message up for 800 ms before the loading is hidden.
        delay(800)
        fragment.viewModel.hideLoading()
    }
}
