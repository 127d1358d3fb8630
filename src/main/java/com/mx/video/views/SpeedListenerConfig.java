/*
 * Passes a player config and a seek progress holder to the seek gesture controller and keeps the
 * owning player view. getVideoContext delegates to that view.
 */
package com.mx.video.views;

import com.mx.video.beans.MXConfig;
import com.mx.video.beans.MXPair;
import com.mx.video.utils.ValueHolder;

import gesture.SeekGestureController;

public final class SpeedListenerConfig extends SeekGestureController {

    public final MXPlayerView owner;

    public SpeedListenerConfig(MXPlayerView owner,
                               MXConfig config,
                               final ValueHolder<MXPair<Float, Float>> seekProgressHolder) {
        super(config, seekProgressHolder);
        this.owner = owner;
    }

    public MXVideoContext getVideoContext() {
        return owner.getVideoContext();
    }
}
