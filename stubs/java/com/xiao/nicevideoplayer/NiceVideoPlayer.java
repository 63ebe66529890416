// Stand-in for the video player library's player view: android.media.MediaPlayer drawing on a
// TextureView, with the controller view laid over it.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.File;
import java.util.Map;

/**
 * A FrameLayout whose black container gets a TextureView, placed beneath the controller, and a
 * MediaPlayer that starts once prepared. The surface listener attaches or detaches the Surface as
 * the texture comes and goes. NiceVideoPlayerManager tracks one current player, so starting
 * another releases this one.
 */
public class NiceVideoPlayer extends FrameLayout {

    /** Player type that plays through android.media.MediaPlayer. */
    public static final int TYPE_NATIVE = 222;

    private static final String TAG = "NiceVideoPlayer";

    private final FrameLayout container;
    private TextureView textureView;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private NiceVideoPlayerController controller;
    private int playerType;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The type is only kept for logging: playback always goes through MediaPlayer, while the
     * library can also play through another engine.
     */
    public void setPlayerType(int type) {
        this.playerType = type;
    }

    /** Sets up the source: a URI (http, file, content, android.resource), a file path or an asset name. */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(NiceVideoPlayerController c) {
        if (controller != null) {
            container.removeView(controller);
        }
        controller = c;
        if (c != null) {
            container.addView(c, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Prepares the source asynchronously and starts playing once prepared. Errors are logged. */
    public void start() {
        if (mediaPlayer != null) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrent(this);
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new SurfaceListener());
        container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "playback error " + what + "/" + extra + " for " + url);
            return true;
        });
        try {
            setDataSource(mediaPlayer);
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            Log.e(TAG, "cannot play " + url + " (player type " + playerType + ")", ex);
        }
    }

    private void setDataSource(MediaPlayer player) throws Exception {
        if (url == null) {
            throw new IllegalStateException("no source set");
        }
        if (url.contains("://")) {
            player.setDataSource(getContext(), Uri.parse(url), headers);
        } else if (new File(url).exists()) {
            player.setDataSource(url);
        } else {
            try (AssetFileDescriptor afd = getContext().getAssets().openFd(url)) {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
        }
    }

    /** Whether the player is in full screen. */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Leaves full screen; returns whether it was in full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        fullScreen = false;
        return true;
    }

    public void release() {
        NiceVideoPlayerManager.instance().clearCurrent(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
    }

    private class SurfaceListener implements TextureView.SurfaceTextureListener {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            surface = new Surface(texture);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(null);
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }
}
