// Stand-in for the range seek bar library's view: one thumb on a track (0..120 by default) with a
// text indicator above it, dragged by touch.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    /**
     * The range is fixed at 0 to 120 here and attrs sets none of it, unlike the library, where
     * setRange or XML attributes choose the bounds.
     */
    private final float minValue = 0;
    private final float maxValue = 120;
    /**
     * Only a left thumb exists here; the library also has a right one for range mode.
     */
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private final float thumbRadius;
    private final float trackHeight;
    private final float indicatorHeight;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 4 * density;
        indicatorHeight = 28 * density;
        trackPaint.setColor(0xFFDDDDDD);
        progressPaint.setColor(0xFF4A90E2);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(13 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener l) {
        this.listener = l;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    /** Sets the value (clamped to the range) and reports it as not from the user. */
    public void setProgress(float value) {
        updateProgress(value, false);
    }

    private void updateProgress(float value, boolean fromUser) {
        float v = Math.max(minValue, Math.min(maxValue, value));
        leftSeekBar.setProgressValue(v);
        invalidate();
        if (listener != null) {
            // rightValue repeats leftValue here because there is no second thumb.
            listener.onRangeChanged(this, v, v, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (indicatorHeight + 4 * density + 2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float thumbX() {
        float fraction = (leftSeekBar.getProgress() - minValue) / (maxValue - minValue);
        return trackStart() + fraction * Math.max(0, trackEnd() - trackStart());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + indicatorHeight + 4 * density + thumbRadius;
        float x = thumbX();
        rect.set(trackStart(), cy - trackHeight / 2, trackEnd(), cy + trackHeight / 2);
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, trackPaint);
        rect.right = x;
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, progressPaint);
        canvas.drawCircle(x, cy, thumbRadius, progressPaint);
        canvas.drawCircle(x, cy, thumbRadius - 2 * density, thumbPaint);

        String text = leftSeekBar.getIndicatorText();
        if (text == null) {
            text = String.valueOf((int) leftSeekBar.getProgress());
        }
        float half = textPaint.measureText(text) / 2 + 6 * density;
        float cx = Math.max(half, Math.min(getWidth() - half, x));
        rect.set(cx - half, getPaddingTop(), cx + half, getPaddingTop() + indicatorHeight);
        canvas.drawRoundRect(rect, 4 * density, 4 * density, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }

    private float valueAt(float x) {
        float width = trackEnd() - trackStart();
        float fraction = width <= 0 ? 0 : (x - trackStart()) / width;
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    // isLeft is always true here; the library reports whichever thumb was touched.
                    listener.onStartTrackingTouch(this, true);
                }
                updateProgress(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    updateProgress(valueAt(event.getX()), true);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
