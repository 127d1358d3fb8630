/*
 * Shows the view model's images one per page in a ViewPager2, opening at viewModel.position. The
 * inline page callback keeps currentPosition in step with swipes. It also toggles the up and next
 * arrows against the start page and the last page, and requests an interstitial when the user is
 * more than five pages from the start. Pages whose item has mType set carry a banner that is bound
 * in onBindViewHolder.
 */
package com.ralveza.bspt.module.page.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.ads.BannerAdManager
import app.list.adapter.BindingViewHolder
import app.list.adapter.SingleLayoutListAdapter
import com.ahzy.base.arch.list.ListItemDiffCallback
import com.ahzy.common.AdControl
import com.ahzy.common.util.VipUtils
import com.ralveza.bspt.BR
import com.ralveza.bspt.R
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.databinding.FragmentShowBinding
import com.ralveza.bspt.module.base.MYBaseFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.utils.MediaUtils
import org.koin.android.viewmodel.ext.android.viewModel
import v4.StatusBarUtil

class ShowImageFragment : MYBaseFragment<FragmentShowBinding, PageEditViewModel>() {
    override val viewModel by viewModel<PageEditViewModel>()
    /**
     * Fixed when the pager opens. It is the reference point for arrow visibility and for the
     * five-page ad distance.
     */
    private var startPosition = 0
    var currentPosition = 0
    private var firstLoad = true
    /**
     * True while more pictures may be loaded when the last one is reached.
     */
    var canLoadMore = true
    /**
     * No click listener is passed, so taps on items are not handled here.
     */
    val imageAdapter = object :
        SingleLayoutListAdapter<ImageBean>(BR.bean, 508, ListItemDiffCallback(), null) {
        override fun onBindViewHolder(
            holder: BindingViewHolder<ViewDataBinding>, position: Int
        ) {
            super.onBindViewHolder(holder, position)
            // Only items with mType true get a banner. It loads into the item's ad_content frame
            // when the user is not VIP, AdControl does not hide ads, and ad_banner_list_gif is
            // open.
            if (viewModel.images.isNotEmpty() && (viewModel.images[position]).mType) {
                if (!VipUtils.isVip()) {
                    if (!AdControl.shouldHideAd(requireContext())) {
                        val contentLayout =
                            holder.binding.root.findViewById<FrameLayout>(R.id.ad_content)
                        if (VipUtils.isAdOpen("ad_banner_list_gif") && !VipUtils.isVip()) {
                            BannerAdManager(requireActivity()).loadBanner(
                                contentLayout
                            )
                        }
                    }
                }
            }
        }

        override fun getItemLayoutId(): Int = R.layout.item_show
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(requireActivity())
        StatusBarUtil.setLightMode(requireActivity())
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = viewModel

        // A null position falls back to 0, so the pager opens on the first image.
        startPosition = viewModel.position?.toInt() ?: 0

        mViewBinding.viewPager.adapter = imageAdapter
        // Submits a copy, so later changes to viewModel.images do not alter the adapter's list.
        imageAdapter.submitList(viewModel.images.toList())


        currentPosition = viewModel.position?.toInt() ?: 0

        mViewBinding.viewPager.currentItem = currentPosition


        // 监听页面切换事件
        mViewBinding.viewPager.registerOnPageChangeCallback(@SuppressLint("MissingSuperCall")

        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // 在页面滚动的过程中回调，position是当前页面的位置
            }

            // Leaving the start page shows both arrows, and returning to it hides only the up
            // arrow. On the last page the next arrow is hidden; for example, with 10 items,
            // position 9 hides it.
            override fun onPageSelected(position: Int) {
                if (startPosition != position) {
                    mViewBinding.upAction.visibility = View.VISIBLE
                    mViewBinding.nextAction.visibility = View.VISIBLE
                } else {
                    mViewBinding.upAction.visibility = View.GONE
                }
                if (!viewModel.images.isNullOrEmpty()) {
                    if (position == imageAdapter.itemCount - 1) {
                        mViewBinding.nextAction.visibility = View.GONE
                    }
                }
                // The current position follows swipes as well as the arrows.
                currentPosition = position

                // 在页面被选中时回调，position是当前选中页面的位置

                if (!viewModel.images.isNullOrEmpty()) {
                    // Distance is measured from the start page in either direction. Starting at
                    // 10, selecting page 4 (10 - 4 = 6) or page 16 (16 - 10 = 6) requests an
                    // interstitial. Every later selection that far away requests one again, gated
                    // by inter_show_gif, VIP status and AdControl.
                    if ((startPosition - position) > 5) {
                        if (VipUtils.isAdOpen("inter_show_gif") && !VipUtils.isVip()) {
                            if (!AdControl.shouldHideAd(requireContext())) {
                                MediaUtils.showInterstitialAd(
                                    "inter_show_gif", requireActivity(), this@ShowImageFragment, null
                                )
                            }
                        }
                    }
                    if (position - startPosition > 5) {
                        if (VipUtils.isAdOpen("inter_show_gif") && !VipUtils.isVip()) {
                            if (!AdControl.shouldHideAd(requireContext())) {
                                MediaUtils.showInterstitialAd(
                                    "inter_show_gif", requireActivity(), this@ShowImageFragment, null
                                )
                            }
                        }
                    }
                }
            }
        })


        // Reaching the last picture loads the next page.
        mViewBinding.viewPager.registerOnPageChangeCallback(ShowPageChangeCallback(this))

        // This request on opening is not gated here by the ad switch or the VIP checks used on
        // page changes.
        MediaUtils.showInterstitialAd("inter_show_gif", requireActivity(), this, null)


        // Loads a native ad into adView under the message_image key.
        MediaUtils.loadNativeAd(mViewBinding.adView, "message_image", requireActivity())
    }

}
