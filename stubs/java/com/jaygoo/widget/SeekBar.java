// Stand-in for the range seek bar library's thumb: its value and the text shown above it.
package com.jaygoo.widget;

public class SeekBar {

    private final RangeSeekBar owner;
    private float progress;
    private String indicatorText;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void setIndicatorText(String text) {
        this.indicatorText = text;
        owner.invalidate();
    }

    public float getProgress() {
        return progress;
    }

    void setProgressValue(float progress) {
        this.progress = progress;
    }

    String getIndicatorText() {
        return indicatorText;
    }
}
