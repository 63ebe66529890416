// Stand-in for the wheel picker library's time formatter: two-digit numbers.
package com.github.gzuliyujiang.wheelpicker.d;

import java.util.Locale;

public class d_2 {

    public d_2() {
    }

    public String a(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
