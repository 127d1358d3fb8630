package com.mx.video.beans

/**
 * How the video frame fills the player.
 */
enum class MXScale {
    /** Whole frame visible, aspect ratio kept (black bars where needed). */
    CENTER,

    /** Frame covers the player, aspect ratio kept, the overflow is cut off. */
    CENTER_CROP,

    /** Frame stretched to the player's size. */
    FILL_PARENT
}
