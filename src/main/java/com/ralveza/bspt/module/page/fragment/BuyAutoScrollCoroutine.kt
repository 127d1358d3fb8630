/*
 * Scrolls the fragment's roll list up by one pixel every 5 milliseconds, without end, until the
 * calling coroutine is cancelled.
 */
package com.ralveza.bspt.module.page.fragment

import com.ralveza.bspt.databinding.FragmentBuyBinding
import kotlinx.coroutines.delay

class BuyAutoScrollCoroutine(
    private val fragment: BuyFragment,

){
    suspend fun scroll() {
        delay(5)
        while (true) {
            fragment.mViewBinding.recyclerViewRoll.scrollBy(0, -1)
            delay(5)
        }
    }
}
