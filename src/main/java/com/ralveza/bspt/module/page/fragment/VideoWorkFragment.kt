/*
 * Hosts a video player and a two-thumb range bar spanning 0 to 60 seconds; when the user lets go
 * of a thumb, the chosen start and length are stored in videoBean and the bar labels show the
 * selected ends. The player follows the fragment lifecycle: it is started in onStart, paused in
 * both onPause and onStop, and released in onDestroy.
 */
package com.ralveza.bspt.module.page.fragment

import android.os.Bundle
import cn.bar.DoubleHeadedDragonBar
import com.ralveza.bspt.data.bean.VideoBean
import com.ralveza.bspt.databinding.FragmentVideoWorkBinding
import com.ralveza.bspt.module.base.MYBaseFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import logging.AppLogger
import org.koin.android.viewmodel.ext.android.viewModel
import v4.StatusBarUtil

class VideoWorkFragment : MYBaseFragment<FragmentVideoWorkBinding, PageEditViewModel>() {

    override val viewModel by viewModel<PageEditViewModel>()

    /**
     * Built on first access; holds the selected clip start and length from the bar callback.
     */
    val videoBean: VideoBean by lazy { VideoBean() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(requireActivity())
        StatusBarUtil.setLightMode(requireActivity())
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = viewModel

        // Initial labels show the full 0s to 60s range before any drag.
        mViewBinding.bar1.setUnit("0s", "60s")
        mViewBinding.bar1.setMinValue(0)
        mViewBinding.bar1.setMaxValue(60)
        mViewBinding.bar1.setMax(60)

        mViewBinding.bar1.setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack() {
            // For example, min 5.4 and max 20.9 give startTime 5.4 and catTime 15.5, with labels
            // "5s" and "20s" because toInt truncates.
            override fun onEndTouch(min: Float, max: Float) {
                videoBean.startTime = min
                videoBean.catTime = max - min
                mViewBinding.bar1.setUnit("${min.toInt()}s", "${max.toInt()}s")
                AppLogger.log("onMove, min: $min, max: $max")
            }
        })
    }

    override fun onStart() {
        super.onStart()
        mViewBinding.mxVideoStd.onStart()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the fragment is destroyed; onStart would then act on a released
        // player.
        mViewBinding.mxVideoStd.release()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mxVideoStd.pausePlay()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Pausing again here covers paths where onStop is reached without playback having been
        // paused.
        mViewBinding.mxVideoStd.pausePlay()
    }
}
