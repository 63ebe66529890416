/*
 * Video screen: start puts a title and a video source in the intent, and initViews reads them to
 * set the top bar. It then sets up a native NiceVideoPlayer with a TxVideoPlayerController, starts
 * playback at once and shows banner ads. The three bound fields are filled by
 * SimplePlayer_ViewBinding. onDestroy releases the player through NiceVideoPlayerManager, and back
 * leaves full screen first.
 */
package com.draretix.dapen.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.garsatix.disorders.ad.AdActivity;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends AdActivity {
    /**
     * Filled by SimplePlayer_ViewBinding's constructor from the ids in these annotations.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Both extras are strings. The rawId extra is handed to the player unchanged as its source.
     */
    public static void start(Context context, String title, String videoUrl) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", videoUrl);
        context.startActivity(intent);
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String videoUrl = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The second argument to setUp is the request header map, left null here.
        videoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        // bannerView2 is looked up directly because it has no bound field.
        tryShowAdWithFallback(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // The player is released through the manager's singleton, not the videoPlayer field,
        // before super.onDestroy runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // Back leaves full screen while the player is in it. Only otherwise does the activity's
        // default back handling run.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
