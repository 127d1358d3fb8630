/*
 * Turns a vertical gesture into media stream volume. Begin reads the current STREAM_MUSIC volume
 * and shows the volume/brightness overlay. Update and end add a scaled delta to that saved volume,
 * clamp it to 0..max and set it, and end also hides the overlay. Only begin and update report the
 * level through onVolumeChanged. Implementers must also be VolumeMonitorConfig, since each step
 * casts this to reach the video context.
 */
package gesture

import android.content.Context
import android.media.AudioManager
import com.mx.video.MxVideoStrings
import com.mx.video.utils.VolumeUtil
import com.mx.video.views.VolumeMonitorConfig

abstract class VolumeController(context: Context) : GestureHandler {
    val volumeUtil = VolumeUtil(context)
    val maxVolume = volumeUtil.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    var savedVolume = 0

    final override fun onGestureBegin() {
        savedVolume = volumeUtil.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val videoContext = (this as VolumeMonitorConfig).videoContext
        val viewSet = videoContext.viewSet
        viewSet.setVisible(viewSet.volumeBrightnessLayout.value, true)
        videoContext.viewSet.volumeBrightnessTitle.value.setText(MxVideoStrings.mx_video_volume)
        onVolumeChanged(savedVolume, maxVolume)
    }

    final override fun onGestureUpdate(normalizedDelta: Float) {
        // A delta of 1.0 spans 1.5 times the maximum, so with max 15, saved 5 and delta 0.4 the
        // result is 5+9 = 14.
        var volume = savedVolume + (maxVolume * normalizedDelta * 1.5).toInt()
        if (volume < 0) volume = 0
        if (volume > maxVolume) volume = maxVolume
        // Flags 0 changes the volume without showing the system volume panel or playing a sound.
        volumeUtil.audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            Math.max(Math.min(volumeUtil.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume), 0),
            0
        )
        onVolumeChanged(volume, maxVolume)
    }

    final override fun onGestureEnd(normalizedDelta: Float) {
        var volume = savedVolume + (maxVolume * normalizedDelta * 1.5).toInt()
        if (volume < 0) volume = 0
        if (volume > maxVolume) volume = maxVolume
        volumeUtil.audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            Math.max(Math.min(volumeUtil.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume), 0),
            0
        )
        val viewSet = (this as VolumeMonitorConfig).videoContext.viewSet
        viewSet.setVisible(viewSet.volumeBrightnessLayout.value, false)
    }

    final override fun release() {}

    abstract fun onVolumeChanged(volume: Int, max: Int)
}
