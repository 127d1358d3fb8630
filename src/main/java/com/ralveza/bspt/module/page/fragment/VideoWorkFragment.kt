package com.ralveza.bspt.module.page.fragment

import android.os.Bundle
import cn.bar.DoubleHeadedDragonBar
import com.ralveza.bspt.data.bean.VideoBean
import com.ralveza.bspt.databinding.FragmentVideoWorkBinding
import com.ralveza.bspt.module.base.MYBaseFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import logging.AppLogger
import org.koin.android.viewmodel.ext.android.viewModel
import v4.StatusBarHelper

class VideoWorkFragment : MYBaseFragment<FragmentVideoWorkBinding, PageEditViewModel>() {

    private val viewModel by viewModel<PageEditViewModel>()

    val videoBean: VideoBean by lazy { VideoBean() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarHelper.translucent(requireActivity())
        StatusBarHelper.setLightMode(requireActivity())
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = provideViewModel()

        // The labels start at "0s" and "60s" to match the 0–60 range set below.
        val bar1 = binding.bar1
        bar1.B = "0s"
        bar1.C = "60s"
        bar1.invalidate()
        binding.bar1.setMinValue(0)
        binding.bar1.setMaxValue(60)
        binding.bar1.setMax(60)

        binding.bar1.setCallBack(object : DoubleHeadedDragonBar.a_2 {
            // The selected range becomes a start offset plus a length. For example, min 5 and max
            // 20 give startTime 5 and catTime 15.
            override fun a(min: Float, max: Float) {
                videoBean.startTime = min
                videoBean.catTime = max - min
                val bar = binding.bar1
                // toInt truncates, so 12.7 is shown as "12s".
                bar.B = "${min.toInt()}s"
                bar.C = "${max.toInt()}s"
                bar.invalidate()
                AppLogger.log("onMove, min: $min, max: $max")
            }
        })
    }

    override fun onStart() {
        super.onStart()
        binding.mxVideoStd.onStart()
    }


    override fun provideViewModel(): PageEditViewModel {
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mxVideoStd.r()
    }

    override fun onPause() {
        super.onPause()
        // The same call runs in both onPause and onStop.
        binding.mxVideoStd.q()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding.mxVideoStd.q()
    }
}
