// Stand-in for the camera library's focus marker: a square drawn where the user touched, green
// once focus succeeds, then hidden.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a stroked square 72 dp wide around the point given to startFocus. It is white until
 * focusSuccess turns it green, and it is hidden 600 ms later.
 */
public class CameraFocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float half;
    private final Runnable hide = () -> setShowing(false);
    private boolean showing;
    private float x;
    private float y;

    public CameraFocusView(Context context) {
        this(context, null);
    }

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        half = 36 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    public void startFocus(float x, float y) {
        this.x = x;
        this.y = y;
        removeCallbacks(hide);
        paint.setColor(Color.WHITE);
        setShowing(true);
    }

    public void focusSuccess() {
        paint.setColor(Color.GREEN);
        invalidate();
        removeCallbacks(hide);
        postDelayed(hide, 600);
    }

    private void setShowing(boolean showing) {
        this.showing = showing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) {
            canvas.drawRect(x - half, y - half, x + half, y + half, paint);
        }
    }
}
