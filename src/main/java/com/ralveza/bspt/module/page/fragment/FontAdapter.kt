/*
 * Binds each FontBean into R.layout.item_font through the bean binding variable, with the given
 * diff callback and a FontItemClickListener handling taps.
 */
package com.ralveza.bspt.module.page.fragment

import app.list.adapter.SingleLayoutListAdapter
import com.ahzy.base.arch.list.ListItemDiffCallback
import com.ralveza.bspt.BR
import com.ralveza.bspt.R
import com.ralveza.bspt.data.bean.FontBean

class FontAdapter(
    diffCallback: ListItemDiffCallback<FontBean>,
    clickListener: FontItemClickListener
) : SingleLayoutListAdapter<FontBean>(
    BR.bean, 476, diffCallback, clickListener
) {
    override fun getItemLayoutId(): Int = R.layout.item_font
}
