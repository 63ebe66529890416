// Stand-in for the wheel picker library's time wheel layout: the platform TimePicker under a
// label showing the chosen time through the formatter.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.SimpleTimeFormatter;

@SuppressWarnings("deprecation")
public class TimeWheelLayout extends LinearLayout {

    private final TextView label;
    private final TimePicker timePicker;
    private SimpleTimeFormatter formatter = new SimpleTimeFormatter();

    public TimeWheelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(20);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        timePicker = new TimePicker(context);
        timePicker.setOnTimeChangedListener((view, hour, minute) -> updateLabel());
        addView(timePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateLabel();
    }

    /** 1: 24-hour clock, hours and minutes; anything else: 12-hour clock. */
    public void setTimeMode(int mode) {
        timePicker.setIs24HourView(mode == 1);
    }

    public void setTimeFormatter(SimpleTimeFormatter formatter) {
        this.formatter = formatter != null ? formatter : new SimpleTimeFormatter();
        updateLabel();
    }

    /**
     * Seconds are dropped here because the platform picker has none; the library's layout also has
     * a second wheel.
     */
    public void setDefaultValue(TimeEntity value) {
        if (value == null) {
            return;
        }
        timePicker.setCurrentHour(value.getHour());
        timePicker.setCurrentMinute(value.getMinute());
        updateLabel();
    }

    public int getSelectedHour() {
        return timePicker.getCurrentHour();
    }

    public int getSelectedMinute() {
        return timePicker.getCurrentMinute();
    }

    private void updateLabel() {
        label.setText(formatter.formatHour(getSelectedHour()) + ":" + formatter.formatMinute(getSelectedMinute()));
    }
}
