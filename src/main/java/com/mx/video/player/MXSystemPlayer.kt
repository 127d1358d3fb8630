/*
 * Wraps one MediaPlayer at a time: prepare releases the old one, builds a new one with media audio
 * attributes and listeners, and starts asynchronous preparation. Each listener first checks that
 * its MediaPlayer is still the current one, so events from a replaced or released player are
 * dropped. Controls and getters act only after onPrepared has set isPrepared, and they swallow any
 * exception the player throws.
 */
package com.mx.video.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.Surface
import com.mx.video.beans.MXPlaySource

/**
 * Plays one source through [MediaPlayer]. Times are whole seconds. The listener is called on the
 * thread that called [prepare] (the main thread), and not at all after [release].
 */
class MXSystemPlayer(context: Context, private val listener: Listener) {

    interface Listener {
        fun onPrepared()
        fun onCompletion()
        fun onError(message: String)
        fun onVideoSizeChanged(width: Int, height: Int)
        fun onBuffering(buffering: Boolean)
        fun onSeekComplete()
    }

    private val context: Context = context.applicationContext
    /**
     * The current player; null before the first prepare and after release.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Kept so that a player created later still gets a surface that already exists.
     */
    private var surface: Surface? = null

    /**
     * True only between the current player's onPrepared and the next release or prepare.
     */
    var isPrepared = false
        private set

    /**
     * Drops any current playback and starts preparing [source]; [Listener.onPrepared] or
     * [Listener.onError] follows.
     */
    fun prepare(source: MXPlaySource) {
        release()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
        )
        player.setOnPreparedListener {
            // A later prepare replaced this player, so its late event must not mark the new player
            // as prepared.
            if (mediaPlayer !== it) return@setOnPreparedListener
            isPrepared = true
            listener.onPrepared()
        }
        player.setOnCompletionListener { if (mediaPlayer === it) listener.onCompletion() }
        player.setOnErrorListener { mp, what, extra ->
            if (mediaPlayer === mp) listener.onError("MediaPlayer error $what ($extra)")
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        player.setOnVideoSizeChangedListener { mp, width, height ->
            if (mediaPlayer === mp) listener.onVideoSizeChanged(width, height)
        }
        player.setOnInfoListener { mp, what, _ ->
            if (mediaPlayer === mp) {
                when (what) {
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> listener.onBuffering(true)
                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> listener.onBuffering(false)
                }
            }
            false
        }
        player.setOnSeekCompleteListener { if (mediaPlayer === it) listener.onSeekComplete() }
        try {
            player.setDataSource(context, source.playUri)
            player.isLooping = source.isLooping
            // Attached before prepareAsync; a surface that arrives later goes through setSurface.
            surface?.let { player.setSurface(it) }
            player.prepareAsync()
        } catch (e: Exception) {
            // A bad uri or path fails here, and the listener hears it synchronously from inside
            // prepare.
            listener.onError(e.message ?: e.toString())
        }
    }

    /** The surface to draw on; null when the view lost it. */
    fun setSurface(surface: Surface?) {
        this.surface = surface
        // Any exception from the player is ignored; the stored surface still applies to the next
        // prepare.
        runCatching { mediaPlayer?.setSurface(surface) }
    }

    fun start() {
        if (isPrepared) runCatching { mediaPlayer?.start() }
    }

    fun pause() {
        if (isPrepared) runCatching { mediaPlayer?.pause() }
    }

    val isPlaying: Boolean
        get() = isPrepared && runCatching { mediaPlayer?.isPlaying == true }.getOrDefault(false)

    fun seekTo(seconds: Int) {
        // Seconds become milliseconds, e.g. 75 seeks to 75000 ms.
        if (isPrepared) runCatching { mediaPlayer?.seekTo(seconds * 1000) }
    }

    /** Playing position in seconds (0 before prepared). */
    val position: Int
        get() = if (isPrepared) runCatching { (mediaPlayer?.currentPosition ?: 0) / 1000 }.getOrDefault(0) else 0

    /** Length in seconds (0 before prepared or for a live stream). */
    val duration: Int
        get() = if (isPrepared) runCatching { (mediaPlayer?.duration ?: 0) / 1000 }.getOrDefault(0).coerceAtLeast(0) else 0

    fun release() {
        val player = mediaPlayer ?: return
        // Cleared before reset and release, so the listeners' identity checks drop any event those
        // calls raise.
        mediaPlayer = null
        isPrepared = false
        runCatching { player.reset() }
        // Each step is wrapped separately, so a failing reset still lets release run.
        runCatching { player.release() }
    }
}
