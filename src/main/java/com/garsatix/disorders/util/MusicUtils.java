package com.garsatix.disorders.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.garsatix.disorders.App;
import com.garsatix.disorders.entity.MusicModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Plays the bundled tracks of one category (an asset folder) with a play mode and a sleep clock.
 * Play modes: 1 list loop, 2 single loop, 3 shuffle, 4 list once (stops after the last track).
 */
public class MusicUtils {

    public interface MusicUtilsListener {
        void onMusicModelChanged(MusicModel model);

        /** Playback was stopped by the clock or at the end of the list, and the clock is off. */
        void onPlaybackReset();

        void onPrepared(MediaPlayer mp);
    }

    private static MusicUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable clockRunnable = this::stopPlayback;
    private final Random random = new Random();

    private MusicUtilsListener listener;
    private String listTitle;
    private String category;
    private List<MusicModel> musicList = new ArrayList<>();
    private int playIndex;
    private MediaPlayer player;
    /** The index the player holds; -1 when it holds none. */
    private int preparedIndex = -1;
    private int playMode = 1;
    private int clockTime = 30;
    private boolean clockOn;

    public static MusicUtils getInstance() {
        if (instance == null) {
            instance = new MusicUtils();
        }
        return instance;
    }

    /**
     * The audio files of asset folder category, named after their files.
     */
    public static List<MusicModel> getMusicList(String category) {
        List<MusicModel> list = new ArrayList<>();
        try {
            String[] files = App.getContext().getAssets().list(category);
            for (String file : files == null ? new String[0] : files) {
                MusicModel model = new MusicModel();
                int dot = file.lastIndexOf('.');
                model.setName(dot > 0 ? file.substring(0, dot) : file);
                model.setMusic(category + "/" + file);
                list.add(model);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void setListener(MusicUtilsListener listener) {
        this.listener = listener;
    }

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public void setCategory(String category) {
        if (!category.equals(this.category)) {
            this.category = category;
            musicList = getMusicList(category);
            preparedIndex = -1;
        }
    }

    public List<MusicModel> getMusicList() {
        return musicList;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public MusicModel getCurrentMusic() {
        return playIndex >= 0 && playIndex < musicList.size() ? musicList.get(playIndex) : null;
    }

    /**
     * Plays the current track, resuming it when the player already holds it.
     *
     * @return whether it is playing
     */
    public boolean play() {
        MusicModel music = getCurrentMusic();
        if (music == null) {
            return false;
        }
        if (player != null && preparedIndex == playIndex) {
            player.start();
            return true;
        }
        release();
        MediaPlayer mp = new MediaPlayer();
        try (AssetFileDescriptor afd = App.getContext().getAssets().openFd(music.getMusic())) {
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.prepare();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mp.release();
            return false;
        }
        player = mp;
        preparedIndex = playIndex;
        mp.setOnCompletionListener(completedPlayer -> onTrackEnd());
        mp.start();
        if (listener != null) {
            listener.onPrepared(mp);
        }
        return true;
    }

    private void onTrackEnd() {
        int size = musicList.size();
        if (playMode == 4 && playIndex >= size - 1) {
            stopPlayback();
            return;
        }
        if (playMode == 1 || playMode == 4) {
            playIndex = (playIndex + 1) % size;
        } else if (playMode == 3) {
            playIndex = random.nextInt(size);
        }
        // Mode 2 keeps the index, so the same track starts again.
        preparedIndex = -1;
        play();
        if (listener != null) {
            listener.onMusicModelChanged(getCurrentMusic());
        }
    }

    /**
     * Stops playing, turns the clock off and tells the listener.
     */
    private void stopPlayback() {
        pause();
        if (player != null) {
            player.seekTo(0);
        }
        clockOn = false;
        handler.removeCallbacks(clockRunnable);
        if (listener != null) {
            listener.onPlaybackReset();
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void seekTo(int millis) {
        if (player != null) {
            player.seekTo(millis);
        }
    }

    public int getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void switchPlayMode() {
        playMode = playMode % 4 + 1;
    }

    public int getClockTime() {
        return clockTime;
    }

    /**
     * Minutes until the clock stops playback; a running clock starts again from now.
     */
    public void setClockTime(int minutes) {
        clockTime = minutes;
        if (clockOn) {
            startClock();
        }
    }

    public boolean isClockOn() {
        return clockOn;
    }

    /**
     * @return whether the clock is on now
     */
    public boolean toggleClock() {
        clockOn = !clockOn;
        if (clockOn) {
            startClock();
        } else {
            handler.removeCallbacks(clockRunnable);
        }
        return clockOn;
    }

    private void startClock() {
        handler.removeCallbacks(clockRunnable);
        handler.postDelayed(clockRunnable, clockTime * 60 * 1000L);
    }

    /**
     * Frees the player; a running clock keeps running.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        preparedIndex = -1;
    }
}
