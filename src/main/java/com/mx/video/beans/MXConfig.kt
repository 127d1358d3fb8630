/*
 * Groups one player's options and live state as ObservableValue fields that MXPlayerView observes,
 * plus a plain duration that it sets from the player. Options default to on, scale to CENTER and
 * state to IDLE.
 */
package com.mx.video.beans

import com.mx.video.utils.ObservableValue

/**
 * Options and live state of one player. Options are set with `updateValue(..)`; the player view
 * observes them and updates its views at once.
 */
class MXConfig {
    /** The full-screen button may switch the player to full screen. */
    val canFullScreen = ObservableValue(true)
    /**
     * Takes effect only together with canFullScreen; the button shows only when both are true.
     */
    val showFullScreenButton = ObservableValue(true)

    /** The clock in the top bar. */
    val canShowSystemTime = ObservableValue(true)

    /** The thin progress line at the bottom while the controls are hidden. */
    val canShowBottomSeekBar = ObservableValue(true)
    /**
     * Controls the battery icon in the top bar.
     */
    val canShowBatteryImg = ObservableValue(true)

    /** Hide the play button while no source is set. */
    val hidePlayBtnWhenNoSource = ObservableValue(true)

    /** Horizontal swipes seek, vertical swipes set brightness (left half) and volume (right half). */
    val gestureEnable = ObservableValue(true)

    val scale = ObservableValue(MXScale.CENTER)
    val source = ObservableValue<MXPlaySource?>(null)
    val state = ObservableValue(MXState.IDLE)
    val isFullScreen = ObservableValue(false)

    /** Video frame size in pixels (0, 0 until known). */
    val videoSize = ObservableValue(MXPair(0, 0))

    /** Duration of the prepared source in seconds; 0 while unknown. */
    var duration = 0

    /**
     * Seeking needs a prepared source with a known length.
     */
    fun sourceCanSeek(): Boolean {
        // A live stream reports duration 0, so it can never seek, even while PLAYING.
        if (duration <= 0) return false
        return when (state.value) {
            // These states have a prepared player; NORMAL, PREPARING, IDLE and ERROR do not.
            MXState.PREPARED, MXState.PLAYING, MXState.PAUSE, MXState.COMPLETE -> true
            else -> false
        }
    }
}
