/*
 * Holds drawable resource ids as public static final ints in a final class with no methods, so
 * each use is a lookup by name and the value is inlined at compile time.
 */
package com.mx.video;

/**
 * Drawable resource ids as compile-time constants. The numbers do not follow name order; for
 * example, small_screen is above loading. So never derive one id from a neighbour by offset.
 */
public final class MxVideoDrawables {
    public static final int mx_video_bg_top = 2131231384;

    public static final int mx_video_bg_bottom = 2131231381;

    public static final int mx_video_bg_btn_retry = 2131231382;

    public static final int mx_video_bg_float_layout = 2131231383;

    public static final int mx_video_bottom_progressbar = 2131231385;

    public static final int mx_video_bottom_seek_progress = 2131231386;

    public static final int mx_video_bottom_seek_thumb = 2131231387;

    /**
     * The five battery level ids v1 to v5 happen to run consecutively from 2131231389 to
     * 2131231393, but the name-only lookup rule still applies.
     */
    public static final int mx_video_icon_battery_charge = 2131231388;

    public static final int mx_video_icon_battery_v1 = 2131231389;

    public static final int mx_video_icon_battery_v2 = 2131231390;

    public static final int mx_video_icon_battery_v3 = 2131231391;

    public static final int mx_video_icon_battery_v4 = 2131231392;

    public static final int mx_video_icon_battery_v5 = 2131231393;

    /**
     * The full and small screen ids are six apart, 2131231394 and 2131231400, so switching between
     * them needs both names.
     */
    public static final int mx_video_icon_full_screen = 2131231394;

    public static final int mx_video_icon_small_screen = 2131231400;

    public static final int mx_video_icon_player_pause = 2131231396;

    public static final int mx_video_icon_player_play = 2131231397;

    public static final int mx_video_icon_player_loading = 2131231395;

    public static final int mx_video_icon_replay = 2131231398;

    public static final int mx_video_icon_return = 2131231399;

    /**
     * This id differs from mx_video_icon_player_loading, so the two loading drawables are separate
     * resources.
     */
    public static final int mx_video_progress_loading = 2131231401;
}
