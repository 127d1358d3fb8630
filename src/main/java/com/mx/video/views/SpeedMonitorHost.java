/*
 * Gesture handler that only holds a reference to its owning player view.
 */
package com.mx.video.views;

import gesture.GestureHandler;

public final class SpeedMonitorHost implements GestureHandler {

    public final MXPlayerView owner;

    public SpeedMonitorHost(MXPlayerView owner) {
        this.owner = owner;
    }


}
