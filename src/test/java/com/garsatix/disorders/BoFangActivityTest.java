package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;

import com.garsatix.disorders.activty.BoFangActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J10: BoFangActivity's time labels. */
public class BoFangActivityTest extends AppTest {

    @Test
    public void formatTimeShowsSecondsAsMinutesAndSeconds() {
        BoFangActivity player = Robolectric.buildActivity(BoFangActivity.class).get();
        int[] seconds = {5, 42, 60, 75, 615, 6000};
        String[] shown = {"00:05", "00:42", "01:00", "01:15", "10:15", "100:00"};
        for (int i = 0; i < seconds.length; i++) {
            assertEquals(shown[i], player.formatTime(seconds[i]));
        }
    }
}
