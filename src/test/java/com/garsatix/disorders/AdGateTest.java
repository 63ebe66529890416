package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsatix.disorders.activty.ShuimActivity;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.ad.AdCloseEvent;
import com.garsatix.disorders.ad.AdConfig;
import com.garsatix.disorders.fragment.HomeFrament;
import com.master.mood.relieving.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The ad gate (showAdOrContinue) and the ad interval, through the screens that use them. */
public class AdGateTest extends AppTest {

    /** Counts the closes that the ad stand-in's "no ad" answers end in. */
    public static class AdCloses {
        int count;

        @Subscribe
        public void onClose(AdCloseEvent event) {
            count++;
        }
    }

    private final AdCloses closes = new AdCloses();

    /** Taps the button; true when the screen went on without asking for an ad. */
    private boolean goesOnWithoutAd(View button, BooleanSupplier wentOn) {
        int before = closes.count;
        button.performClick();
        idle();
        assertTrue(wentOn.getAsBoolean());
        return closes.count == before;
    }

    @Test
    public void gateGoesOnAtOnceWhenAdsAreClosedOrAdFreeElseAfterTheAdOnlyForWhoAsked() {
        EventBus.getDefault().register(closes);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView grid = page(main, HomeFrament.class).getView().findViewById(R.id.list1);
        View track = grid.findViewHolderForAdapterPosition(0).itemView;
        // adClosed, adEnabled, adMode, goes on at once
        Object[][] cases = {{false, true, 0, false}, {false, false, 0, true}, {false, false, 2, false}, {true, true, 2, true}};
        for (Object[] testCase : cases) {
            AdConfig.adClosed = (Boolean) testCase[0];
            AdActivity.adEnabled = (Boolean) testCase[1];
            AdConfig.adMode = (Integer) testCase[2];
            ActivityController<ShuimActivity> shuim = Robolectric.buildActivity(ShuimActivity.class).setup();
            idle();
            // ShuimActivity goes on to its save step, which toasts for the span of 0 minutes.
            int toasts = ShadowToast.shownToastCount();
            assertEquals(testCase[3], goesOnWithoutAd(track, () -> shadowOf(main).getNextStartedActivity() != null));
            assertEquals("the home page's ad is not ShuimActivity's", toasts, ShadowToast.shownToastCount());
            assertEquals(testCase[3], goesOnWithoutAd(shuim.get().findViewById(R.id.topbar_right_btn), () -> ShadowToast.shownToastCount() > toasts));
            assertNull("ShuimActivity's ad is not the home page's", shadowOf(main).getNextStartedActivity());
            shuim.pause().stop().destroy();
        }
    }

    /** Opens the screen with the last ad shown the given time ago; true when it stamped now as the last show. */
    private static boolean stamps(Class<? extends Activity> screen, long ago) {
        long before = System.currentTimeMillis();
        AdActivity.lastAdShownTime = before - ago;
        Robolectric.buildActivity(screen).setup();
        return AdActivity.lastAdShownTime >= before;
    }

    @Test
    public void adsShowAtMostOncePerIntervalAndNotWhenClosed() {
        long interval = AdActivity.adIntervalMillis;
        assertTrue("tryShowAd", stamps(MainActivity.class, interval));
        assertFalse(stamps(MainActivity.class, interval - 60_000));
        assertTrue("tryShowAdWithFallback", stamps(ShuimActivity.class, interval));
        assertFalse(stamps(ShuimActivity.class, interval - 60_000));
        AdConfig.adClosed = true;
        assertFalse(stamps(ShuimActivity.class, interval));
    }
}
