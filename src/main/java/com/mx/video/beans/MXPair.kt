package com.mx.video.beans

/**
 * Two values kept together, e.g. the playing position and the duration in seconds.
 */
data class MXPair<A, B>(val first: A, val second: B)
