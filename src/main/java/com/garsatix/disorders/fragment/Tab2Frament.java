/*
 * Lists saved recordings in a two-column grid and starts new recordings. Recordings load from the
 * app's record directory only when a storage permission is granted, both at setup and on every
 * RefreshEvent. The top bar's add button goes through showAdOrContinue, and onAdClosed opens
 * LuyActivity. Tapping a recording opens PlayerAudioActivity for that file at once, with no ad
 * step.
 */
package com.garsatix.disorders.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.garsatix.disorders.App;
import com.garsatix.disorders.activty.LuyActivity;
import com.garsatix.disorders.activty.PlayerAudioActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.garsatix.disorders.adapter.Tab2Adapter;
import com.garsatix.disorders.decoration.GridSpaceItemDecoration;
import com.garsatix.disorders.entity.RefreshEvent;

import lib.permission.core.PermissionChecker;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created in initViews. loadRecords, showRecords and the item click handler all assume
     * initViews has already run.
     */
    Tab2Adapter adapter;
    @BindView(R.id.fl)
    FrameLayout fl;

    private void openLuyActivity() {
        startActivity(new Intent(activity, LuyActivity.class));
    }

    private void onRightButtonClick(View v) {
        showAdOrContinue();
    }

    private void onRecordItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        MediaModel item = adapter.getItem(position);
        Intent intent = new Intent(context, PlayerAudioActivity.class);
        intent.putExtra("title", item.getTitle());
        // Title and path come from the tapped MediaModel. The image extra is always an empty
        // string and the type is always 0.
        intent.putExtra("img", "");
        intent.putExtra("path", item.getPath());
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    private void showRecords(ArrayList recordings) {
        adapter.setList(recordings);
        // The empty layout shows only when the list just set has no items.
        adapter.setEmptyView(R.layout.empty);
    }

    private void loadRecords() {
        // Either permission is enough. With neither, no load runs, and the adapter keeps its
        // current list and only gets the empty view.
        if (PermissionChecker.isGranted(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || PermissionChecker.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Results arrive through a callback, so the grid updates when loadAudios delivers the
            // list, not necessarily before loadRecords returns.
            MediaUtils.loadAudios(activity, App.getInstance().getRecordDir(), recordings -> showRecords(recordings));
        }else{
            adapter.setEmptyView(R.layout.empty);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("睡觉录音");

        loadAdInto(fl);

        topbar.addRightImageButton(R.mipmap.add_icon, R.id.topbar_right_btn)
                .setOnClickListener(v -> onRightButtonClick(v));

        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 22), QMUIDisplayHelper.dp2px(context, 16)));
        adapter = new Tab2Adapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onRecordItemClick(quickAdapter, view, position));

        loadRecords();
    }

    @Override
    protected void onAdClosed() {
        topbar.post(() -> openLuyActivity());
    }

    /**
     * EventBus calls this on the main thread for each posted RefreshEvent, and the grid is rebuilt
     * from the record directory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(RefreshEvent refreshEvent) {
        loadRecords();
    }
}
