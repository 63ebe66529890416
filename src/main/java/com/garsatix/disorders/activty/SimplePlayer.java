/*
 * Plays a video whose URL comes from the "rawId" extra and title from "title", using
 * NiceVideoPlayer with the native player type and a TxVideoPlayerController, and tries to show an
 * ad in one of two banner containers. Back while in full screen only leaves full screen; onDestroy
 * releases the player held by NiceVideoPlayerManager.
 */
package com.garsatix.disorders.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.ad.AdActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        setupPlayer();
    }

    private void setupPlayer() {

        String title = getIntent().getStringExtra("title");
        String playUrl = getIntent().getStringExtra("rawId");


        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClicked);

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(playUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);

        videoPlayer.setController(controller);
        videoPlayer.start();
        // 尝试加载广告
        tryShowAdWithFallback(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClicked(View view) {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Releases the player the manager singleton holds before the activity is torn down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // A null player or a normal-size player falls through to the default back handling.
        if (videoPlayer == null || !videoPlayer.isFullScreen()) {
            super.doOnBackPressed();
        } else {
            videoPlayer.exitFullScreen();
        }
    }
}
