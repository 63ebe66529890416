/*
 * Shows stored sleep records read through LitePal. Two top-bar buttons lead to MineActivity and
 * ShuimActivity, each gated by showAdOrContinue. A button stores its choice in pendingAction, and
 * onAdClosed reads that choice and then resets it. The list is read in initViews and again in
 * every onResume, so rows saved elsewhere appear when the user returns.
 */
package com.garsatix.disorders.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.activty.MineActivity;
import com.garsatix.disorders.activty.ShuimActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.garsatix.disorders.adapter.Tab3Adapter;
import com.garsatix.disorders.entity.ShuimModel;


import org.litepal.LitePal;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    Tab3Adapter adapter;

    /**
     * -1 means no choice, 0 the left button and 1 the right button. Any other value makes
     * onAdClosed open nothing.
     */
    private int pendingAction = -1; // 记录待处理的操作

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("睡觉记录");

        topbar.addLeftImageButton(R.mipmap.ic_mine, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 0;
                showAdOrContinue();
            }
        });

        topbar.addRightImageButton(R.mipmap.tab3_add, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pendingAction = 1;
                        showAdOrContinue();
                    }
                });

        adapter = new Tab3Adapter();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);

        adapter.setList(LitePal.findAll(ShuimModel.class));
        adapter.setEmptyView(R.layout.empty);
        // With this set, the empty layout appears whenever the query returns no rows.
        adapter.setUseEmpty(true);
    }

    @Override
    protected void onAdClosed() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                switch (pendingAction) {
                    case 0:
                        startActivity(new Intent(activity, MineActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(activity, ShuimActivity.class));
                        break;
                }
                // Resetting to -1 stops a later onAdClosed without a fresh tap from reopening the
                // same screen.
                pendingAction = -1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the whole list with a fresh query on every resume; nothing tracks individual
        // changes.
        adapter.setList(LitePal.findAll(ShuimModel.class));
    }
}
