/*
 * Adapts the picker's result listener to two plain function callbacks, so exactly one of pick or
 * error runs for each result.
 */
package com.ralveza.bspt.utils

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Picker result for a single video: the first item's file path and length in whole seconds go to
 * [pick]; a cancel or a result without a path goes to [error].
 */
class ImagePickerCallbacks(
    private val pick: (String, Long) -> Unit,
    private val error: () -> Unit,
) : OnResultCallbackListener<LocalMedia> {
    /**
     * The duration is cut, not rounded: 5999 ms reaches pick as 5 seconds, and a clip under one
     * second arrives as 0.
     */
    override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
        val media = result?.firstOrNull()
        val realPath = media?.realPath
        // A null or empty list, a null first item and a null or empty path all take the error
        // path.
        if (media == null || realPath.isNullOrEmpty()) {
            error()
            return
        }
        // LocalMedia.duration is in milliseconds; the range bar and ffmpeg work in seconds.
        pick(realPath, media.duration / 1000)
    }

    override fun onCancel() {
        error()
    }
}
