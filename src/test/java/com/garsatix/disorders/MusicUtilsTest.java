/*
 * Drives the MusicUtils instance through Robolectric's paused main looper. Each test picks a play
 * mode and a start index, then moves simulated time forward by whole tracks and reads which list
 * index is current. A listener installed before every test records track names and "reset"
 * notifications into events. Tests clear events right before the step whose notifications they
 * check. start() reaches the wanted mode by cycling switchPlayMode until it matches, so it never
 * assumes which mode the instance is in.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.garsatix.disorders.entity.MusicModel;
import com.garsatix.disorders.util.MusicUtils;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** MusicUtils: what follows a track in each play mode, and the sleep clock. Tracks last 60 s. */
public class MusicUtilsTest extends AppTest {

    private final MusicUtils music = MusicUtils.getInstance();
    private final List<String> events = new ArrayList<>();

    @Before
    public void playNature() {
        music.setListener(new MusicUtils.MusicUtilsListener() {
            @Override
            public void onMusicModelChanged(MusicModel model) {
                events.add(model.getName());
            }

            @Override
            public void onPlaybackReset() {
                events.add("reset");
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        // Choosing the category fills the music list; the assertion pins the five-track list that
        // every index in the tests refers to.
        music.setCategory("nature");
        assertEquals(5, music.getMusicList().size());
    }

    private void start(int mode, int index) {
        // mode must be one that switchPlayMode eventually reaches, or this loop never ends.
        while (music.getPlayMode() != mode) {
            music.switchPlayMode();
        }
        music.setPlayIndex(index);
        assertTrue(music.play());
    }

    private int afterMinutes(double minutes) {
        // Moving the paused main looper forward lets completion callbacks posted to it run, so 1
        // minute is one 60 s track; the double becomes whole milliseconds, e.g. 1.99 gives 119400
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (minutes * 60_000)));
        // -1 here would mean the current track is not in the list.
        return music.getMusicList().indexOf(music.getCurrentMusic());
    }

    @Test
    public void eachPlayModeDecidesWhatFollowsATrack() {
        start(1, 3);
        assertEquals("list loop: the next", 4, afterMinutes(1));
        // From index 4, the last of five, list loop wraps around to 0.
        assertEquals("list loop: the first after the last", 0, afterMinutes(1));
        assertTrue(music.isPlaying());

        start(2, 2);
        assertEquals("single loop: the same again", 2, afterMinutes(1));
        assertTrue(music.isPlaying());

        start(4, 3);
        assertEquals("list once: the next", 4, afterMinutes(1));
        events.clear();
        // The last track ends without advancing: the index stays 4, playback stops and exactly one
        // reset is reported.
        assertEquals("list once: stops after the last", 4, afterMinutes(1));
        assertFalse(music.isPlaying());
        assertEquals(List.of("reset"), events);

        start(3, 0);
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            order.add(afterMinutes(1));
            assertTrue(music.isPlaying());
        }
        assertTrue("shuffle: not always the same track", new HashSet<>(order).size() > 1);
        // Twenty list-order steps from index 0 would give this exact sequence, so shuffle must
        // produce something else.
        assertNotEquals("shuffle: not the list order", List.of(1, 2, 3, 4, 0, 1, 2, 3, 4, 0, 1, 2, 3, 4, 0, 1, 2, 3, 4, 0), order);
    }

    @Test
    public void clockStopsPlaybackWhenItsTimeIsUp() {
        start(1, 0);
        music.setClockTime(3);
        assertTrue(music.toggleClock());
        afterMinutes(2);
        music.setClockTime(2);
        afterMinutes(1.99);
        assertTrue("a new clock time counts from when it is set", music.isPlaying());
        events.clear();
        afterMinutes(0.02);
        assertFalse(music.isPlaying());
        assertFalse(music.isClockOn());
        assertEquals(0, music.getCurrentPosition());
        assertEquals(List.of("reset"), events);

        assertTrue(music.play());
        assertTrue(music.toggleClock());
        assertFalse(music.toggleClock());
        afterMinutes(5);
        assertTrue("a clock turned off stops nothing", music.isPlaying());
    }
}
