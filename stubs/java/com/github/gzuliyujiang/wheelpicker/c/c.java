// Stand-in for the wheel picker library's time value (hour, minute, second).
package com.github.gzuliyujiang.wheelpicker.c;

import java.util.Calendar;

public class c {

    private final int hour;
    private final int minute;
    private final int second;

    public c(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /** The time now. */
    public static c d() {
        Calendar now = Calendar.getInstance();
        return new c(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
