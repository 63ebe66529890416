/*
 * Records one sleep interval: the user picks start and end times on wheel time pickers and taps
 * the done button. That button only sets pendingStatus to 0 and calls showAdOrContinue; the saving
 * runs in onAdClosed, which is posted to the top bar's queue, computes the span between the two
 * time labels, saves a ShuimModel and finishes when the span is nonzero, or shows a toast
 * otherwise. pendingStatus is reset to -1 on each ad close, so a close with nothing pending saves
 * nothing.
 */
package com.garsatix.disorders.activty;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.SimpleTimeFormatter;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.util.TimeFormatUtil;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.entity.ShuimModel;

import java.util.HashMap;

public final class ShuimActivity extends AdActivity {

    /**
     * 广告关闭后要执行的操作
     * -1:无, 0：记录提交
     */
    private int pendingStatus = -1;

    private HashMap views;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuim;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewCached(R.id.topbar)).setTitle("睡眠");

        ((QMUITopBarLayout) findViewCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShuimActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) findViewCached(R.id.topbar)).addRightTextButton("完成", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Marks a pending submission before the ad step so onAdClosed knows it must save.
                pendingStatus = 0;
                showAdOrContinue();
            }
        });

        findViewCached(R.id.starttime).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TimePicker picker = new TimePicker(ShuimActivity.this);
                picker.getWheelLayout().setTimeMode(1);
                picker.getWheelLayout().setTimeFormatter(new SimpleTimeFormatter());
                picker.getWheelLayout().setDefaultValue(TimeEntity.now());
                // The picked hour and minute are joined as "H:M" without padding, so 7 and 5 give
                // "7:5" before TimeFormatUtil.formatTime formats it; seconds are ignored.
                picker.setOnTimePickedListener(new OnTimePickedListener() {
                    @Override
                    public final void onTimePicked(int hour, int minute, int second) {
                        ((TextView) ShuimActivity.this.findViewCached(R.id.starttime)).setText(TimeFormatUtil.formatTime(hour + ":" + minute));
                    }

                });
                picker.show();
            }
        });

        findViewCached(R.id.endtime).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                TimePicker picker = new TimePicker(ShuimActivity.this);
                picker.getWheelLayout().setTimeMode(1);
                picker.getWheelLayout().setTimeFormatter(new SimpleTimeFormatter());
                picker.getWheelLayout().setDefaultValue(TimeEntity.now());
                picker.setOnTimePickedListener(new OnTimePickedListener() {
                    @Override
                    public final void onTimePicked(int hour, int minute, int second) {
                        ((TextView) ShuimActivity.this.findViewCached(R.id.endtime)).setText(TimeFormatUtil.formatTime(hour + ":" + minute));
                    }

                });
                picker.show();
            }
        });
        tryShowAdWithFallback((FrameLayout) findViewCached(R.id.frontContainer), (FrameLayout) findViewCached(R.id.backupContainer));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting to the top bar queues the work on the main thread after the current callbacks
        // have finished.
        findViewCached(R.id.topbar).post(new Runnable() {
            @Override
            public final void run() {
                // -1 means no submission is pending, so an ad close without a tap on the done
                // button leaves the screen alone.
                if (ShuimActivity.this.getPendingStatus() != -1) {
                    ShuimModel model = new ShuimModel();
                    Log.i("88999", "adCloseCallBack: " + TimeFormatUtil.getTimeSpan(((TextView) findViewCached(R.id.starttime)).getText().toString(), ((TextView) findViewCached(R.id.endtime)).getText().toString()));
                    // The span is computed from the label texts three times, for the log, the
                    // check and sumtime; a zero span keeps the screen open so the user can change
                    // the times.
                    if (TimeFormatUtil.getTimeSpan(((TextView) findViewCached(R.id.starttime)).getText().toString(), ((TextView) findViewCached(R.id.endtime)).getText().toString()) != 0) {
                        model.starttime = ((TextView) findViewCached(R.id.starttime)).getText().toString();
                        model.endtime = ((TextView) findViewCached(R.id.endtime)).getText().toString();
                        model.sumtime = String.valueOf(TimeFormatUtil.getTimeSpan(((TextView) findViewCached(R.id.starttime)).getText().toString(), ((TextView) findViewCached(R.id.endtime)).getText().toString()));
                        // time stores when the record was created, separate from the sleep
                        // interval itself.
                        model.time = TimeFormatUtil.getNowTime();
                        model.save();
                        ShuimActivity.this.finish();
                    } else {
                        Toast.makeText(ShuimActivity.this, "时间跨度不能小于等于0分钟", Toast.LENGTH_SHORT).show();
                    }
                }

                // Reset on both branches so a later ad close can't submit the same record again.
                ShuimActivity.this.setPendingStatus(-1);
            }
        });

    }

    public final int getPendingStatus() {
        return pendingStatus;
    }

    public final void setPendingStatus(int pendingStatus) {
        this.pendingStatus = pendingStatus;
    }


    /**
     * Memoizes findViewById by id; a null result is stored but looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (views == null) {
            views = new HashMap();
        }
        View view = (View) views.get(id);
        if (view == null) {
            view = findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
