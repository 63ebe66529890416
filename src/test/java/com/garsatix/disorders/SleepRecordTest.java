/*
 * Follows a sleep record from the records tab to the database and back. Tab3Frament is added by
 * hand to a MainActivity, and its + button's intent starts ShuimActivity. pick() sets each time
 * through the TimePicker dialog that a time field opens. Saving writes a ShuimModel row through
 * LitePal, and pausing then resuming the host makes the tab's list show it. A second ShuimActivity
 * saved with no picks must be refused with a toast, leaving the table at one row.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatix.disorders.activty.ShuimActivity;
import com.garsatix.disorders.entity.ShuimModel;
import com.garsatix.disorders.fragment.Tab3Frament;
import com.master.mood.relieving.R;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tab3Frament's + opens ShuimActivity, which saves the picked sleep span; the list shows it. */
public class SleepRecordTest extends AppTest {

    private static View picker(View view) {
        // Depth-first search for the first TimePicker; the loop stops once a child subtree returns
        // one, and null means none was found.
        View found = view instanceof TimePicker ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = picker(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static void pick(View time, int hour) {
        time.performClick();
        // Assumes the click opened an AlertDialog and that it is the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker picker = (TimePicker) picker(dialog.getWindow().getDecorView());
        picker.setHour(hour);
        picker.setMinute(0);
        // Only the positive button commits the picked time to the field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pickedSleepIsSavedWithItsSpanOverMidnightAndListed() {
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        Tab3Frament records = new Tab3Frament();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        records.getView().findViewById(R.id.topbar_right_btn).performClick();
        idle();
        Intent open = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ShuimActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ShuimActivity> shuim = Robolectric.buildActivity(ShuimActivity.class, open).setup();
        pick(shuim.get().findViewById(R.id.starttime), 23);
        // 23:00 to 07:00 crosses midnight: 60 minutes before it plus 420 after gives the 480
        // asserted below.
        pick(shuim.get().findViewById(R.id.endtime), 7);
        shuim.get().findViewById(R.id.topbar_right_btn).performClick();
        idle();
        assertTrue(shuim.get().isFinishing());
        ShuimModel row = LitePal.findAll(ShuimModel.class).get(0);
        assertEquals("23:00-07:00 480", row.starttime + "-" + row.endtime + " " + row.sumtime);
        shuim.pause().stop().destroy();
        // Pause and resume of the host give the tab its chance to read the new row.
        host.pause().resume();
        RecyclerView list = records.getView().findViewById(R.id.list);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // A fresh screen with nothing picked has a 0-minute span, which saving must refuse.
        ShuimActivity zero = Robolectric.buildActivity(ShuimActivity.class).setup().get();
        zero.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        assertEquals("00:00 to 00:00", "时间跨度不能小于等于0分钟", ShadowToast.getTextOfLatestToast());
        // Still one row, so the refused save wrote nothing.
        assertEquals(1, LitePal.findAll(ShuimModel.class).size());
    }
}
