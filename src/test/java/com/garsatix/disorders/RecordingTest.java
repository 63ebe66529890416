/*
 * Exercises LuyActivity's recorder under Robolectric, driving it only through clicks. One test
 * grants the microphone and storage permissions up front. The other lets the activity ask for them
 * through its dialog and answers the request by hand. Both wait on the elapsed-time text and
 * finally inspect the app's record directory. RefreshEvent posts on the default EventBus are
 * counted by the subscriber method, so the save path can be shown to notify exactly once.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsatix.disorders.activty.LuyActivity;
import com.garsatix.disorders.entity.RefreshEvent;
import com.master.mood.relieving.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

/** recording with the round button, save and delete, and the permission dialog. */
public class RecordingTest extends AppTest {

    /**
     * Counts RefreshEvent deliveries; only the first test registers this instance with the bus.
     */
    private int refreshes;

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshes++;
    }

    @Test
    public void recordPauseResumeAndSaveKeepsTheFile() throws Exception {
        // Granted before the activity is built, so the first tap records at once instead of
        // opening the permission dialog.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        EventBus.getDefault().register(this);
        LuyActivity luy = Robolectric.buildActivity(LuyActivity.class).setup().get();
        TextView time = luy.findViewById(R.id.tv_time);
        View button = luy.findViewById(R.id.imageView);
        tap(button);
        runUntil(() -> "00:00:02".equals(time.getText().toString()));
        // The second tap pauses; the text read now is compared after three more simulated seconds.
        tap(button);
        String paused = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("the timer stops while paused", paused, time.getText().toString());
        tap(button);
        // The third tap resumes, and a change in the text shows the timer runs again.
        runUntil(() -> !paused.equals(time.getText().toString()));
        tap(luy.findViewById(R.id.imgsave));
        runUntil(luy::isFinishing);
        assertTrue(luy.isFinishing());
        assertEquals(1, refreshes);
        // The directory is expected to hold nothing before, so the single file is this recording.
        File[] files = new File(App.getInstance().getRecordDir()).listFiles();
        assertEquals(1, files.length);
        assertTrue("media scan", ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getAbsolutePath()));
        try (RandomAccessFile wav = new RandomAccessFile(files[0], "r")) {
            byte[] riff = new byte[4];
            wav.readFully(riff);
            assertEquals("RIFF", new String(riff, "US-ASCII"));
            // 44 bytes is the canonical WAV header size, so a longer file holds sample data.
            assertTrue("audio was written", wav.length() > 44);
        }
    }

    @Test
    public void withoutPermissionsADialogAsksThenDeleteRemovesTheRecording() throws Exception {
        // No permissions are granted here, so the tap opens the dialog instead of recording.
        LuyActivity luy = Robolectric.buildActivity(LuyActivity.class).setup().get();
        tap(luy.findViewById(R.id.imageView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), "提示："));
        findText(dialog.getWindow().getDecorView(), "去授权").performClick();
        idle();
        // The permission request made after the dialog's button is read back, and its permissions
        // are granted to the app before the callback so later checks in the activity pass.
        ShadowActivity.PermissionsRequest request = shadowOf(luy).getLastRequestedPermission();
        shadowOf(App.getInstance()).grantPermissions(request.requestedPermissions);
        // Robolectric does not deliver the result itself, so the callback is invoked directly; the
        // result array holds one grant per permission and assumes exactly two were requested.
        luy.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TextView time = luy.findViewById(R.id.tv_time);
        runUntil(() -> "00:00:01".equals(time.getText().toString()));
        assertEquals("the granted tap starts recording", "00:00:01", time.getText().toString());
        tap(luy.findViewById(R.id.imagedel));
        runUntil(luy::isFinishing);
        assertTrue(luy.isFinishing());
        // Deleting must also stop the timer, so the text has to stay frozen through three more
        // simulated seconds.
        String left = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("the timer stops with the recording", left, time.getText().toString());
        assertEquals(0, new File(App.getInstance().getRecordDir()).listFiles().length);
    }

    private static void tap(View view) {
        // Follows the click with idle(), so the next check sees what the click posted to the main
        // looper.
        view.performClick();
        idle();
    }

    /**
     * Depth-first search, children in index order, returning the first TextView whose text starts
     * with text, or null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
