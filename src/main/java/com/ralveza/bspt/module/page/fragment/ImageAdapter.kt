/*
 * Binds each ImageBean into R.layout.item_work_image through the bean binding variable, and sends
 * taps to ImageItemClickListener, which treats position 0 differently.
 */
package com.ralveza.bspt.module.page.fragment

import app.list.adapter.SingleLayoutListAdapter
import com.ahzy.base.arch.list.ListItemDiffCallback
import com.ralveza.bspt.BR
import com.ralveza.bspt.R
import com.ralveza.bspt.data.bean.ImageBean

class ImageAdapter(
    diffCallback: ListItemDiffCallback<ImageBean>, clickListener: ImageItemClickListener
) : SingleLayoutListAdapter<ImageBean>(
    BR.bean, 476, diffCallback, clickListener
) {
    override fun getItemLayoutId(): Int = R.layout.item_work_image
}
