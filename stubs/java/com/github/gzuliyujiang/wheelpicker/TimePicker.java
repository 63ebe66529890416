// Stand-in for the wheel picker library's time picker dialog: an AlertDialog around the time
// wheel layout; OK hands the chosen hour and minute to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class TimePicker {

    private final Activity activity;
    private final TimeWheelLayout wheelLayout;
    private OnTimePickedListener listener;

    public TimePicker(Activity activity) {
        this.activity = activity;
        this.wheelLayout = new TimeWheelLayout(activity);
    }

    public TimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (wheelLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) wheelLayout.getParent()).removeView(wheelLayout);
        }
        new AlertDialog.Builder(activity)
                .setView(wheelLayout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        // The second is always 0 here, unlike the library, which passes the
                        // layout's selected second.
                        listener.onTimePicked(wheelLayout.getSelectedHour(), wheelLayout.getSelectedMinute(), 0);
                    }
                })
                .show();
    }
}
