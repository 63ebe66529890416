/*
 * Camera screen that takes a photo or picks one from the gallery and passes its path to
 * RecognitionActivity. initViews wires the flash, switch, capture, cancel and picture buttons,
 * registers the picker contract and starts banner ads. When storage and camera permissions are
 * both held it calls setupCamera; otherwise an empty view offers to request camera permission.
 * setupCamera installs tap-to-focus and posts the creation of the camera view, whose take-photo
 * listener saves the bitmap on a background thread and opens the recognition screen. The
 * cameraView field is shared by every handler and stays null until the posted runnable runs, which
 * is why each handler checks it.
 */
package com.draretix.dapen.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.garsatix.disorders.App;
import com.master.mood.relieving.R;
import com.garsatix.disorders.ad.AdActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.quexin.pickmedialib.ImageUtils;
import com.quexin.pickmedialib.model.MediaPickerResult;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.quexin.pickmedialib.util.permission.PermissionUtils;
import com.zero.magicshow.camera.engine.CameraEngine2;
import com.zero.magicshow.common.listener.TakePhotoListener;
import com.zero.magicshow.core.widget.CameraFocusView;
import com.zero.magicshow.core.widget.MagicCameraView2;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import lib.permission.core.PermissionChecker;

public final class RecognitionPhotographActivity extends AdActivity {
    /**
     * Assigned only inside the runnable that setupCamera posts; null until that runs, and never
     * set if setupCamera is not reached.
     */
    private MagicCameraView2 cameraView;
    private HashMap viewCache;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition_photograph;
    }

    @Override
    protected void initViews() {
        ((QMUIAlphaImageButton) this.findViewCached(R.id.qib_flash)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The button's selected state mirrors the flash: the request is the opposite of
                // the current state, and the state kept is whatever setFlash returns. For example,
                // an unselected button asks setFlash(true); a result of true selects it and shows
                // ic_photograph_flash. With no camera or engine, the button is forced to
                // unselected.
                QMUIAlphaImageButton flashButton = (QMUIAlphaImageButton) RecognitionPhotographActivity.this.findViewCached(R.id.qib_flash);
                MagicCameraView2 camera = cameraView;
                boolean flashOn;
                CameraEngine2 engine;
                if (camera != null && (engine = camera.getCameraEngine2()) != null) {
                    flashOn = engine.setFlash(!flashButton.isSelected());
                } else {
                    flashOn = false;
                }

                flashButton.setSelected(flashOn);
                if (flashButton.isSelected()) {
                    flashButton.setImageResource(R.mipmap.ic_photograph_flash);
                } else {
                    flashButton.setImageResource(R.mipmap.ic_photograph_flash_f);
                }

            }
        });
        ((QMUIAlphaImageButton) this.findViewCached(R.id.qib_switch)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Switching resets the flash button to off without calling setFlash, so the button
                // shows off for the camera that comes up.
                QMUIAlphaImageButton flashButton = (QMUIAlphaImageButton) RecognitionPhotographActivity.this.findViewCached(R.id.qib_flash);
                flashButton.setSelected(false);
                flashButton.setImageResource(R.mipmap.ic_photograph_flash_f);
                MagicCameraView2 camera = cameraView;
                if (camera != null) {
                    camera.switchCamera();
                }

            }
        });
        ((QMUIAlphaImageButton) this.findViewCached(R.id.qib_photograph)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Camera permission is checked again on each tap, because the screen stays open
                // without it while the empty view is shown.
                boolean granted = PermissionChecker.isGranted(context, Manifest.permission.CAMERA);
                if (granted) {
                    QMUIAlphaImageButton photographButton = (QMUIAlphaImageButton) RecognitionPhotographActivity.this.findViewCached(R.id.qib_photograph);
                    MagicCameraView2 camera = cameraView;
                    if (camera != null) {
                        CameraEngine2 engine = camera.getCameraEngine2();
                        if (engine != null) {
                            // The button is disabled before capture and enabled again only in the
                            // take-photo listener after the bitmap is saved, which blocks a second
                            // capture while one is in progress.
                            photographButton.setClickable(false);
                            engine.takePhoto();
                        }
                    }
                } else {
                    Toast.makeText(context, "请先授权权限", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ((QMUIAlphaTextView) this.findViewCached(R.id.qtv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecognitionPhotographActivity.this.finish();
            }
        });
        // When a pick is cancelled, isPicked is false and nothing opens; a picked path goes to
        // RecognitionActivity under a fixed title.
        ActivityResultLauncher pickerLauncher = this.registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public final void onActivityResult(MediaPickerResult result) {
                if (result.isPicked()) {
                    RecognitionActivity.Companion.start(RecognitionPhotographActivity.this, "拍照识别", result.getPath());
                }

            }
        });
        ((QMUIAlphaTextView) this.findViewCached(R.id.qtv_picture)).setOnClickListener(new PickerLaunchClickListener(pickerLauncher));
        FrameLayout bannerView = (FrameLayout) this.findViewCached(R.id.bannerView);
        FrameLayout bannerView2 = (FrameLayout) this.findViewCached(R.id.bannerView2);
        this.tryShowAdWithFallback(bannerView, bannerView2);
        boolean granted;
        // The camera starts at once only if storage and camera permissions are both held; if
        // either is missing, the empty view is shown instead.
        if (PermissionChecker.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            granted = PermissionChecker.isGranted(this, Manifest.permission.CAMERA);
        } else {
            granted = false;
        }

        if (granted) {
            this.setupCamera();
        } else {
            ((QMUIEmptyView) this.findViewCached(R.id.empty_view)).show(false, "未授予照相机权限，无法使用相机功能", "", "去授权", new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Only CAMERA is requested here; the string is the rationale passed to
                    // PermissionUtils.
                    PermissionUtils.requestPermission(activity, "用于拍摄图片进行识别", new PermissionUtils.PermissionListener() {
                        @Override
                        public void onDenied() {
                            // Denial delegates to the listener interface's default onDenied.
                            PermissionUtils.PermissionListener.DefaultImpls.onDenied(this);
                        }

                        @Override
                        public void onGranted() {
                            ((QMUIEmptyView) RecognitionPhotographActivity.this.findViewCached(R.id.empty_view)).show(true, "正在加载...", null, null, null);
                            setupCamera();
                        }
                    }, Manifest.permission.CAMERA);
                }
            });
        }
    }

    /**
     * Same lazy id-to-view cache as in RecognitionActivity; a null lookup is retried on the next
     * call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void setupCamera() {
        ((QMUIEmptyView) this.findViewCached(R.id.empty_view)).hide();
        FrameLayout cameraLayout = (FrameLayout) this.findViewCached(R.id.fl_camera);
        // Installed before the camera view exists; the handler's null checks cover taps that
        // arrive before the posted runnable has run.
        cameraLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Only ACTION_DOWN starts focusing, and only after the camera view exists.
                // Both branches return false, so the touch is never consumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN && cameraView != null) {
                    ((CameraFocusView) RecognitionPhotographActivity.this.findViewCached(R.id.camera_focus)).startFocus(event.getX(), event.getY());
                    MagicCameraView2 camera = cameraView;
                    if (camera != null) {
                        CameraEngine2 engine = camera.getCameraEngine2();
                        if (engine != null) {
                            // The focus view starts animating at the tap point before this call;
                            // focusSuccess runs only if the engine reports success through this
                            // callback.
                            engine.focusOnTouch(event.getX(), event.getY(), new CameraEngine2.FocusCallback() {
                                @Override
                                public void onFocusSuccess() {
                                    ((CameraFocusView) RecognitionPhotographActivity.this.findViewCached(R.id.camera_focus)).focusSuccess();
                                }
                            });
                        }
                    }

                    return false;
                } else {
                    return false;
                }
            }
        });
        // Camera creation is queued on the layout's message queue instead of done inline, so it
        // runs later on the UI thread, after the current call returns.
        cameraLayout.post(new Runnable() {
            @Override
            public final void run() {
                ((FrameLayout) RecognitionPhotographActivity.this.findViewCached(R.id.fl_camera)).removeAllViews();
                cameraView = new MagicCameraView2(context);
                if (cameraView != null) {
                    cameraView.setZOrderOnTop(false);
                }

                if (cameraView != null) {
                    // The ratio passed is 4/3 as a float.
                    cameraView.setRatio(1.3333334F);
                }

                if (cameraView != null) {
                    cameraView.setTakePhotoListener(new TakePhotoListener() {
                        @Override
                        public final void onTakePhoto(Bitmap photo) {
                            // After each capture, the flash button is shown as off again without
                            // calling setFlash.
                            QMUIAlphaImageButton flashButton = (QMUIAlphaImageButton) RecognitionPhotographActivity.this.findViewCached(R.id.qib_flash);
                            flashButton.setSelected(false);
                            flashButton.setImageResource(R.mipmap.ic_photograph_flash_f);
                            // The bitmap is saved off the UI thread into the image path held by
                            // App; enabling the button and navigating are posted back to the UI
                            // thread.
                            ThreadsKt.thread(true, false, null, null, -1, () -> {
                                final String path = ImageUtils.saveBitmap(context, photo, App.getContext().getImgPath());
                                RecognitionPhotographActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        QMUIAlphaImageButton photographButton = (QMUIAlphaImageButton) RecognitionPhotographActivity.this.findViewCached(R.id.qib_photograph);
                                        photographButton.setClickable(true);
                                        // If the save yields a null or empty path,
                                        // RecognitionActivity closes itself as soon as it opens.
                                        RecognitionActivity.Companion.start(RecognitionPhotographActivity.this, "拍照识别", path);
                                    }
                                });
                                return Unit.INSTANCE;
                            });
                        }
                    });
                }

                ((FrameLayout) RecognitionPhotographActivity.this.findViewCached(R.id.fl_camera)).addView(cameraView);
            }
        });
    }
}
