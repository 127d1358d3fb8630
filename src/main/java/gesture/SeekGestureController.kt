package gesture

import com.mx.video.beans.MXConfig
import com.mx.video.beans.MXPair
import com.mx.video.beans.MXState
import com.mx.video.utils.ObservableValue
import com.mx.video.utils.TimeFormatter
import com.mx.video.views.SpeedListenerConfig

/**
 * Subclasses must also implement SpeedListenerConfig. Each step does nothing unless the source can
 * seek and the state is PLAYING.
 */
abstract class SeekGestureController(
    val config: MXConfig,
    val positionHolder: ObservableValue<MXPair<Float, Float>>
) : GestureHandler {

    final override fun onGestureUpdate(normalizedDelta: Float) {
        if (!config.sourceCanSeek()) return
        if (config.state.value != MXState.PLAYING) return
        val holder = positionHolder.value
        val duration = holder.second.toInt()
        // A full swipe moves at most 120, or the whole duration if it is shorter
        val limited = Math.min(120, duration)
        // E.g. position 30, duration 200, delta 0.5 gives 30+60=90; negative delta seeks
        // back, and the result is clamped to 0..duration.
        var target = holder.first.toInt() + (limited * normalizedDelta).toInt()
        if (target < 0) target = 0
        if (target > duration) target = duration
        val viewSet = (this as SpeedListenerConfig).videoContext.viewSet
        viewSet.seekPositionText.value.text = TimeFormatter.format(target)
        viewSet.seekDurationText.value.text = TimeFormatter.format(duration)
        viewSet.seekProgressBar.value.progress = target
    }

    /**
     * Same arithmetic as onGestureUpdate, so the final seek lands on the last previewed target.
     */
    final override fun onGestureEnd(normalizedDelta: Float) {
        if (!config.sourceCanSeek()) return
        if (config.state.value != MXState.PLAYING) return
        val holder = positionHolder.value
        val duration = holder.second.toInt()
        val limited = Math.min(120, duration)
        var target = holder.first.toInt() + (limited * normalizedDelta).toInt()
        if (target < 0) target = 0
        if (target > duration) target = duration
        val videoContext = (this as SpeedListenerConfig).videoContext
        val viewSet = videoContext.viewSet
        viewSet.setVisible(viewSet.seekLayout.value, false)
        videoContext.player.seekTo(target)
        // Shows loading, then restarts the timer and the ticker that onGestureBegin stopped.
        videoContext.videoView.loading.show()
        videoContext.timer.start()
        videoContext.ticker.start()
    }

    final override fun onGestureBegin() {
        if (!config.sourceCanSeek()) return
        if (config.state.value != MXState.PLAYING) return
        val videoContext = (this as SpeedListenerConfig).videoContext
        videoContext.controlsVisible.updateValue(false)
        val ticker = videoContext.ticker
        synchronized(ticker) {
            ticker.running = false
        }
        // Pause progress updates while the user swipes, so the start position stays put
        videoContext.timer.stop()
        val viewSet = videoContext.viewSet
        viewSet.setVisible(viewSet.seekLayout.value, true)
    }

    final override fun release() {}
}
