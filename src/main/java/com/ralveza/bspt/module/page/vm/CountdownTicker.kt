package com.ralveza.bspt.module.page.vm

import kotlin.random.Random
import kotlinx.coroutines.delay

// Decreases the countdown by each randomly chosen delay, restarting the hour when it runs out.
suspend fun VipPromoViewModel.countdownTicker() {
    var tick = Random.nextLong(10, 50)
    delay(tick)
    while (true) {
        // countDown is given a value when the view model is built.
        val old = countDown.value!!
        val new = old - tick
        // At or below zero it restarts at one hour minus 1 ms, which is 3,599,999 ms.
        if (new <= 0L) {
            countDown.value = 1 * 60 * 60 * 1000 - 1L
        } else {
            countDown.value = new
        }
        tick = Random.nextLong(10, 50)
        delay(tick)
    }
}
