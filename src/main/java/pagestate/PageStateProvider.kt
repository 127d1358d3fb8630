/*
 * SplashAdListenerAdapter shows a loaded splash only when this answers PageState.FOREGROUND.
 */
package pagestate

import com.ahzy.topon.module.common.PageState

/**
 * A page (activity or fragment) that tells ads whether it is on screen, so an ad that finishes
 * loading in the background is not shown.
 */
interface PageStateProvider {
    fun currentPageState(): PageState
}
