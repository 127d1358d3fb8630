/*
 * Divides by 1024 per unit and prints one decimal with Locale.US, so the decimal separator is
 * always a dot.
 */
package com.mx.video.utils;

import java.util.Locale;

/**
 * Text forms of sizes and speeds.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Bytes per second as text: 800 gives "800B/s", 1536 gives "1.5KB/s", 3145728 gives "3.0MB/s".
     */
    public static String formatSpeed(long bytesPerSecond) {
        if (bytesPerSecond < 1024L) {
            return bytesPerSecond + "B/s";
        }
        // Rounding can show the next unit's value, e.g. 1048575 gives 1024.0KB/s.
        if (bytesPerSecond < 1024L * 1024L) {
            return String.format(Locale.US, "%.1fKB/s", bytesPerSecond / 1024F);
        }
        return String.format(Locale.US, "%.1fMB/s", bytesPerSecond / 1024F / 1024F);
    }
}
