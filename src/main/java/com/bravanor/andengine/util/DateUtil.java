package com.bravanor.andengine.util;

import java.util.Locale;

public class DateUtil {
    /**
     * Formats ticks counted at fps as H:MM:SS, e.g. 3723 seconds give 1:02:03.
     */
    public static String tickToElapsedTime(long ticks, int fps) {
        long s = ticks / fps;
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
