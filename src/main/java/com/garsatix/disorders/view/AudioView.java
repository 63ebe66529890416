/*
 * Turns a chunk of 16-bit little-endian PCM into 64 peak levels and draws each as a bar centred on
 * the view's middle line. setWaveData overwrites every level and asks for a redraw, and onDraw
 * only reads them.
 */
package com.garsatix.disorders.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the wave of the latest recorded chunk (16-bit little-endian PCM) as vertical bars.
 */
public class AudioView extends View {

    private static final int BARS = 64;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] levels = new float[BARS];

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x4C, 0x8B, 0xF5));
    }

    public void setWaveData(byte[] data) {
        int samples = data == null ? 0 : data.length / 2;
        for (int bar = 0; bar < BARS; bar++) {
            // Splits the samples evenly with integer division, e.g. 1000 samples give bar 0
            // samples 0 to 14 and bar 1 samples 15 to 30. Null data gives 0 samples, so every
            // level becomes 0.
            int from = samples * bar / BARS;
            int to = samples * (bar + 1) / BARS;
            int peak = 0;
            for (int i = from; i < to; i++) {
                // The low byte is masked and the high byte shifted, and the cast to short restores
                // the sign; abs of -32768 is 32768, so a level reaches exactly 1.
                int sample = (short) ((data[2 * i] & 0xFF) | (data[2 * i + 1] << 8));
                peak = Math.max(peak, Math.abs(sample));
            }
            levels[bar] = peak / 32768f;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barWidth = getWidth() / (float) BARS;
        float middle = getHeight() / 2f;
        for (int bar = 0; bar < BARS; bar++) {
            // At least 1 px each way, so a silent bar still shows as a 2 px line; each bar fills
            // the middle 60% of its slot.
            float half = Math.max(1f, levels[bar] * middle);
            float left = bar * barWidth;
            canvas.drawRect(left + barWidth * 0.2f, middle - half, left + barWidth * 0.8f, middle + half, paint);
        }
    }
}
