/*
 * Gives the player's bar heights and icon and battery dimensions fixed integer constants
 * referenced by name.
 */
package com.mx.video;

public final class MxVideoSizes {
    public static final int mx_video_size_top_layout_height = 2131165972;

    public static final int mx_video_size_bottom_layout_height = 2131165970;

    public static final int mx_video_size_icon_width = 2131165971;

    public static final int mx_video_size_battery_width = 2131165969;

    public static final int mx_video_size_battery_height = 2131165968;
}
