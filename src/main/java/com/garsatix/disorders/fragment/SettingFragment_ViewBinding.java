/*
 * Wires SettingFragment to its layout. It assigns the top bar and notice icon fields and sends
 * clicks on the notice icon and on the feedback, policy and privacy rows to viewClick. viewClick
 * tells these four apart only by view id, so each listener passes the clicked view through
 * unchanged.
 */
package com.garsatix.disorders.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The notice view is looked up once and used twice: as the field value and as a click
        // source. The description names both uses for the error thrown when the id is missing.
        View noticeView = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        // castView throws if the view found for this id is not an ImageView.
        target.qib_user_notice = Utils.castView(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // DebouncingOnClickListener drops extra taps that arrive in a quick burst, so viewClick
        // runs once per burst.
        noticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        // The feedback, policy and privacy rows have no field in the fragment, so only a listener
        // is attached to each.
        Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
