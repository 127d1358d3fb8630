/*
 * Gives the video player's color values fixed integer constants so other code can refer to them by
 * name.
 */
package com.mx.video;

public final class MxVideoColors {
    public static final int mx_video_color_main = 2131100336;

    public static final int mx_video_color_main_tint = 2131100337;

    public static final int mx_video_color_background = 2131100334;

    public static final int mx_video_color_background_tint = 2131100335;

    public static final int mx_video_color_progress = 2131100338;
}
