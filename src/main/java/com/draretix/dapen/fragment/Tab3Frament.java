/*
 * Tab whose five buttons each pick a type from 1 to 5 and open DatiActivity with it after the ad
 * step. onClick stores the type in pendingType and calls showAdOrContinue(). onAdClosed() posts a
 * runnable on topbar that starts DatiActivity with that type and then resets the field.
 */
package com.draretix.dapen.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretix.dapen.activty.DatiActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.fl_feed)
    FrameLayout fl;

    /**
     * -1 means no pending type, and 1 to 5 come from qib1 to qib5. A second tap before
     * onAdClosed() runs replaces the first value.
     */
    int pendingType=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }


    @Override
    protected void initViews() {
        loadAdInto(fl);
        topbar.setTitle("\u7c92\u7c92\u7686\u8f9b\u82e6");
    }

    @Override
    protected void onAdClosed() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingType!=-1) {
                    DatiActivity.start(context, pendingType);
                }
                // Reset after every run, so a later onAdClosed() without a new tap starts
                // nothing.
                pendingType=-1;
            }
        });
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5})
    public void onClick(View v) {

        switch (v.getId()){
            // Each button maps to its own number. For example, qib3 sets 3, which later reaches
            // DatiActivity.start(context, 3).
            case R.id.qib1:   pendingType=1;break;
            case R.id.qib2:   pendingType=2;break;
            case R.id.qib3:   pendingType=3;break;
            case R.id.qib4:   pendingType=4;break;
            case R.id.qib5:   pendingType=5;break;
            // Unknown ids return before showAdOrContinue(), so no ad is shown without a type.
            default:return;
        }

        showAdOrContinue();

    }
}
