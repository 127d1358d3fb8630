/*
 * Converts a section of the fragment's chosen video into a GIF when invoked with an optional
 * dialog. It builds an FFmpeg command from the start time and clip length held in the fragment's
 * videoBean and runs it in the view model's scope. It passes progress, success and failure back to
 * the UI thread, and on failure it closes the dialog and shows a toast.
 */
package com.ralveza.bspt.module.page.fragment

import Jni.FFmpegCmd
import VideoHandle.OnEditorListener
import android.app.Dialog
import com.ralveza.bspt.utils.MediaUtils
import java.io.File
import kotlinx.coroutines.launch
import logging.AppLogger
import toast.ToastUtils

class ConvertCallback(
    private val fragment: VideoWorkFragment,
): (Dialog?) -> Unit{
    override fun invoke(dialog: Dialog?) {
        fragment.viewModel.launch {
            fragment.videoBean.apply {
                outVideoFile =
                    File(
                        "${MediaUtils.videosDir?.absolutePath}${File.separator}${
                            System.currentTimeMillis()
                        }.gif",
                    )
            }
            // FFmpeg reads startTime and catTime as seconds for -ss and -t, and scale=480:-1 makes
            // the GIF 480 pixels wide with its height kept in proportion.
            val oneCmd = "-i ${fragment.videoBean.inVideoPath}" +
                    " -ss ${fragment.videoBean.startTime}" +
                    " -t ${fragment.videoBean.catTime}" +
                    " -vf scale=480:-1 ${fragment.videoBean.outVideoFile?.absolutePath}"

            AppLogger.log("actionCatGif$oneCmd")

            FFmpegCmd.exec(
                "ffmpeg $oneCmd".split(" ").toTypedArray(),
                0L,
                object : OnEditorListener {

                    override fun onProgress(progress: Float) {
                        // Each callback goes through runOnUiThread, so the view work it does runs
                        // on the main thread.
                        fragment.requireActivity().runOnUiThread(
                            ProgressUpdater(progress, fragment)
                        )
                    }

                    override fun onSuccess() {
                        fragment.requireActivity().runOnUiThread {
                            onConvertFinish(dialog, fragment)
                        }
                    }


                    override fun onFailure() {
                        fragment.requireActivity().runOnUiThread {
                            dialog?.cancel()
                            dialog?.dismiss()
                            ToastUtils.show(fragment.requireActivity(), "转换失败")
                        }
                    }
                }
            )
        }
    }
}
