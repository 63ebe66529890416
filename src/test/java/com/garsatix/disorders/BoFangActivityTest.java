/*
 * Tests BoFangActivity's time labels and its playback lifecycle. The second test plays a URL
 * served by the local config server and reads the private mediaPlayer field by reflection. It
 * counts live threads running the activity's ProgressThread to show that pausing ends the thread
 * and playing again starts one. It also checks that leaving the screen releases the player.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.garsatix.disorders.activty.BoFangActivity;
import com.master.mood.relieving.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** BoFangActivity plays a URL, with its time labels. */
public class BoFangActivityTest extends AppTest {

    @Test
    public void formatTimeShowsSecondsAsMinutesAndSeconds() {
        BoFangActivity player = Robolectric.buildActivity(BoFangActivity.class).get();
        // The cases cross one minute and 100 minutes; minutes never wrap into hours, so 6000 s
        // shows as "100:00".
        int[] seconds = {5, 42, 60, 75, 615, 6000};
        String[] shown = {"00:05", "00:42", "01:00", "01:15", "10:15", "100:00"};
        for (int i = 0; i < seconds.length; i++) {
            assertEquals(shown[i], player.formatTime(seconds[i]));
        }
    }

    @Test
    public void pauseEndsTheProgressThreadAndLeavingReleasesThePlayer() throws Exception {
        Intent intent = new Intent().putExtra("url", server.baseUrl() + "ring.mp3").putExtra("title1", "铃声").putExtra("img", "");
        ActivityController<BoFangActivity> controller = Robolectric.buildActivity(BoFangActivity.class, intent).setup();
        Field field = BoFangActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(controller.get());
        View button = controller.get().findViewById(R.id.playorpause);
        runUntil(player::isPlaying);
        // The thread starts after playback does, so the test waits. runUntil gives up after ten
        // seconds, so the assertEquals after it is what fails.
        runUntil(() -> threadsIn("$ProgressThread") == 1);
        assertEquals(1, threadsIn("$ProgressThread"));
        button.performClick();
        runUntil(() -> threadsIn("$ProgressThread") == 0);
        assertEquals("paused", 0, threadsIn("$ProgressThread"));
        button.performClick();
        runUntil(() -> threadsIn("$ProgressThread") == 1);
        assertEquals(1, threadsIn("$ProgressThread"));
        // Pausing the activity alone must end the thread. Only then are stop and destroy run,
        // after which the player must be in END, the state release leaves it in.
        controller.pause();
        runUntil(() -> threadsIn("$ProgressThread") == 0);
        controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
