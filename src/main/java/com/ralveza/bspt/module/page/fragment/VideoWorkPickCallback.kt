/*
 * Fits the pick slot of ImagePickerCallbacks, which delivers the real path and the length already
 * converted to whole seconds.
 */
package com.ralveza.bspt.module.page.fragment

/**
 * A video was picked: its path becomes ffmpeg's input and the player's source, and its length in
 * seconds the range bar's scale.
 */
internal class VideoWorkPickCallback(
    private val fragment: VideoWorkFragment,
) : (String, Long) -> Unit {
    override fun invoke(path: String, durationSeconds: Long) {
        SetInVideoPath(fragment)(path)
        SetVideoSource(fragment)(path, durationSeconds)
    }
}
