/*
 * Runs once a conversion ends: it closes the dialog, then opens the result page for the fragment's
 * video.
 */
package com.ralveza.bspt.module.page.fragment

import android.app.Dialog
import navigation.Navigator

/**
 * The GIF is ready: closes the loading dialog and opens the result screen with the video bean
 * (argument "video", read by PageEditViewModel.handleArguments).
 */
internal fun onConvertFinish(dialog: Dialog?, fragment: VideoWorkFragment) {
    dialog?.dismiss()
    // The check comes after the dismiss so the dialog still closes; Navigator's requireContext
    // would throw for a detached fragment.
    if (!fragment.isAdded) return
    Navigator(fragment).put("video", fragment.videoBean).startFragment(VideoWorkShowFragment::class.java)
}
