/*
 * Brightness gesture subclass whose onBrightnessChanged writes a whole percent into the owner's
 * volume/brightness text.
 */
package com.mx.video.views;

import gesture.BrightnessController;

/**
 * The brightness swipe of a player view: shows the level in the volume/brightness box.
 */
public final class BrightnessMonitorConfig extends BrightnessController {

    public final MXPlayerView owner;

    public BrightnessMonitorConfig(MXPlayerView owner) {
        super(owner.getContext());
        this.owner = owner;
    }

    public MXVideoContext getVideoContext() {
        return owner.getVideoContext();
    }

    @Override
    public void onBrightnessChanged(int current, int max) {
        // Example: 128 of 255 gives 50%; a max below 1 becomes 1 so the division never divides by
        // zero.
        getVideoContext().viewSet.volumeBrightnessValue.getValue().setText(current * 100 / Math.max(max, 1) + "%");
    }
}
