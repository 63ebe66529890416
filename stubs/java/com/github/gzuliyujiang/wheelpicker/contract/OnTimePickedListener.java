// Stand-in for the wheel picker library's time picked listener.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {

    void onTimePicked(int hour, int minute, int second);
}
