/*
 * Shows a three-column grid of ImageBean items held in the images list, refreshed and paged
 * through RefreshListener and scrolled with TabSelectScrollListener, both given this fragment.
 * Tapping an item whose mType is false opens ShowImageFragment with the type, index, position,
 * page and the whole images list. Items whose mType is true are banner slots, filled when they are
 * bound. On resume the fragment either starts a refresh or resubmits images, depending on
 * autoRefresh; every item's mIsAction is set on resume and cleared on pause.
 */
package com.ralveza.bspt.module.page.fragment

import app.list.adapter.BindingViewHolder
import app.list.adapter.SingleLayoutListAdapter
import app.list.adapter.ViewPairListener
import app.ads.BannerAdManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.list.ListItemDiffCallback
import com.ahzy.common.AdControl
import com.ahzy.common.util.VipUtils
import com.ralveza.bspt.BR
import com.ralveza.bspt.R
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.databinding.FragmentTabSelectBinding
import com.ralveza.bspt.module.base.MYBaseFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import navigation.Navigator

class TabSelectFragment : MYBaseFragment<FragmentTabSelectBinding, PageEditViewModel>(), View.OnClickListener {

    override val viewModel by viewModel<PageEditViewModel>()
    val images = ArrayList<ImageBean>()
    /**
     * Read in onResume: when true a refresh is started; when false the images already held are
     * resubmitted without reloading.
     */
    var autoRefresh = true
    /**
     * Starts at 1 and is passed as an Int to ShowImageFragment along with the clicked position.
     */
    var page = 1
    val pageSize = 24
    /**
     * The default applies only when arguments exist but lack the key; with no arguments at all the
     * value is null.
     */
    val index: String? by lazy { arguments?.getString("index", "搞笑表情") }
    val type: String? by lazy { arguments?.getString("type", "emotion_gif") }
    val adapter: SingleLayoutListAdapter<ImageBean> =
        object : SingleLayoutListAdapter<ImageBean>(
            BR.bean, 476, ListItemDiffCallback(), object :
                ViewPairListener<ImageBean> {
                override fun onItemClick(itemView: View, view: View, item: ImageBean, position: Int) {
                    // Banner slots ignore taps, so only image items open the viewer.
                    if (!item.mType) {
                        val starter = Navigator(requireActivity())
                        starter.put("type", type)
                        starter.put("index", index)
                        // The position is sent as a String, while page goes as an Int.
                        starter.put("postion", position.toString())
                        starter.put("page", page)
                        starter.put("images", images)
                        starter.startFragment(ShowImageFragment::class.java)
                    }
                }
            }) {

            override fun getItemLayoutId(): Int {
                // Any type other than exactly "emotion" uses the tab1 layout, including null and
                // the default "emotion_gif".
                return if (type != "emotion") R.layout.item_tab1_image else R.layout.item_tab2_image
            }

            override fun getItemCount(): Int {
                // The count is read from images itself rather than from the list given to
                // submitList.
                return images.size
            }

            override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // Items with mType true hold a banner. It loads only for non-VIP users, when
                // AdControl.shouldHideAd is false and the "ad_banner_list_gif" switch is on.
                if (images.isNotEmpty() && images[position].mType) {
                    if (!VipUtils.isVip() && !AdControl.shouldHideAd(requireContext())) {
                        val adContent = holder.binding.root.findViewById<FrameLayout>(R.id.ad_content)
                        if (VipUtils.isAdOpen("ad_banner_list_gif") && !VipUtils.isVip()) {
                            BannerAdManager(requireActivity()).loadBanner(adContent)
                        }
                    }
                }
            }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = viewModel
        // Three spans per row; the span each item takes is decided by TabSpanSizeLookup.
        val gridLayoutManager = GridLayoutManager(requireActivity(), 3)
        gridLayoutManager.spanSizeLookup = TabSpanSizeLookup(this)
        mViewBinding.recyclerView.layoutManager = gridLayoutManager
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.recyclerView.addOnScrollListener(TabSelectScrollListener(this))
        // Header and footer are both tinted with color_primary so the refresh and load-more
        // indicators match.
        mViewBinding.header.setEnableLastTime(false)
        mViewBinding.header.setFinishDuration(100)
        mViewBinding.header.setAccentColor(requireActivity().getColor(R.color.color_primary))
        mViewBinding.footer.setAccentColor(requireActivity().getColor(R.color.color_primary))
        mViewBinding.refresh.setOnRefreshLoadMoreListener(RefreshListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Closes any refresh still showing before deciding whether to start a new one.
        mViewBinding.refresh.finishRefresh()
        // Every item is marked active while the page is visible; onPause clears the flag again.
        images.map { item ->
            item.mIsAction.set(true)
        }
        if (autoRefresh) {
            // Called with 200 as its argument; this starts a refresh instead of showing the cached
            // images.
            mViewBinding.refresh.autoRefresh(200)
        } else {
            // Shows the images kept from earlier loads without fetching again.
            adapter.submitList(images)
        }
    }

    override fun onPause() {
        super.onPause()
        images.map { item ->
            item.mIsAction.set(false)
        }
    }

    override fun onClick(v: View?) {
    }
}
