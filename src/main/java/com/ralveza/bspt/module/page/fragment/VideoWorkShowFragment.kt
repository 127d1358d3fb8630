/*
 * Sets up a video display fragment that uses a PageEditViewModel obtained through Koin. Once the
 * activity is created, it sets up the status bar and the navigation bar margin. It then binds the
 * fragment, the view model and the lifecycle owner to the layout for data binding, and loads a
 * native ad under the key video_image into the ad view.
 */
package com.ralveza.bspt.module.page.fragment

import android.os.Bundle
import com.ralveza.bspt.databinding.FragmentVideoShowBinding
import com.ralveza.bspt.module.base.MYBaseFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.utils.MediaUtils
import org.koin.android.viewmodel.ext.android.viewModel
import v4.initNavigationBarMargin
import v4.initStatusBar

class VideoWorkShowFragment : MYBaseFragment<FragmentVideoShowBinding, PageEditViewModel>() {
    override val viewModel: PageEditViewModel by viewModel()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().initStatusBar()

        requireActivity().initNavigationBarMargin()
        mViewBinding.apply {
            lifecycleOwner = this@VideoWorkShowFragment
            page = this@VideoWorkShowFragment
            vm = viewModel
        }

        //加载原生广告
        MediaUtils.loadNativeAd(
            mViewBinding.adView,
            "video_image",
            requireActivity()
        )
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
