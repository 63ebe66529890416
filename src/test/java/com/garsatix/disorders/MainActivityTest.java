/*
 * Checks MainActivity's four tabs and pager. For each tab it checks the title, and that a tap
 * switches the pager to that index and resumes the matching page. It also checks that the pager
 * refuses touches, so swiping does nothing, and that the banner is shown. Tabs are found by
 * walking the view tree for QMUITabView instances and tapped with synthetic down and up events.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garsatix.disorders.fragment.HomeFrament;
import com.garsatix.disorders.fragment.SettingFragment;
import com.garsatix.disorders.fragment.Tab2Frament;
import com.garsatix.disorders.fragment.Tab4Fragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.master.mood.relieving.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** the four tabs and their pages. */
public class MainActivityTest extends AppTest {

    @Test
    public void tappingATabShowsItsPageAndSwipingIsOff() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        String[] titles = {"首页", "睡眠方案", "睡眠助手", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab4Fragment.class, Tab2Frament.class, SettingFragment.class};
        List<QMUITabView> tabViews = new ArrayList<>();
        collect(tabs, tabViews);
        assertEquals(4, tabViews.size());
        // Runs from the last tab down, so the first tap moves away from index 0, where the pager
        // opens.
        for (int i = 3; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
            tap(tabViews.get(i));
            idle();
            assertEquals(i, pager.getCurrentItem());
            // Several pages can be in the fragment list at once, so the one on screen is taken as
            // the resumed fragment whose user-visible hint is set.
            assertEquals(pages[i], main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.isResumed() && f.getUserVisibleHint()).findFirst().get().getClass());
        }
        long now = SystemClock.uptimeMillis();
        // A false return on the down event means the pager did not take the touch, which is how
        // disabled swiping shows.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0)));
        assertTrue(main.findViewById(R.id.bannerView).isShown());
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point inside the view is handled as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /**
     * Depth-first, so tabs are collected in child order, which the index checks above rely on.
     */
    private static void collect(View view, List<QMUITabView> out) {
        if (view instanceof QMUITabView) {
            out.add((QMUITabView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
