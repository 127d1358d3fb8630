/*
 * Splits the seconds by integer division and pads minutes and seconds to two digits; hours appear,
 * unpadded, only when nonzero.
 */
package com.mx.video.utils;

import java.util.Locale;

/**
 * Formats a playing time given in whole seconds.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * 75 gives "01:15", 3675 gives "1:01:15"; a negative time counts as 0.
     */
    public static String format(int seconds) {
        if (seconds < 0) seconds = 0;
        int hours = seconds / 3600;
        // e.g. 3675 % 3600 = 75, and 75 / 60 gives 1 minute.
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
