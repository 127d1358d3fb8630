/*
 * Moves ShowImageFragment's view pager forward one image, or shows a toast when the current
 * position is already the last image index.
 */
package com.ralveza.bspt.module.page.fragment

import toast.ToastUtils

internal class NextPageAction(private val fragment: ShowImageFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.currentPosition != fragment.viewModel.images.lastIndex) {
            // The prefix increment updates the fragment's currentPosition before the pager
            // receives it, so the two stay in step.
            fragment.mViewBinding.viewPager.setCurrentItem(++fragment.currentPosition)
        } else {
            ToastUtils.show(
                fragment,
                "已经是最后一个了",
            )
        }
    }
}
