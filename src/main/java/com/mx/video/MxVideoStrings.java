/*
 * Names the fixed integer ids of the player's text: the volume and brightness labels, the error,
 * retry and replay prompts, and the Wi-Fi dialog.
 */
package com.mx.video;

public final class MxVideoStrings {
    public static final int mx_video_source_not_set = 2131689798;

    public static final int mx_video_wifi_dialog_cancel = 2131689800;

    public static final int mx_video_wifi_dialog_continue = 2131689801;

    public static final int mx_video_wifi_notify = 2131689802;

    public static final int mx_video_volume = 2131689799;

    public static final int mx_video_complete_replay = 2131689795;

    public static final int mx_video_error = 2131689796;

    public static final int mx_video_retry = 2131689797;

    public static final int mx_video_brightness = 2131689794;
}
