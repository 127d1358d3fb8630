/*
 * Loads a chosen video into the video fragment. It marks the video as shown, sets the clip to
 * start at 0, sets the slider range to 0 through the duration, and plays the source on a loop.
 */
package com.ralveza.bspt.module.page.fragment

import android.net.Uri
import com.mx.video.beans.MXPlaySource

class SetVideoSource(
    private val fragment: VideoWorkFragment
): (String,Long) -> Unit  {
    override fun invoke(videoUrl:String,duration:Long) {
        fragment.viewModel.mIsShowVideo.value = true
        fragment.videoBean.startTime = 0F
        // The clip length is capped at 5: a duration of 12 gives 5, and a duration of 3 gives 3.
        fragment.videoBean.catTime = if (duration > 5) 5F else duration.toFloat()
        fragment.mViewBinding.bar1.setUnit("0s", "${duration}s")
        fragment.mViewBinding.bar1.setMaxValue(duration.toInt())
        fragment.mViewBinding.bar1.setMinValue(0)
        fragment.mViewBinding.bar1.setMax(duration.toInt())
        fragment.mViewBinding.mxVideoStd.setSource(
            MXPlaySource(Uri.parse(videoUrl), "", isLooping = true)
        )
        fragment.mViewBinding.mxVideoStd.startPlay()
    }

}
