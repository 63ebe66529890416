/*
 * Audio recorder screen built on the shared RecordManager. Recordings are written as WAV files
 * under the app's record directory, the FFT stream drives the waveform in audioView, and a
 * TimerHandler ticks once a second to show the elapsed time. The record button cycles through
 * start, pause and resume using isRecording and isPaused. The save and delete buttons set
 * saveOnFinish and stop the recorder, and the result listener then either scans the file and
 * closes the screen or deletes the file and closes. Each button first checks the storage and
 * recording permissions, and onStop stops any recording in progress.
 */
package com.garsatix.disorders.activty;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.MediaUtils;
import com.garsatix.disorders.App;
import com.garsatix.disorders.util.PermissionHelper;
import com.garsatix.disorders.util.TimeFormatUtil;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.entity.RefreshEvent;
import com.garsatix.disorders.view.AudioView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import lib.permission.core.PermissionChecker;

import java.io.File;
import java.lang.ref.WeakReference;

public class LuyActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imagedel)
    ImageView imagedel;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.audioView)
    AudioView audioView;

    /**
     * Read by the file callback: true hands the file to MediaUtils.scanFile and closes, false deletes it. Starts
     * true and is set back to true in onResume.
     */
    private boolean saveOnFinish = true;
    /**
     * Created in initData, and toggleRecording and resetRecorder use it without a null check. Its
     * queued tick messages are the only thing that advances elapsedMillis.
     */
    private TimerHandler timerHandler;
    /**
     * Single shared instance from RecordManager.getInstance(). It is configured in initRecorder, and its listeners are
     * bound again in onResume.
     */
    final RecordManager recorder = RecordManager.getInstance();
    /**
     * 已经录制时长
     */
    private int elapsedMillis;
    /**
     * 是否录制中
     */
    private boolean isRecording = false;
    /**
     * 是否暂停
     */
    private boolean isPaused = false;
    private static final String[] styleNames = {"STYLE_ALL", "STYLE_NOTHING", "STYLE_WAVE", "STYLE_HOLLOW_LUMP"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luy;
    }


    /**
     * 开始 / 暂停录音。
     * 录音中 → 暂停；暂停中 → 继续；未开始 → 开始。
     */
    private void toggleRecording() {
        // There are three states: idle with both flags false, recording with isRecording set, and
        // paused with isPaused set. Pausing clears the queued ticks, so the time freezes: paused
        // after three ticks, the screen keeps showing the formatted 3000 ms.
        if (isRecording) {
            recorder.pause();
            isPaused = true;
            timerHandler.removeCallbacksAndMessages(null);
            isRecording = false;
        } else {
            // isPaused picks resume() after a pause and start() otherwise. resetRecorder clears it, so
            // the next press takes start().
            if (isPaused) {
                recorder.resume();
            } else {
                recorder.start();
            }
            // The first tick fires at once, so each start or resume adds 1000 ms before the
            // one-second cadence begins. Starting shows 1000 immediately and 3000 two seconds
            // later.
            timerHandler.sendEmptyMessage(1);
            isRecording = true;
        }
    }

    /**
     * 停止录音并重置录制状态与计时。
     */
    private void resetRecorder() {
        // Stops the recorder first. The result listener then decides what happens to the file from
        // saveOnFinish, which callers set before calling this method.
        recorder.stop();
        timerHandler.removeCallbacksAndMessages(null);
        isPaused = false;
        isRecording = false;
        // Zeroing elapsedMillis makes the next start count from 0 again.
        elapsedMillis = 0;
    }

    private void setupStyleSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, styleNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private void initRecorder() {
        recorder.init(App.getInstance(), false);
        recorder.changeFormat(RecordConfig.RecordFormat.WAV);
        recorder.changeRecordDir(App.getInstance().getRecordDir() + "/");
        bindRecorderListeners();
    }

    /** 绑定状态 / 音量 / 录音结果 / 波形数据监听器 */
    private void bindRecorderListeners() {
        // The state and sound-size callbacks are set but ignore their input. Only the result and
        // FFT listeners act.
        recorder.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                switch (state) {
                    case PAUSE:
                        break;
                    case IDLE:
                        break;
                    case RECORDING:
                        break;
                    case STOP:
                        break;
                    case FINISH:
                        break;
                }
            }

            @Override
            public void onError(String error) {

            }
        });
        recorder.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
            }
        });

        recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(final File file) {
                // When saving, the file goes to the media scanner. After 500 ms, if it still
                // exists on disk, a RefreshEvent is posted on the default EventBus and the screen
                // closes. If the file is gone by then, the screen stays open.
                if (LuyActivity.this.saveOnFinish) {
                    MediaUtils.scanFile(mActivity, file.getAbsolutePath());
                    topbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (new File(file.getAbsolutePath()).exists()) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
                                finish();
                            }
                        }
                    }, 500);
                } else {
                    // On the delete path, the result of delete is not checked and the screen
                    // closes either way.
                    file.delete();
                    finish();
                }
            }
        });

        recorder.setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] bytes) {
                // Every FFT frame is passed straight to the waveform view.
                audioView.setWaveData(bytes);
            }
        });
    }

    @Override
    protected void initData() {
        setupStyleSpinner();
        initRecorder();
        topbar.setTitle("录音");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        // Needs the layout to be set already, because TimerHandler looks up tv_time when it is
        // constructed.
        timerHandler = new TimerHandler(this);

        tryShowAdWithFallback(bannerView, findViewById(R.id.bannerView2));
    }

    /** 顶栏返回按钮：关闭页面 */
    private void onBackClicked(View ignored) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets this activity's listeners on the shared recorder again and resets saveOnFinish, so
        // an earlier delete choice does not apply to the next recording.
        bindRecorderListeners();
        saveOnFinish = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops the recorder and clears the pending ticks, so recording does
        // not continue while the screen is stopped.
        resetRecorder();
    }

    @OnClick({R.id.imageView, R.id.imgsave, R.id.imagedel})
    public void onViewClicked(View view) {
        // Both MANAGE_EXTERNAL_STORAGE and RECORD_AUDIO must be granted. Otherwise a dialog
        // explains why, and its request action replays the same click through handleViewClick once
        // permission is granted.
        if (PermissionChecker.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE) &&
                PermissionChecker.isGranted(mContext, Manifest.permission.RECORD_AUDIO)) {
            new QMUIDialog.MessageDialogBuilder(mActivity)
                    .show()
                    .dismiss();
            switch (view.getId()) {
                case R.id.imageView:
                    toggleRecording();
                    break;
                case R.id.imgsave:
                    // Save and delete differ only in saveOnFinish. It must be set before
                    // resetRecorder stops the recorder, because the result listener reads it.
                    saveOnFinish = true;
                    resetRecorder();
                    break;
                case R.id.imagedel:
                    saveOnFinish = false;
                    resetRecorder();
                    break;
            }
        } else {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
            builder.setTitle("提示：");
            builder.setMessage("未授予储存权限和录音权限，无法获取本地资源。存储权限和录音权限用于录音功能。");
            builder.addAction("取消", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
            builder.addAction("去授权", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    PermissionHelper.request(mActivity,
                            () -> handleViewClick(view), Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                }
            });
            builder.show();
        }
    }

    /**
     * 权限授予后，按点击的按钮执行对应操作。
     */
    private void handleViewClick(View view) {
        // Mirrors the granted branch of onViewClicked, so any new button needs a case in both
        // switches.
        switch (view.getId()) {
            case R.id.imageView:
                toggleRecording();
                break;
            case R.id.imgsave:
                saveOnFinish = true;
                resetRecorder();
                break;
            case R.id.imagedel:
                saveOnFinish = false;
                resetRecorder();
                break;
        }
    }

    /**
     * Static, with weak references, so queued ticks do not keep a finished activity alive. Built
     * without a Looper argument, it uses the creating thread's looper, which is the UI thread when
     * created from initData.
     */
    private static class TimerHandler extends Handler {
        private WeakReference<LuyActivity> activityRef;
        private WeakReference<TextView> timeView;

        public TimerHandler(LuyActivity activity) {
            activityRef = new WeakReference<>(activity);
            // Looks up tv_time itself rather than using the bound field.
            timeView = new WeakReference<>(activity.findViewById(R.id.tv_time));
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            LuyActivity activity = activityRef.get();
            // If the activity has been collected, the handler returns without rescheduling, which
            // ends the tick chain.
            if (activity == null) {
                return;
            }
            switch (message.what) {
                case 1:
                    // Each tick adds exactly 1000 ms whatever the real delay, so 65 ticks give
                    // 65000 ms.
                    activity.elapsedMillis += 1000;
                    timeView.get().setText(TimeFormatUtil.formatDuration(activity.elapsedMillis));
                    // Reschedules itself. Only removeCallbacksAndMessages in toggleRecording or
                    // resetRecorder ends the chain.
                    sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }
    }

}
