/*
 * Shows a header image and title taken from DataModel.getdata() and a list built from
 * DataModel.getlist(), and turns a tap on either into a deferred page open. Both tap handlers
 * write the chosen DataModel into pendingItem and then call showAdOrContinue(). onAdClosed() posts
 * a runnable on topbar that opens that item and clears the field. Items of type 1 go to
 * ArticleDetailActivity with their file content read by ArticleUtils, and every other type goes to
 * SimplePlayer.
 */
package com.draretix.dapen.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draretix.dapen.activty.ArticleDetailActivity;
import com.draretix.dapen.activty.SimplePlayer;
import com.garsatix.disorders.ad.AdFragment;
import com.draretix.dapen.adapter.Tab1Adapter;
import com.draretix.dapen.entity.DataModel;
import com.garsatix.disorders.util.ArticleUtils;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Home tab with a header item and a list. A tap never opens a page directly. It stores the item
 * and calls showAdOrContinue(), and onAdClosed() opens it afterwards.
 */
public class HomeFrament extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    /**
     * Item chosen by the last tap and waiting for onAdClosed(); null means there is nothing to
     * open. A second tap before onAdClosed() runs overwrites it, so only the latest item opens.
     */
    private DataModel pendingItem = null;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.tab1_img)
    QMUIRadiusImageView2 tab1Img;
    @BindView(R.id.tvmrzx)
    TextView tvmrzx;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }


    @Override
    protected void initViews() {
        loadAdInto(fl);
        topbar.setTitle("\u9996\u9875");
        // Placeholder and error both use ic_qs, so the header shows that image while the real one
        // loads and also if the load fails.
        Glide.with(getContext()).load(DataModel.getdata().image).placeholder(R.mipmap.ic_qs).error(R.mipmap.ic_qs).into(tab1Img);
        tvmrzx.setText(DataModel.getdata().title);
        tab1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before showAdOrContinue() because onAdClosed() reads pendingItem, not the view
                // that was tapped.
                pendingItem = DataModel.getdata();
                showAdOrContinue();
            }
        });


        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the list once here, and nothing in this class reloads it
        // afterwards.
        Tab1Adapter tab1Adapter = new Tab1Adapter(DataModel.getlist());
        rv.setAdapter(tab1Adapter);
        tab1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // position is the tapped row's adapter position, so getItem returns that row's
                // DataModel.
                pendingItem = tab1Adapter.getItem(position);
                showAdOrContinue();

            }
        });

    }

    @Override
    protected void onAdClosed() {
        // Posting to topbar runs the open on a later main-thread pass instead of inside the ad
        // close callback itself.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingItem != null) {

                    // Type 1 is read from its path into text by ArticleUtils.readContent and
                    // passed on with the title. Any other type, for example 2, passes title and
                    // path to SimplePlayer.
                    if (pendingItem.getItemType() == 1) {
                        ArticleDetailActivity.start(context, ArticleUtils.readContent(pendingItem.path),pendingItem.title);
                    } else {


                        SimplePlayer.start(context, pendingItem.title,pendingItem.path);


                    }


                }
                // Cleared even when already null, so a later onAdClosed() without a new tap
                // opens nothing.
                pendingItem = null;
            }
        });
    }

}
