package com.ralveza.bspt.module.page.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格列表的跨距计算：mType 为 true 的项占满三列，其余占一列
 */
public final class TabSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final TabSelectFragment fragment;

    @Override
    public final int getSpanSize(int position) {
        // isEmpty short-circuits, so an empty list answers 1 without calling get(position).
        return fragment.getImages().isEmpty() || !fragment.getImages().get(position).getMType() ? 1 : 3;
    }

    public TabSpanSizeLookup(TabSelectFragment tabSelectFragment) {
        this.fragment = tabSelectFragment;
    }
}
