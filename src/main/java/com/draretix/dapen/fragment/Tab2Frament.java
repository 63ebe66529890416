/*
 * Feed tab whose only action is opening RecognitionPhotographActivity. initViews passes fl to
 * loadAdInto and sets the title. Button taps go to onClick, and the start happens in onAdClosed().
 * No pending state is kept, so which button was tapped has no effect on the result.
 */
package com.draretix.dapen.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretix.dapen.activty.RecognitionPhotographActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Tab whose six buttons all lead to the same screen, each going through showAdOrContinue() first.
 */
public class Tab2Frament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    @BindView(R.id.qib5)
    QMUIAlphaImageButton qib5;
    @BindView(R.id.qib6)
    QMUIAlphaImageButton qib6;
    @BindView(R.id.fl_feed)
    FrameLayout fl;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }


    @Override
    protected void initViews() {
        loadAdInto(fl);
        topbar.setTitle("\u7cae\u98df\u8bc6\u522b");
    }

    @Override
    protected void onAdClosed() {
        // Each onAdClosed() call posts the start on topbar. No flag records whether a button was
        // tapped first.
        topbar.post(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(context, RecognitionPhotographActivity.class));

            }
        });
    }

    /**
     * The view argument is not read; all six ids take the same path.
     */
    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6})
    public void onClick(View view) {
        // Opening the page is left to onAdClosed().
        showAdOrContinue();
    }
}
