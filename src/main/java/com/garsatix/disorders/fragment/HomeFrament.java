/*
 * Builds the home screen: a top bar, an ad frame, a four-column grid holding the first four
 * entries of one music list, and a vertical list of entries from a second list. A tap in either
 * list stores which list it came from and the tapped position, then calls showAdOrContinue. When
 * onAdClosed runs, it reads those two fields to open MusicActivity. The click handlers and the ad
 * callback share only these fields, so the last tap before the ad closes decides what opens.
 */
package com.garsatix.disorders.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.util.MusicUtils;
import com.garsatix.disorders.activty.MusicActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.garsatix.disorders.adapter.HomeAdapter;
import com.garsatix.disorders.adapter.Tab1Adapter;
import com.garsatix.disorders.decoration.GridSpaceItemDecoration;

public class HomeFrament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * 0 means the grid and 1 the vertical list. It is sent to MusicActivity as the "type" extra
     * next to "pos", so both values must describe the same tap.
     */
    private int clickType;
    private int clickPosition;

    private void initGridList() {
        list1.setLayoutManager(new GridLayoutManager(context, 4));
        list1.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(context, 0), QMUIDisplayHelper.dp2px(context, 25)));
        Tab1Adapter adapter = new Tab1Adapter();
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onGridItemClick(quickAdapter, view, position));
        // subList keeps items 0 to 3, which fill exactly one row of the four-column grid. It
        // throws IndexOutOfBoundsException if the list has fewer than four entries.
        adapter.setList(MusicUtils.getMusicList("nature").subList(0, 4));
    }

    private void initLinearList() {
        list2.setLayoutManager(new LinearLayoutManager(context));
        HomeAdapter adapter = new HomeAdapter();
        list2.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onListItemClick(quickAdapter, view, position));
        // Unlike the grid, this list gets every entry returned for its key. Its positions index
        // that full list.
        adapter.setList(MusicUtils.getMusicList("睡眠"));
    }

    private void openMusicActivity() {
        Intent intent = new Intent(activity, MusicActivity.class);
        intent.putExtra("type", clickType);
        intent.putExtra("pos", clickPosition);
        startActivity(intent);
    }

    private void onGridItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        clickType = 0;
        clickPosition = position;
        showAdOrContinue();
    }

    private void onListItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        clickType = 1;
        clickPosition = position;
        showAdOrContinue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");
        loadAdInto(fl);
        initGridList();
        initLinearList();
    }

    @Override
    protected void onAdClosed() {
        // Posting to the top bar's message queue runs openMusicActivity on the main thread after
        // the current message finishes, rather than inside the ad callback itself.
        topbar.post(() -> openMusicActivity());
    }

}
