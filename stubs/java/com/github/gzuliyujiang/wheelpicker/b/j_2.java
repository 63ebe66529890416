// Stand-in for the wheel picker library's time picked listener.
package com.github.gzuliyujiang.wheelpicker.b;

public interface j_2 {

    void a(int hour, int minute, int second);
}
