/*
 * Builds a seek bar listener from a player config and reaches the owning player view's video
 * context by delegating to it.
 */
package com.mx.video.views;

import com.mx.video.beans.MXConfig;

import gesture.SeekBarListener;

public final class SpeedMonitorConfig extends SeekBarListener {
    public final MXPlayerView owner;

    public SpeedMonitorConfig(MXPlayerView owner,
                              MXConfig config) {
        super(config);
        this.owner = owner;
    }

    public MXVideoContext getVideoContext() {
        return owner.getVideoContext();
    }
}
