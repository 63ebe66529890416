// Stand-in for the camera library's preview view. No camera is opened: it shows a plain colour
// and keeps the set width:height ratio.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;

import com.zero.magicshow.camera.engine.CameraEngine2;
import com.zero.magicshow.common.listener.TakePhotoListener;

public class MagicCameraView2 extends SurfaceView {

    private final CameraEngine2 engine = new CameraEngine2();
    private boolean frontCamera;
    private float ratio;

    public MagicCameraView2(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public CameraEngine2 getCameraEngine2() {
        return engine;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        engine.setFrontCamera(frontCamera);
    }

    /** Height to width ratio of the preview, e.g. 4:3 = 1.3333334. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        engine.setTakePhotoListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}
