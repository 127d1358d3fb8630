/*
 * Relays volume changes from a VolumeController to a player view as percentage text in its
 * volume/brightness box.
 */
package com.mx.video.views;

import gesture.VolumeController;

/**
 * The volume swipe of a player view: shows the level in the volume/brightness box.
 */
public final class VolumeMonitorConfig extends VolumeController {

    public final MXPlayerView owner;

    public VolumeMonitorConfig(MXPlayerView owner) {
        super(owner.getContext());
        this.owner = owner;
    }

    public MXVideoContext getVideoContext() {
        return owner.getVideoContext();
    }

    @Override
    public void onVolumeChanged(int volume, int max) {
        // Example: volume 7 of max 15 gives 700 / 15 = 46% after integer division. Math.max keeps
        // a max of 0 from dividing by zero.
        getVideoContext().viewSet.volumeBrightnessValue.getValue().setText(volume * 100 / Math.max(max, 1) + "%");
    }
}
