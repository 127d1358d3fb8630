/*
 * Binds each ColorListBean into R.layout.item_color through the bean binding variable, diffing
 * with the given callback and sending taps to the ColorItemClickListener passed in.
 */
package com.ralveza.bspt.module.page.fragment

import app.list.adapter.SingleLayoutListAdapter
import com.ahzy.base.arch.list.ListItemDiffCallback
import com.ralveza.bspt.BR
import com.ralveza.bspt.R
import com.ralveza.bspt.data.bean.ColorListBean

class ColorAdapter(
    diffCallback: ListItemDiffCallback<ColorListBean>,
    clickListener: ColorItemClickListener
)  : SingleLayoutListAdapter<ColorListBean>(
    BR.bean, 476, diffCallback, clickListener
) {
    override fun getItemLayoutId(): Int = R.layout.item_color
}
