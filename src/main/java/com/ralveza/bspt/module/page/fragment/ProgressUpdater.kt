/*
 * A Runnable that logs a progress fraction and writes it as a percentage into the view model's
 * loading text.
 */
package com.ralveza.bspt.module.page.fragment

import logging.AppLogger

internal class ProgressUpdater(
    private val progress: Float,
    private val fragment: VideoWorkFragment
) :
    Runnable {
    override fun run() {
        AppLogger.log("onProgress" + progress)
        // The fraction is multiplied by 100 and concatenated as a Float, so 0.5 shows as 50.0%.
        fragment.viewModel.mLoadingText.value = "当前进度" + progress * 100 + "%"
    }
}
