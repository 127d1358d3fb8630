package app.reward

import android.app.Activity
import pagestate.PageStateProvider

/**
 * Holds an activity and its page state; the reward listener is given this helper as its owner.
 */
class ActivityPageHelper(
    val activity: Activity,
    pageStateProvider: PageStateProvider
) {
    val pageSet = LinkedHashSet<Any>()
    var pending = false

    val pageStateProvider: PageStateProvider = pageStateProvider

    /**
     * Built last, so the listener's constructor already sees pageSet, pending and
     * pageStateProvider set.
     */
    val helper = RewardEventListener(
        this
    )
}
