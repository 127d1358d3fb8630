/*
 * Watches TabSelectFragment's list. It sets every image's mIsAction flag to false while the list
 * is being dragged or settling, sets it back to true when scrolling stops, and logs each scroll
 * callback.
 */
package com.ralveza.bspt.module.page.fragment

import androidx.recyclerview.widget.RecyclerView
import logging.AppLogger

internal class TabSelectScrollListener(private val fragment: TabSelectFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        AppLogger.log("onScrollStateChanged, recyclerView: $recyclerView, newState: $newState")
        when (newState) {
            // Only dragging and settling clear the flag; the idle state, and any other state,
            // falls to the else branch and sets it.
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> fragment.images.forEach { it.mIsAction.set(false) }
            else -> fragment.images.forEach { it.mIsAction.set(true) }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // onScrolled only logs the offsets, and it fires for each scroll step.
        AppLogger.log("onScrolled, recyclerView: $recyclerView, dx: $dx, dy: $dy")
    }
}
