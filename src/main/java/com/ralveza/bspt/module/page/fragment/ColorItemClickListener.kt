/*
 * Handles a tap on a color swatch. It clears every color's selection flag, marks the tapped one,
 * and recolors the preview text only when that text is not empty.
 */
package com.ralveza.bspt.module.page.fragment

import android.graphics.Color
import android.view.View
import app.list.adapter.ViewPairListener
import com.ralveza.bspt.data.bean.ColorListBean

class ColorItemClickListener(private val fragment:ImageWorkFragment)  :
    ViewPairListener<ColorListBean> {
    override fun onItemClick(itemView: View, view: View, item: ColorListBean, position: Int) {
        fragment.viewModel.colorList.forEach {
            it.mIsSelect.set(false)
        }
        item.mIsSelect.set(true)
        if(!fragment.mViewBinding.content.textView.text.isNullOrEmpty()){
            // Color.parseColor accepts strings such as "#FF0000" and throws
            // IllegalArgumentException for any string it cannot parse.
            fragment.mViewBinding.content.textView.setTextColor(Color.parseColor(item.color))
        }
    }
}
