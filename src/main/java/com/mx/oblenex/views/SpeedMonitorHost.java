package com.mx.oblenex.views;

import gesture.GestureHandler;

/**
 * A gesture handler that only keeps a reference to its player view.
 */
public final class SpeedMonitorHost extends GestureHandler {

    public final MXPlayerView owner;

    public SpeedMonitorHost(MXPlayerView owner) {
        super();
        this.owner = owner;
    }


}
