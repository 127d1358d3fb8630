/*
 * MXPlayerView sets these from user actions and player events; PREPARED, PLAYING and PAUSE mean a
 * prepared player exists.
 */
package com.mx.video.beans

/**
 * Player states, in the order a normal playback goes through them.
 */
enum class MXState {
    /** No source, or released. */
    IDLE,

    /** Source set, not started. */
    NORMAL,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSE,

    /** Reached the end (never with a looping source). */
    COMPLETE,
    ERROR
}
