package com.garsatix.disorders.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * qib_user_notice is both a bound field and a click target. It is looked up once, and the same
 * view gets the listener.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View view) {
        target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View noticeView = c.b(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = c.a(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        noticeView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        // feedback, policy and layoutPrivacy are click-only. Every listener forwards to the single
        // viewClick, which tells them apart by view id, so a new id needs a case there too.
        c.b(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        c.b(view, R.id.policy, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        c.b(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
    }
}
