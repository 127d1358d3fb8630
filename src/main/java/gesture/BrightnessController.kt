/*
 * Turns a vertical gesture into screen brightness on a 0..100 scale. Begin records the current
 * level and shows the volume/brightness overlay. Update and end add a scaled delta to that saved
 * level, clamp it and apply it, and end hides the overlay without calling onBrightnessChanged.
 * Implementers must also be BrightnessMonitorConfig, since each step casts this to reach the video
 * context.
 */
package gesture

import android.content.Context
import com.mx.video.MxVideoStrings
import com.mx.video.utils.BrightnessUtil
import com.mx.video.views.BrightnessMonitorConfig

abstract class BrightnessController(context: Context) : GestureHandler {
    val brightnessUtil = BrightnessUtil(context)
    val maxBrightness = 100
    var savedBrightness = 0

    final override fun onGestureBegin() {
        savedBrightness = brightnessUtil.getBrightness()
        val videoContext = (this as BrightnessMonitorConfig).videoContext
        val viewSet = videoContext.viewSet
        viewSet.setVisible(viewSet.volumeBrightnessLayout.value, true)
        videoContext.viewSet.volumeBrightnessTitle.value.setText(MxVideoStrings.mx_video_brightness)
        onBrightnessChanged(savedBrightness, maxBrightness)
    }

    final override fun onGestureUpdate(normalizedDelta: Float) {
        // A delta of 1.0 spans 150 points, so saved 40 and delta 0.2 give 40+30 = 70; the result
        // is clamped to 0..100.
        var brightness = savedBrightness + ((maxBrightness) * normalizedDelta * 1.5).toInt()
        if (brightness < 0) brightness = 0
        if (brightness > maxBrightness) brightness = maxBrightness
        brightnessUtil.setBrightness(brightness)
        onBrightnessChanged(brightness, maxBrightness)
    }

    final override fun onGestureEnd(normalizedDelta: Float) {
        var brightness = savedBrightness + (maxBrightness * normalizedDelta * 1.5).toInt()
        if (brightness < 0) brightness = 0
        if (brightness > maxBrightness) brightness = maxBrightness
        brightnessUtil.setBrightness(brightness)
        val viewSet = (this as BrightnessMonitorConfig).videoContext.viewSet
        viewSet.setVisible(viewSet.volumeBrightnessLayout.value, false)
    }

    final override fun release() {}

    abstract fun onBrightnessChanged(current: Int, max: Int)
}
