/*
 * Drives MusicActivity as the home tab starts it, with type and pos extras, through the shared
 * MusicUtils player. It covers play and pause with their icon, the four play modes and the list
 * panel. It also covers sharing a copied asset through a chooser, the sleep clock and its stop,
 * the back key's order over the panels, and timer threads ending with the screen. AppTest's
 * MediaPlayer shadow makes every source last 60 seconds, which is where the 01:00 total comes
 * from.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatix.disorders.activty.MusicActivity;
import com.garsatix.disorders.util.MusicUtils;
import com.jaygoo.widget.RangeSeekBar;
import com.master.mood.relieving.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

/** the music player, started as the home tab starts it. */
public class MusicActivityTest extends AppTest {

    @Test
    public void playerPlaysTheChosenTrackWithItsControls() throws Exception {
        App app = App.getContext();
        // Type 1 with pos 2 picks the third track of the home list, 白噪音.
        Intent intent = new Intent(app, MusicActivity.class).putExtra("type", 1).putExtra("pos", 2);
        ActivityController<MusicActivity> controller = Robolectric.buildActivity(MusicActivity.class, intent).setup();
        MusicActivity music = controller.get();
        MusicUtils player = MusicUtils.getInstance();
        TextView title = music.findViewById(R.id.tv_music_title);
        TextView current = music.findViewById(R.id.tv_time_current);
        ImageView play = music.findViewById(R.id.imageViewPlay);
        assertEquals("白噪音", title.getText().toString());
        assertEquals("01:00", ((TextView) music.findViewById(R.id.tv_time_count)).getText().toString());
        assertTrue(player.isPlaying());
        assertIcon(R.mipmap.ic_music_pause, play);
        // The current-time label advances only as the looper's clock moves, so runUntil steps the
        // clock until one second shows.
        runUntil(() -> "00:01".contentEquals(current.getText()));
        assertEquals("00:01", current.getText().toString());

        play.performClick();
        assertFalse(player.isPlaying());
        assertIcon(R.mipmap.ic_music_play, play);
        play.performClick();
        assertTrue(player.isPlaying());
        assertIcon(R.mipmap.ic_music_pause, play);

        ImageView mode = music.findViewById(R.id.imageViewRepeat);
        // Each tap moves to the next mode; the fourth tap lands back on type1.
        for (int icon : new int[] {R.mipmap.ic_music_play_type2, R.mipmap.ic_music_play_type3,
                R.mipmap.ic_music_play_type4, R.mipmap.ic_music_play_type1}) {
            mode.performClick();
            assertIcon(icon, mode);
        }

        // The list panel: a tap plays that track and closes the panel.
        View listPanel = music.findViewById(R.id.qll_music_list);
        music.findViewById(R.id.imageViewMenu).performClick();
        assertEquals(View.VISIBLE, listPanel.getVisibility());
        assertEquals("睡眠音乐", ((TextView) music.findViewById(R.id.tv_music_list_title)).getText().toString());
        RecyclerView tracks = music.findViewById(R.id.recycler_music);
        // The panel's rows are laid out only after it becomes visible, so the test waits for the
        // first holder.
        runUntil(() -> tracks.findViewHolderForAdapterPosition(0) != null);
        View first = tracks.findViewHolderForAdapterPosition(0).itemView;
        // Rows show a one-based number before the title, while adapter positions are zero-based.
        assertEquals("1.摇篮曲", ((TextView) first.findViewById(R.id.tv_item)).getText().toString());
        first.performClick();
        assertEquals("摇篮曲", title.getText().toString());
        assertEquals(View.GONE, listPanel.getVisibility());
        assertTrue(player.isPlaying());

        // Share: the track is copied to the download folder and offered through a chooser.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        music.findViewById(R.id.imageViewShare).performClick();
        // The dialog shows while the copy runs in the background; the chooser starts only after
        // the copy ends, hence the wait.
        assertTrue("copied in the background", ShadowDialog.getLatestDialog().isShowing());
        Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = shadowOf(music).getNextStartedActivity()) != null);
        Intent chooser = started[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The copy takes the track title and the asset's .wav extension, must match the asset byte
        // for byte, and is offered through the app's FileProvider authority.
        File copy = new File(app.getDownloadPath(), "摇篮曲.wav");
        assertEquals(FileProvider.getUriForFile(app, "com.master.mood.relieving.fileprovider", copy),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        try (InputStream asset = app.getAssets().open("睡眠/摇篮曲.wav")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }

        // The clock panel: minutes shown as text, the alarm stops playback when the time is up.
        View clockPanel = music.findViewById(R.id.qcl_music_clock);
        music.findViewById(R.id.imageViewTime).performClick();
        assertEquals(View.VISIBLE, clockPanel.getVisibility());
        RangeSeekBar range = music.findViewById(R.id.range_seek_bar_clock);
        runUntil(() -> range.getWidth() > 0);
        // A tap at half the bar's width is expected to store 60 minutes as the player's clock
        // time.
        touch(range, range.getWidth() / 2f);
        assertEquals("the drag stores the minutes", 60, player.getClockTime());
        // Under an hour shows as "N分钟", otherwise as hours and minutes, with whole hours dropping
        // the minutes: 90 gives 1小时30分钟 and 120 gives 2小时.
        assertEquals("60分钟", indicator(range));
        range.setProgress(90);
        assertEquals("1小时30分钟", indicator(range));
        range.setProgress(120);
        assertEquals("2小时", indicator(range));
        ImageView alarm = music.findViewById(R.id.btnAlarm);
        // The alarm toggles: the first tap turns it on, the second off, and the third on again so
        // the timer runs for the next step.
        alarm.performClick();
        assertIcon(R.mipmap.ic_music_clock_sel, alarm);
        alarm.performClick();
        assertIcon(R.mipmap.ic_music_clock_nor, alarm);
        alarm.performClick();
        // Moving the looper clock on by the stored 60 minutes fires the clock, which pauses
        // playback and turns the alarm off; both icons must show that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        assertFalse(player.isPlaying());
        assertIcon(R.mipmap.ic_music_play, play);
        assertIcon(R.mipmap.ic_music_clock_nor, alarm);

        // Back closes the list panel, then the clock panel, then the screen; leaving pauses.
        play.performClick();
        music.findViewById(R.id.imageViewMenu).performClick();
        View back = music.findViewById(R.id.qmui_topbar_item_left_back);
        back.performClick();
        assertEquals(View.GONE, listPanel.getVisibility());
        assertEquals(View.VISIBLE, clockPanel.getVisibility());
        back.performClick();
        assertEquals(View.GONE, clockPanel.getVisibility());
        assertFalse(music.isFinishing());
        // Back finishes the activity without pausing; playback stops only once the activity is
        // paused and stopped.
        back.performClick();
        assertTrue(music.isFinishing());
        assertTrue(player.isPlaying());
        controller.pause().stop();
        assertFalse(player.isPlaying());
        assertIcon(R.mipmap.ic_music_play, play);
        // ScheduledThreadPoolExecutor threads are counted before destroy, so a drop afterwards
        // shows that the screen's progress timer ended.
        long timers = threadsIn("ScheduledThreadPoolExecutor");
        controller.destroy();
        runUntil(() -> threadsIn("ScheduledThreadPoolExecutor") < timers);
        assertTrue("the progress ticks end with the screen", threadsIn("ScheduledThreadPoolExecutor") < timers);
    }

    private static void assertIcon(int resId, ImageView view) {
        // Compares the drawable's source resource id through the Robolectric shadow, since
        // drawables have no useful equals.
        assertEquals(resId, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The text drawn above the thumb. */
    private static String indicator(RangeSeekBar bar) {
        StringBuilder drawn = new StringBuilder();
        // A Canvas whose drawText only records its text captures the label without rendering it.
        // All drawn text is joined, so the bar must draw no other text.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        return drawn.toString();
    }
}
