/*
 * Supplies item_left_tab as the row layout for TabSelectBean items and hands the BR.bean binding
 * id, a fixed integer, the diff callback and the click listener to SingleLayoutListAdapter.
 */
package com.ralveza.bspt.module.page.fragment;

import app.list.adapter.SingleLayoutListAdapter;
import com.ahzy.base.arch.list.ListItemDiffCallback;
import com.ralveza.bspt.BR;
import com.ralveza.bspt.R;
import com.ralveza.bspt.data.bean.TabSelectBean;

public final class LeftTabAdapter extends SingleLayoutListAdapter<TabSelectBean> {
    @Override
    public final int getItemLayoutId() {
        return R.layout.item_left_tab;
    }

    public LeftTabAdapter(ListItemDiffCallback listItemDiffCallback, Tab2ItemClickListener itemClickListener) {
        super(BR.bean, 476, listItemDiffCallback, itemClickListener);
    }
}
