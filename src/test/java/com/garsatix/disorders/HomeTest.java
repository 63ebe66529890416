/*
 * Opens MainActivity and checks the home page's two RecyclerViews: a four-column grid of tracks
 * and a list of tracks, compared by the titles their bound rows show. Tapping a row must start
 * MusicActivity after the ad gate, with the row's position as "pos" and a "type" of 0 for the grid
 * or 1 for the list.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatix.disorders.activty.MusicActivity;
import com.garsatix.disorders.fragment.HomeFrament;
import com.master.mood.relieving.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** the home tab's grid and list of tracks, each tap opening the player through the ad gate. */
public class HomeTest extends AppTest {

    @Test
    public void homeListsTheTracksAndATapOpensThePlayer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper work so the page's rows are bound before they are read.
        idle();
        HomeFrament home = page(main, HomeFrament.class);
        RecyclerView grid = home.requireView().findViewById(R.id.list1);
        RecyclerView list = home.requireView().findViewById(R.id.list2);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("海浪", "溪流", "虫鸣", "雨声"), titles(grid));
        assertEquals(Arrays.asList("摇篮曲", "深度睡眠", "白噪音"), titles(list));

        // The -1 defaults in assertOpensPlayer make a missing extra fail instead of matching
        // position 0 or type 0.
        assertOpensPlayer(main, grid, 2, 0);
        assertOpensPlayer(main, list, 1, 1);
    }

    private static void assertOpensPlayer(MainActivity main, RecyclerView view, int position, int type) throws Exception {
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent[] started = new Intent[1];
        // The start can follow the ad gate's asynchronous steps, so the looper runs until an
        // intent appears or ten seconds pass.
        runUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertNotNull("the ad gate went on to no screen", started[0]);
        assertEquals(MusicActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(type, started[0].getIntExtra("type", -1));
        assertEquals(position, started[0].getIntExtra("pos", -1));
    }

    private static List<String> titles(RecyclerView view) {
        List<String> titles = new ArrayList<>();
        // findViewHolderForAdapterPosition returns only laid-out rows, so every row must be bound
        // here or the lookup yields null.
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) view.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
