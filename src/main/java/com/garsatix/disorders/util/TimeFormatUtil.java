package com.garsatix.disorders.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {

    private static final int MINUTES_PER_DAY = 24 * 60;

    /**
     * A span in minutes, e.g. "479" -> "7小时59分钟", "45" -> "45分钟".
     */
    public static String formatDuration(String minutes) {
        int total = Integer.parseInt(minutes);
        int hours = total / 60;
        int rest = total % 60;
        return hours > 0 ? hours + "小时" + rest + "分钟" : rest + "分钟";
    }

    /**
     * Milliseconds as HH:mm:ss.
     */
    public static String formatDuration(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * "h:m" -> "HH:mm", e.g. "7:5" -> "07:05".
     */
    public static String formatTime(String time) {
        int minutes = toMinutes(time);
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * Minutes from start to end (both "HH:mm"); an end before the start is on the next day. 0 when
     * either is not a time.
     */
    public static int getTimeSpan(String start, String end) {
        try {
            int span = toMinutes(end) - toMinutes(start);
            return span < 0 ? span + MINUTES_PER_DAY : span;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    private static int toMinutes(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
