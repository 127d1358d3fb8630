/*
 * Handles a tap on a font entry. Every font's flag is cleared before the tapped one is set, so one
 * entry stays selected, and the preview font changes only when text exists.
 */
package com.ralveza.bspt.module.page.fragment

import android.view.View
import app.list.adapter.ViewPairListener
import binding.setFontType
import com.ralveza.bspt.data.bean.FontBean

class FontItemClickListener(private val fragment: ImageWorkFragment) :
    ViewPairListener<FontBean> {
    override fun onItemClick(itemView: View, view: View, item: FontBean, position: Int) {
        fragment.viewModel.fontList.forEach {
            it.fontSelect.set(false)
        }
        item.fontSelect.set(true)
        if (!fragment.mViewBinding.content.textView.text.isNullOrEmpty()) {
            // fontIndex is passed as a string to the setFontType binding helper.
            fragment.mViewBinding.content.textView.setFontType(item.fontIndex.toString())
        }
    }
}
