// Stand-in for the camera library's engine. The camera is a device, so this one only lets the
// code run: takePhoto hands a plain one-colour bitmap to the listener, focus always succeeds.
package com.zero.magicshow.camera.engine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.zero.magicshow.common.listener.TakePhotoListener;

public class CameraEngine2 {

    public interface FocusCallback {
        void onFocusSuccess();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TakePhotoListener takePhotoListener;
    private boolean flashOn;
    private boolean frontCamera;

    public void setTakePhotoListener(TakePhotoListener listener) {
        this.takePhotoListener = listener;
    }

    public void setFrontCamera(boolean front) {
        this.frontCamera = front;
        this.flashOn = false;
    }

    /** Returns the new flash state. */
    public boolean setFlash(boolean on) {
        flashOn = on;
        return flashOn;
    }

    public void takePhoto() {
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(frontCamera ? Color.rgb(70, 110, 160) : Color.rgb(120, 120, 120));
        mainHandler.post(() -> {
            TakePhotoListener l = takePhotoListener;
            if (l != null) {
                l.onTakePhoto(photo);
            }
        });
    }

    public void focusOnTouch(float x, float y, FocusCallback cb) {
        if (cb != null) {
            mainHandler.post(cb::onFocusSuccess);
        }
    }
}
