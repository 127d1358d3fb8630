/*
 * Reads and writes the brightness field of the window that belongs to the Activity found by
 * unwrapping the given context. Without an activity, reading falls back to the system setting and
 * writing does nothing.
 */
package com.mx.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * Brightness of the current window in percent (0..100). Setting it changes only this window,
 * not the system setting.
 */
public final class BrightnessUtil {

    private final Context context;

    public BrightnessUtil(Context context) {
        this.context = context;
    }

    /**
     * The window's own brightness if set, else the system brightness (0..255) in percent.
     */
    public int getBrightness() {
        Window window = window();
        if (window != null) {
            float own = window.getAttributes().screenBrightness;
            // A negative value means the window follows the system setting; e.g. 0.5 gives 50.
            if (own >= 0F) return Math.round(own * 100F);
        }
        // 128 is used when the setting can't be read; e.g. 128 gives round(50.2) = 50.
        int system = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return Math.round(system * 100F / 255F);
    }

    public void setBrightness(int percent) {
        Window window = window();
        if (window == null) return;
        // Clamped to 0..100 before the 1 % floor is applied, e.g. 150 becomes 100 and -5 becomes
        // 0.
        int value = Math.max(0, Math.min(100, percent));
        WindowManager.LayoutParams params = window.getAttributes();
        // 0 would turn the screen dark on some devices, so the lowest level is 1 %.
        params.screenBrightness = Math.max(value, 1) / 100F;
        window.setAttributes(params);
    }

    private Window window() {
        Context current = context;
        // Unwraps wrappers, such as a theme wrapper around an activity, until an Activity or a
        // context that is not a wrapper is found.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) return ((Activity) current).getWindow();
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
