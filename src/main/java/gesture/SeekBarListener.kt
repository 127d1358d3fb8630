/*
 * Drives seeking from a SeekBar when the source can seek. User drags keep the position in
 * seekProgress and update the position text. Starting a drag stops the timer and the ticker, and
 * releasing the bar seeks the player there and restarts both. Implementers must also be
 * SpeedMonitorConfig, since each callback casts this to reach the video context.
 */
package gesture

import android.widget.SeekBar
import com.mx.video.beans.MXConfig
import com.mx.video.utils.TimeFormatter
import com.mx.video.views.SpeedMonitorConfig

abstract class SeekBarListener(val config: MXConfig) : SeekBar.OnSeekBarChangeListener {
    var seekProgress = 0

    final override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser && config.sourceCanSeek()) {
            seekProgress = progress
            (this as SpeedMonitorConfig).videoContext.viewSet.currentPositionText.value.text = TimeFormatter.format(seekProgress)
        }
    }

    final override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (!config.sourceCanSeek()) return
        if (seekBar != null) {
            seekProgress = seekBar.progress
            val videoContext = (this as SpeedMonitorConfig).videoContext
            val timer = videoContext.timer
            // Pause progress updates while the user drags
            synchronized(timer) {
                // Cleared under the timer's lock, and every queued callback and message is
                // dropped, so no pending progress update runs during the drag.
                timer.running = false
                timer.handler.removeCallbacksAndMessages(null)
            }
            videoContext.ticker.stop()
        }
    }

    final override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (!config.sourceCanSeek()) return
        val videoContext = (this as SpeedMonitorConfig).videoContext
        videoContext.viewSet.currentPositionText.value.text = TimeFormatter.format(seekProgress)
        videoContext.player.seekTo(seekProgress)
        videoContext.timer.start()
        videoContext.ticker.start()
    }
}
