/*
 * Fetches the AudioManager once through the application context and exposes it as a public final
 * field.
 */
package com.mx.video.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Gives the gesture code the system audio manager.
 */
public final class VolumeUtil {

    public final AudioManager audioManager;

    public VolumeUtil(Context context) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
