/*
 * Holds the fixed integer id of the player's standard layout.
 */
package com.mx.video;

public final class MxVideoLayouts {
    public static final int mx_video_layout_std = 2131493264;
}
