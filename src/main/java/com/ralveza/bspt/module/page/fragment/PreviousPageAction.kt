/*
 * Moves ShowImageFragment's view pager back one image, or shows a toast when the current position
 * is already zero.
 */
package com.ralveza.bspt.module.page.fragment

import toast.ToastUtils

internal class PreviousPageAction(private val fragment: ShowImageFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.currentPosition != 0) {
            // The prefix decrement stores the new position on the fragment before the pager is
            // moved to it.
            fragment.mViewBinding.viewPager.setCurrentItem(--fragment.currentPosition)
        } else {
            ToastUtils.show(
                fragment,
                "已经是第一个了",
            )
        }
    }
}
