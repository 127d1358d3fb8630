/*
 * Groups an activity, its page-state provider, an insertion-ordered page set and a pending flag,
 * and builds a RewardEventListener over itself.
 */
package app.reward

import android.app.Activity
import pagestate.PageStateProvider

class ActivityPageHelper(
    @JvmField val activity: Activity,
    pageStateProvider: PageStateProvider
) {
    val pageSet = LinkedHashSet<Any>()
    @JvmField var pending = false

    @JvmField val pageStateProvider: PageStateProvider = pageStateProvider

    @JvmField val eventListener = RewardEventListener(
        this
    )
}
