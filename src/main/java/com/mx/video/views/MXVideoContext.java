/*
 * Bundles the objects a player view shares with its helpers: the view, its ViewSet, the player,
 * the progress timer, the auto-hide ticker and the controls-visible flag. The constructor only
 * stores the references it is handed, so every helper holding this context reaches the same
 * instances.
 */
package com.mx.video.views;

import com.mx.video.player.MXSystemPlayer;
import com.mx.video.utils.AutoHideTicker;
import com.mx.video.utils.ObservableValue;
import com.mx.video.utils.ProgressTimer;

/**
 * What the gesture and seek-bar helpers reach of their player view.
 */
public final class MXVideoContext {

    public final MXPlayerView videoView;

    public final ViewSet viewSet;

    public final MXSystemPlayer player;

    /** Refreshes the position; paused while the user drags. */
    public final ProgressTimer timer;

    /** Hides the controls after a while. */
    public final AutoHideTicker ticker;

    /**
     * The observable controls-visible flag, shared by reference with whoever built this context.
     */
    public final ObservableValue<Boolean> controlsVisible;

    public MXVideoContext(MXPlayerView videoView, ViewSet viewSet, MXSystemPlayer player,
                          ProgressTimer timer, AutoHideTicker ticker,
                          ObservableValue<Boolean> controlsVisible) {
        this.videoView = videoView;
        this.viewSet = viewSet;
        this.player = player;
        this.timer = timer;
        this.ticker = ticker;
        this.controlsVisible = controlsVisible;
    }
}
