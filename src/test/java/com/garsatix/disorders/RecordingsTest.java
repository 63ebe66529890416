/*
 * Follows one recording from the file system to the player. A file is created in the record
 * directory and the recordings tab (pager index 2) is opened. Its list shows the empty view until
 * write-storage permission is granted and a RefreshEvent is posted. The row's intent for
 * PlayerAudioActivity is built by the test, then played, paused, resumed and seeked through the
 * player's controls. A count of ScheduledThreadPoolExecutor threads taken before the player starts
 * is compared after destroy. Finally the tab's top-bar button must lead to LuyActivity.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatix.disorders.activty.LuyActivity;
import com.garsatix.disorders.activty.PlayerAudioActivity;
import com.garsatix.disorders.entity.RefreshEvent;
import com.garsatix.disorders.fragment.Tab2Frament;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** the recordings list, the audio player and the way to the recorder. */
public class RecordingsTest extends AppTest {

    @Test
    public void recordingsListOnlyWithStoragePermissionAndPlayInThePlayer() throws Exception {
        File recording = new File(App.getInstance().getRecordDir(), "night.wav");
        // createNewFile leaves an empty file; the list needs only its name and modification time.
        assertTrue(recording.createNewFile());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUIViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        View page = page(main, Tab2Frament.class).requireView();
        RecyclerView rv = page.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Without permission, adapter position 0 is the empty view rather than a row.
        assertEquals("no permission: the empty view", BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));

        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Posting the event makes the list load again, now with permission, so the file appears.
        EventBus.getDefault().post(new RefreshEvent());
        runUntil(() -> adapter.getData().size() == 1);
        // The extra idle lets the RecyclerView lay out the new row before its view holder is
        // looked up.
        idle();
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("night.wav", ((TextView) item.findViewById(R.id.title)).getText().toString());
        // The time is checked only by shape: four-digit year, then two-digit month, day, hour and
        // minute.
        assertTrue(((TextView) item.findViewById(R.id.time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        item.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerAudioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", intent.getStringExtra("img"));
        // -1 as the default shows the extra was actually set to 0.
        assertEquals(0, intent.getIntExtra("type", -1));
        // Baseline taken before the player exists, so any timer thread it starts is counted above
        // it.
        long timers = threadsIn("ScheduledThreadPoolExecutor");
        ActivityController<PlayerAudioActivity> controller = Robolectric.buildActivity(PlayerAudioActivity.class, intent).setup();
        PlayerAudioActivity player = controller.get();
        TextView time1 = player.findViewById(R.id.tv_time1);
        TextView time2 = player.findViewById(R.id.tv_time2);
        ImageButton button = player.findViewById(R.id.ib_continue);
        SeekBar seekBar = player.findViewById(R.id.sb_idiom);
        // time2 is the total length; waiting for 01:00 means the file is loaded before the
        // controls are tested.
        runUntil(() -> "01:00".equals(time2.getText().toString()));
        assertEquals("01:00", time2.getText().toString());
        // The icon's resource id reflects state: pause while playing, play while paused, so each
        // click must flip it.
        assertEquals(R.mipmap.ic_music_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(R.mipmap.ic_music_play, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(R.mipmap.ic_music_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
        // The listener is driven by hand around setProgress to mimic a drag, so the player sees a
        // completed touch at 45000 ms.
        SeekBar.OnSeekBarChangeListener seek = shadowOf(seekBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(seekBar);
        seekBar.setProgress(45_000);
        seek.onStopTrackingTouch(seekBar);
        // Progress past 45000 shows playback went on from the seek point, so time1 must read
        // 00:4x.
        runUntil(() -> seekBar.getProgress() > 45_000);
        assertTrue(time1.getText().toString(), time1.getText().toString().startsWith("00:4"));
        controller.destroy();
        // Destroying the screen must let its timer thread end, bringing the count back to the
        // baseline or below.
        runUntil(() -> threadsIn("ScheduledThreadPoolExecutor") <= timers);
        assertTrue("the progress ticks end with the screen", threadsIn("ScheduledThreadPoolExecutor") <= timers);

        page.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        next(main, LuyActivity.class);
    }
}
