/*
 * Drives the editing screen that pairs a picture preview with overlay text. onActivityCreated
 * wires up two tabs, an image grid filled in the background, a font list and a color list. Each
 * adapter owns a click listener built with this fragment. Those listeners read viewModel and
 * mViewBinding only when tapped, which happens after the view exists, so creating them at field
 * initialization is fine. hide and show come from MyRelativeLayout.VisibilityListener and move the
 * soft keyboard for the input field.
 */
package com.ralveza.bspt.module.page.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ads.BannerAdManager
import com.ahzy.base.arch.list.ListItemDiffCallback
import com.ahzy.common.util.VipUtils
import com.google.android.material.tabs.TabLayout
import com.ralveza.bspt.R
import com.ralveza.bspt.data.bean.ImageBean
import com.ralveza.bspt.databinding.FragmentImageWorkBinding
import com.ralveza.bspt.module.base.MYBaseFragment
import com.ralveza.bspt.module.page.vm.PageEditViewModel
import com.ralveza.bspt.module.view.MyRelativeLayout
import decoration.SpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import v4.DensityUtils
import v4.StatusBarUtil

class ImageWorkFragment : MYBaseFragment<FragmentImageWorkBinding, PageEditViewModel>(),
    MyRelativeLayout.VisibilityListener {
    override val viewModel by viewModel<PageEditViewModel>()
    val images = arrayListOf<ImageBean>()
    val imageAdapter = ImageAdapter(
        ListItemDiffCallback(), ImageItemClickListener(this)
    )
    private val colorAdapter = ColorAdapter(
        ListItemDiffCallback(), ColorItemClickListener(this)
    )
    private val fontAdapter = FontAdapter(
        ListItemDiffCallback(), FontItemClickListener(this)
    )

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Clears focus, then hides the keyboard only while the input still has a window token, because
     * hideSoftInputFromWindow needs an attached window.
     */
    override fun hide() {
        mViewBinding.input.clearFocus()
        val windowToken = mViewBinding.input.windowToken
        val viewContext = mViewBinding.input.context
        if (windowToken != null && viewContext != null) {
            (viewContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Focuses the input and asks the input method to show the keyboard for it. Flag 0 requests a
     * normal show, not a forced one.
     */
    override fun show() {
        mViewBinding.input.requestFocus()
        mViewBinding.input?.let {
            val inputMethodManager =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            it.requestFocus()
            inputMethodManager.showSoftInput(it, 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(requireActivity())

        StatusBarUtil.setLightMode(requireActivity())

        // Setting lifecycleOwner lets LiveData expressions in the layout refresh. The page and vm
        // variables expose this fragment and the view model to the layout.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.vm = viewModel


        // 设置自定义的Tab
        // 初始化TabLayout
        val customTabView: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.tab_custom, null)
        customTabView.findViewById<ImageView>(R.id.image)
            .setImageDrawable(requireActivity().getDrawable(R.drawable.ic_tab_image))
        customTabView.findViewById<TextView>(R.id.text).text = "图片"

        // Tab order must match the panels, because ImageWorkTabListener uses tab.position: 0 is
        // images, 1 is text.
        mViewBinding.tabLayout.addTab(mViewBinding.tabLayout.newTab().setCustomView(customTabView))
        val customTabView2: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.tab_custom, null)
        customTabView2.findViewById<ImageView>(R.id.image)
            .setImageDrawable(requireActivity().getDrawable(R.drawable.ic_tab_text))
        customTabView2.findViewById<TextView>(R.id.text).text = "文字"

        mViewBinding.tabLayout.addTab(mViewBinding.tabLayout.newTab().setCustomView(customTabView2))
        mViewBinding.tabLayout.addOnTabSelectedListener(ImageWorkTabListener(this))


        // This second listener only restyles labels. The selected tab gets R.color.text in bold
        // and the unselected one gets R.color.text_666 in normal weight. It runs alongside
        // ImageWorkTabListener.
        mViewBinding.tabLayout.addOnTabSelectedListener(@SuppressLint("Recycle")

        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val textView = it.findViewById<TextView>(R.id.text)
                    textView.setTextColor(requireActivity().getColor(R.color.text))
                    textView.setTypeface(null, Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val textView = it.findViewById<TextView>(R.id.text)
                    textView.setTextColor(requireActivity().getColor(R.color.text_666))
                    textView.setTypeface(null, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The observation is tied to the activity's lifecycle rather than the fragment's, and
        // SetTextLambda receives each new subtitle value.
        viewModel.subtitle.observe(requireActivity(), Observer(SetTextLambda(this)::invoke))


        mViewBinding.recyclerView.adapter = imageAdapter

        // Spacing is converted from 8 dp to pixels, so the gaps keep the same physical size across
        // screen densities.
        val imageSpacing = DensityUtils.dpToPx(8, requireContext())
        val imageItemDecoration = SpacingItemDecoration(4, imageSpacing)
        mViewBinding.recyclerView.addItemDecoration(imageItemDecoration)

        // Runs on IO. EmotionResultHandler puts the work tile first, which ImageItemClickListener
        // treats as the gallery picker, then the templates.
        viewModel.launch(Dispatchers.IO) {
            loadEmotions(this@ImageWorkFragment)
        }

        mViewBinding.recyclerViewFonts.adapter = fontAdapter
        // The adapters get copies through toList, so later changes to fontList or colorList reach
        // the screen only if the lists are resubmitted. Selection flags change in place on the
        // shared beans instead.
        fontAdapter.submitList(viewModel.fontList.toList())
        // Makes this fragment the click target of the included content layout.
        mViewBinding.content.setOnClick(this)

        mViewBinding.recyclerViewColor.adapter = colorAdapter
        colorAdapter.submitList(viewModel.colorList.toList())

        // Color swatches use a 5 dp gap, converted to pixels like the image grid's.
        val colorSpacing = DensityUtils.dpToPx(5, requireContext())
        val colorItemDecoration = SpacingItemDecoration(10, colorSpacing)
        mViewBinding.recyclerViewColor.addItemDecoration(colorItemDecoration)


        // The banner loads only when the ad_banner_show_gif switch is open and the user is not
        // VIP.
        if (VipUtils.isAdOpen("ad_banner_show_gif") && !VipUtils.isVip()) {
            BannerAdManager(requireActivity()).loadBanner(mViewBinding.bannerContent)
        }
    }
}
