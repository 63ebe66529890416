// Stand-in for the wheel picker library's time formatter: two-digit numbers.
package com.github.gzuliyujiang.wheelpicker.impl;

import java.util.Locale;

public class SimpleTimeFormatter {

    public String formatHour(int hour) {
        return String.format(Locale.US, "%02d", hour);
    }

    public String formatMinute(int minute) {
        return String.format(Locale.US, "%02d", minute);
    }
}
