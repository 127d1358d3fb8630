package com.ralveza.bspt.module.page.fragment;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.Nullable;

/**
 * 选项卡组件监听事件
 */
public final class ImageWorkTabListener implements TabLayout.OnTabSelectedListener {

    /**
     * Position 0 sets mIsImageOrText (the image panel); the text box shows only on position 1, so a null tab
     * clears the flag and hides the box.
     */
    public final ImageWorkFragment fragment;

    /*
     * 选项卡未选择时调用
     */
    @Override
    public final void onTabUnselected(@Nullable TabLayout.Tab tab) {

    }

    /*
     * 选项卡再次选择时调用
     */
    @Override
    public final void onTabReselected(@Nullable TabLayout.Tab tab) {


    }

    /*
     * 选项卡选择时调用
     */
    @Override
    public final void onTabSelected(@Nullable TabLayout.Tab tab) {
        // 触发切换显示
        fragment.getViewModel().getMIsImageOrText().setValue(tab != null && tab.getPosition() == 0);
        fragment.getMViewBinding().content.setViewGone(tab == null || tab.getPosition() != 1);
    }

    public ImageWorkTabListener(ImageWorkFragment imageWorkFragment) {
        this.fragment = imageWorkFragment;
    }
}
