/*
 * Streams one audio track from a URL passed in the intent and shows a cover image, play/pause
 * control, seek bar and elapsed/total time. The player is prepared asynchronously; once ready it
 * starts playing and a ProgressThread copies the play position into the seek bar. The seek bar's
 * change listener then updates the two time labels. Three flags tie these together: prepared,
 * paused, and progressing, which ends the polling thread when cleared. An optional download button
 * asks for a storage permission and saves the track through Downloader.
 */
package com.garsatix.disorders.activty;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.util.DownloadCallback;
import com.garsatix.disorders.util.Downloader;
import com.garsatix.disorders.util.PermissionHelper;
import com.garsatix.disorders.ad.AdActivity;

public class BoFangActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    ImageView imgSong;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.playorpause)
    ImageButton playOrPause;
    @BindView(R.id.progress)
    TextView proTime;
    @BindView(R.id.total)
    TextView totalTime;
    @BindView(R.id.xiazai)
    TextView xiazai;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private MediaPlayer mediaPlayer;

    /**
     * Set only by the play/pause button. onPause does not set it, but after a pause isPlaying
     * returns false, so the next tap still takes the start branch.
     */
    private boolean paused = false;

    /**
     * This is the loop condition of ProgressThread. Clearing it, as onPause and the pause button
     * do, ends the running thread.
     */
    private volatile boolean progressing = false;

    /**
     * Becomes true in onPrepared. It stops the play button from starting a progress thread before
     * the seek bar's maximum has been set.
     */
    private boolean prepared = false;

    private void initPlayer() {
        Bundle bundle = getIntent().getExtras();
        String img = bundle.getString("img");
        String title = bundle.getString("title1");
        String url = bundle.getString("url");
        topBar.setTitle(title);
        Glide.with(activity).load(img).into(imgSong);
        mediaPlayer = new MediaPlayer();
        // Extras used here are img (cover), title1 (title) and url (audio source). This title
        // replaces the "铃声" title set earlier in initView.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse(url));
            // The prepared listener is attached after prepareAsync. It still fires because
            // MediaPlayer delivers callbacks through the main thread's looper after this method
            // returns.
            mediaPlayer.prepareAsync();
            // The loading indicator is shown only if setDataSource and prepareAsync did not throw.
            showLoading("");
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    hideLoading();
                    prepared = true;
                    mediaPlayer.start();
                    playOrPause.setImageResource(R.mipmap.zhanting);
                    // The maximum is the duration in milliseconds, so progress values and
                    // getCurrentPosition share the same unit.
                    seekBar.setMax(mediaPlayer.getDuration());
                    progressing = true;
                    new ProgressThread().start();
                }
            });
            mediaPlayer.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void initControls() {
        playOrPause.setOnClickListener(new PlayPauseListener());
    }

    private class PlayPauseListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // Pausing clears progressing so the polling thread exits. Resuming starts a new
            // thread, but only once the player is prepared.
            if (v.getId() == R.id.playorpause) {
                if (mediaPlayer.isPlaying() && !paused) {
                    mediaPlayer.pause();
                    paused = true;
                    progressing = false;
                    playOrPause.setImageResource(R.mipmap.bofang);
                } else {
                    mediaPlayer.start();
                    paused = false;
                    if (prepared) {
                        progressing = true;
                        new ProgressThread().start();
                    }
                    playOrPause.setImageResource(R.mipmap.zhanting);
                }
            }
        }
    }

    /**
     * Polls the player continuously with no sleep. It stops when progressing is cleared or when
     * the progress reaches the maximum, which is the end of the track.
     */
    class ProgressThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (progressing && seekBar.getProgress() < seekBar.getMax()) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bofang;
    }

    @Override
    protected void initView() {
        topBar.setTitle("铃声");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // stop runs after finish; finish only schedules the activity to close, and the
                // player is released later in onDestroy.
                mediaPlayer.stop();
            }
        });

        initControls();
        initPlayer();

        Bundle bundle = getIntent().getExtras();
        // The download button shows unless the caller passes false for "ishow"; if the extra is
        // absent the default is true.
        boolean showDownload = bundle.getBoolean("ishow", true);
        if (!showDownload) {
            xiazai.setVisibility(View.GONE);
        }

        //进度变化时更新时间显示
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                int total = mediaPlayer.getDuration()/1000;
                int positionMs = mediaPlayer.getCurrentPosition();
                proTime.setText(formatTime(positionMs/1000));
                totalTime.setText(formatTime(total));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.request(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Extras are read again here rather than taken from initPlayer's locals;
                        // the title1 value is used as the download's name.
                        Bundle bundle = getIntent().getExtras();
                        String title = bundle.getString("title1");
                        String url = bundle.getString("url");
                        Downloader.DownloadTask.download(activity, url, title, new DownloadCallback() {
                            @Override
                            public void onSuccess(String path) {
                                Log.d("123", "destAddr");
                                hideLoading();
                                Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure() {
                                Log.d("123", "fail");
                                hideLoading();
                                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            }
        });

        //群广告
        tryShowAdWithFallback(bannerView, findViewById(R.id.bannerView2));
    }



    /**
     * Formats seconds as two-digit-padded minutes and seconds. For 125, the seconds part is 5 and
     * the minutes part is 2, giving "02:05". For 45 it gives "00:45", for 7 "00:07", and for 600
     * "10:00". Minutes are not capped, so 6000 gives "100:00". Every int falls into either the
     * >=60 branch or the <60 branch, so the result is never null. A negative value reaches the
     * last branch, so -5 gives "00:-5".
     */
    public String formatTime(int seconds) {


        String formatted=null;

        if(seconds>=60){
            int timeSec=seconds%60;

            int timeMin=seconds/60;

            if(timeMin>=0&&timeMin<10){

                if(timeSec>=0&&timeSec<10){//分钟：00-09；秒：00-09

                    formatted="0"+timeMin+":"+"0"+timeSec;

                }else{//分钟：00-09；秒：10-59

                    formatted="0"+timeMin+":"+timeSec;
                }


            }else{

                if(timeSec>=0&&timeSec<10){//分钟：10-;秒：00-09

                    formatted=timeMin+":"+"0"+timeSec;

                }else{//分钟：10-；秒：10-59

                   formatted=timeMin+":"+timeSec;
                }

            }
        }else if(seconds<60){

            if(seconds>=0&&seconds<10){

                formatted="00"+":"+"0"+seconds;

            }else{

                formatted = "00"+":"+seconds;
            }

        }

        return formatted;
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG", "onPause: ");
        // If initPlayer threw before the player was created, the player is null and only the
        // progress flag is cleared.
        if (mediaPlayer != null) {
            playOrPause.setImageResource(R.mipmap.bofang);
            mediaPlayer.pause();
        }
        // Clearing this ends any running ProgressThread while the screen is not in the foreground.
        progressing = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Frees the native player; any later call on mediaPlayer would be invalid.
            mediaPlayer.release();
        }
    }
}
