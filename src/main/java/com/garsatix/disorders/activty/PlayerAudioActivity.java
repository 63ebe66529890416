/*
 * Plays one audio file whose path, title and cover image URL arrive as intent extras, with a seek
 * bar, a play/pause button and, when the "type" extra is 1, a download button. initView builds the
 * top bar, starts the ad and a loading indicator, wires the listeners, then initPlayer prepares a
 * MediaPlayer asynchronously and starts it once prepared. A scheduled executor sends a message
 * every 50 ms to ProgressHandler, which on the main thread copies the player position into the
 * seek bar and time label unless the shared seeking flag is set. onDestroy shuts the executor down
 * and stops and releases the player.
 */
package com.garsatix.disorders.activty;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaUtils;
import com.garsatix.disorders.util.Downloader;
import com.garsatix.disorders.util.DownloadCallback;
import com.garsatix.disorders.util.PermissionHelper;
import com.garsatix.disorders.ad.AdActivity;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PlayerAudioActivity extends AdActivity {
    private HashMap views;
    private String title = "";
    private String imageUrl = "";
    private String audioPath = "";
    private MediaPlayer mediaPlayer;

    private ProgressHandler progressHandler = new ProgressHandler();
    private ScheduledThreadPoolExecutor executorService;

    // 拖动进度条期间不刷新进度
    private boolean seeking;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom_audio;
    }

    @Override
    protected void initView() {
        // String.valueOf turns a missing extra into the text "null", so title is never a null
        // reference.
        title = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle(title);
        if (getIntent().getIntExtra("type", 0) == 1) {
            ((QMUITopBarLayout) findViewCached(R.id.topBar)).addRightTextButton("下载", R.id.topbar_right_btn)
                    .setOnClickListener(v -> {
                        // The click handler reads audioPath when the button is pressed, after
                        // initPlayer has filled it from the intent, so the download uses the same
                        // path as playback.
                        PermissionHelper.request(activity, new PermissionHelper.PermissionCallback() {
                            @Override
                            public final void onGranted() {
                                Downloader.DownloadTask.download(PlayerAudioActivity.this.activity, audioPath, title, new DownloadCallback() {
                                    @Override
                                    public void onSuccess(String targetPath) {
                                        hideLoading();
                                        Toast.makeText(activity, "下载成功，可在" + targetPath + "中查看", Toast.LENGTH_SHORT).show();

                                    }

                                    @Override
                                    public void onFailure() {
                                        hideLoading();
                                    }

                                });
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    });
        }
        tryShowAdWithFallback((FrameLayout) findViewCached(R.id.frontContainer), (FrameLayout) findViewCached(R.id.backupContainer));
        showLoading("加载中");

        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        setupListeners();
        initPlayer();
    }

    private void setupListeners() {
        ((SeekBar) findViewCached(R.id.sb_idiom)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (mediaPlayer != null) {
                    // The seek bar max is the duration in milliseconds, so progress maps directly
                    // to a position: a 180000 ms track dragged to the middle gives 90000, and
                    // seekTo(90000) jumps to 1:30.
                    mediaPlayer.seekTo(((SeekBar) findViewCached(R.id.sb_idiom)).getProgress());
                }
                ((TextView) findViewCached(R.id.tv_time1)).setText(MediaUtils.formatDuration(((SeekBar) findViewCached(R.id.sb_idiom)).getProgress()));
            }
        });
        // Toggles playback: if the player is playing it pauses and shows the play icon; otherwise
        // it shows the pause icon and calls start, which after completion restarts the track from
        // the beginning.
        findViewCached(R.id.ib_continue).setOnClickListener(v -> {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    ((QMUIAlphaImageButton) findViewCached(R.id.ib_continue)).setImageResource(R.mipmap.ic_music_play);
                    mediaPlayer.pause();
                    return;
                }
            }
            ((QMUIAlphaImageButton) findViewCached(R.id.ib_continue)).setImageResource(R.mipmap.ic_music_pause);
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        });
    }

    private final void initPlayer() {
        imageUrl = String.valueOf(getIntent().getStringExtra("img"));
        if (!(imageUrl.length() == 0)) {
            // Glide shows the launcher icon as a placeholder until the cover image arrives.
            Glide.with(activity)
                    .load(imageUrl)
                    .placeholder(R.mipmap.ic_launcher)
                    .into((QMUIRadiusImageView2) findViewCached(R.id.iv_idiom));
        }
        if (mediaPlayer != null) {

            mediaPlayer.stop();
            mediaPlayer = null;
        }
        executorService = new ScheduledThreadPoolExecutor(2);
        mediaPlayer = new MediaPlayer();
        audioPath = String.valueOf(getIntent().getStringExtra("path"));
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(audioPath);
            }
            if (mediaPlayer != null) {
                // prepareAsync returns at once; MediaPlayer delivers its events through the looper
                // of the thread that created it, here the main thread, so the listeners set below
                // are in place before the prepared callback can run.
                mediaPlayer.prepareAsync();
            }
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(player -> {
                    hideLoading();
                    // Uses the real duration as the seek bar max so progress values and player
                    // positions share one millisecond scale.
                    int duration = player.getDuration();
                    ((SeekBar) findViewCached(R.id.sb_idiom)).setMax(duration);
                    ((TextView) findViewCached(R.id.tv_time2)).setText(MediaUtils.formatDuration(duration));
                    ((QMUIAlphaImageButton) findViewCached(R.id.ib_continue)).setImageResource(R.mipmap.ic_music_pause);
                    player.start();
                });
            }
            if (mediaPlayer != null) {
                // Completion only resets the icon; the player is kept so the button can start it
                // again.
                mediaPlayer.setOnCompletionListener(player -> {
                    ((QMUIAlphaImageButton) findViewCached(R.id.ib_continue)).setImageResource(R.mipmap.ic_music_play);
                });
            }
            // 每 50 毫秒通知主线程刷新播放进度
            executorService.scheduleAtFixedRate(() -> progressHandler.sendEmptyMessage(0), 0, 50, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            ((QMUIAlphaImageButton) findViewCached(R.id.ib_continue)).setImageResource(R.mipmap.ic_music_play);
            // Reached when setDataSource or preparation setup throws, for example on an unreadable
            // path; the UI is left in the stopped state with an error tip.
            hideLoading();
            showErrorTip(findViewCached(R.id.topBar), "播放失败");
        }
    }

    // 在主线程更新进度条和当前时间
    private class ProgressHandler extends Handler {
        /**
         * Bound to the main looper so handleMessage touches views on the UI thread although the
         * messages are sent from executor threads.
         */
        ProgressHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroy sets mediaPlayer to null, messages still queued or sent return here
            // without touching views.
            if (mediaPlayer == null) {
                return;
            }
            // While the user drags, the timer must not overwrite the thumb position, or the seek
            // would jump back to the playing position.
            if (seeking) {
                return;
            }
            int progress = 0;
            if (mediaPlayer != null) {
                progress = mediaPlayer.getCurrentPosition();
            }
            ((SeekBar) PlayerAudioActivity.this.findViewCached(R.id.sb_idiom)).setProgress(progress);
            ((TextView) PlayerAudioActivity.this.findViewCached(R.id.tv_time1)).setText(MediaUtils.formatDuration(progress));
        }
    }

    /**
     * Memoizes findViewById by id in a map; a null lookup is stored too, but since get then
     * returns null the lookup is simply repeated next time.
     */
    public View findViewCached(int id) {
        if (views == null) {
            views = new HashMap();
        }
        View view = (View) views.get(id);
        if (view == null) {
            view = findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown stops further runs of the periodic progress task.
        if (executorService != null) {
            executorService.shutdown();
        }
        // stop is called only while playing; release is called in every case where a player
        // exists, and the field is then cleared so the handler ignores later ticks.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = null;
    }
}
