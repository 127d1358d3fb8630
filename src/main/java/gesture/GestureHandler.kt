/*
 * Because the delta is a fraction, a handler maps it to its own range without knowing the view
 * size. For example, a swipe up over a quarter of the height gives 0.25, and a swipe across half
 * the width gives 0.5.
 */
package gesture

/**
 * One kind of swipe on the player (seek, brightness, volume). The player calls begin once the
 * swipe's direction is known, then update while the finger moves and end when it lifts. The
 * delta is the distance moved as a fraction of the player's width (horizontal) or height
 * (vertical, upwards positive). Every member does nothing by default.
 */
interface GestureHandler {
    fun onGestureBegin() {}

    fun onGestureUpdate(normalizedDelta: Float) {}

    fun onGestureEnd(normalizedDelta: Float) {}

    fun release() {}
}
