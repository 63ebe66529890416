// Stand-in for the media helper library's time formatting: milliseconds to "mm:ss".
package com.quexin.pickmedialib;

import java.util.Locale;

public class MediaUtils {

    public static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDuration(int millis) {
        return formatTime(millis);
    }
}
