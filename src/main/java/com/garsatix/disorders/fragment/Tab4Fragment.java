/*
 * Shows articles in three lists: two horizontal strips and one vertical list, each filled by a
 * separate ArticleUtils call. A tap in any list stores the tapped item in selectedItem and calls
 * showAdOrContinue. onAdClosed then opens ArticleDetailActivity with that item's title and
 * content. All three lists share selectedItem, so the last tap before the ad closes decides which
 * article opens.
 */
package com.garsatix.disorders.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.util.ArticleUtils;
import com.garsatix.disorders.activty.ArticleDetailActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.garsatix.disorders.adapter.Zx1Adapter;
import com.garsatix.disorders.adapter.Zx2Adapter;
import com.garsatix.disorders.adapter.Zx3Adapter;
import com.garsatix.disorders.entity.MeiwModel;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.list3)
    RecyclerView list3;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Written by every item click and read in onAdClosed. It is null until the first tap.
     */
    private MeiwModel selectedItem;

    private void initList1() {
        list1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        Zx1Adapter adapter = new Zx1Adapter();
        list1.setAdapter(adapter);
        // The handler also receives the typed Zx1Adapter, so getItem returns a MeiwModel without a
        // cast.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onList1ItemClick(adapter, quickAdapter, view, position));
        // Across the three lists the first argument steps by 20 (0, 20, 40) while the second stays
        // 20.
        adapter.setList(ArticleUtils.getArticles(0, 20));
    }

    private void initList2() {
        list2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        Zx2Adapter adapter = new Zx2Adapter();
        list2.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onList2ItemClick(adapter, quickAdapter, view, position));
        adapter.setList(ArticleUtils.getArticles(20, 20));
    }
    private void initList3() {
        list3.setLayoutManager(new LinearLayoutManager(context));
        Zx3Adapter adapter = new Zx3Adapter();
        list3.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onList3ItemClick(adapter, quickAdapter, view, position));
        adapter.setList(ArticleUtils.getArticles(40, 20));
    }

    private void onList1ItemClick(Zx1Adapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        selectedItem = adapter.getItem(position);
        showAdOrContinue();
    }

    private void onList2ItemClick(Zx2Adapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        selectedItem = adapter.getItem(position);
        showAdOrContinue();
    }

    private void onList3ItemClick(Zx3Adapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        selectedItem = adapter.getItem(position);
        showAdOrContinue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("睡眠方案");

        loadAdInto(fl);

        initList1();
        initList2();
        initList3();
    }

    @Override
    protected void onAdClosed() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after the current message. It reads the title and
                // content fields directly from the stored item.
                ArticleDetailActivity.start(context, selectedItem.title, selectedItem.content);
            }
        });
    }

}
