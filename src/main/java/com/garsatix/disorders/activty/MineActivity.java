/*
 * Profile screen. initData gives the top bar a back button that finishes the screen and sets a
 * title, and wires three rows: one opens FeedbackActivity, and two open PrivacyActivity with 1 and
 * 0. View lookups go through findCachedView, which keeps found views in a map keyed by id.
 */
package com.garsatix.disorders.activty;

import android.view.View;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.base.BaseActivity;

import kotlin.Pair;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * 个人中心页面。
 */
public final class MineActivity extends AdActivity {
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MineActivity.this.finish();
                    }
                });
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("个人中心");
        findCachedView(R.id.iv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts FeedbackActivity with an empty pair array, so no extras are passed.
                AnkoInternals.internalStartActivity(MineActivity.this, FeedbackActivity.class, new Pair[0]);
            }
        });
        findCachedView(R.id.iv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(MineActivity.getBaseActivity(MineActivity.this), 1);
            }
        });
        findCachedView(R.id.iv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(MineActivity.getBaseActivity(MineActivity.this), 0);
            }
        });
    }

    /**
     * The map is created on first use. A null result is stored too, but get then returns null
     * again, so the next call repeats findViewById, and only views that were found stay cached.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view;
        if ((view = (View) this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Lets the anonymous listeners reach mActivity for PrivacyActivity.start.
     */
    public static final BaseActivity getBaseActivity(MineActivity activity) {
        return activity.mActivity;
    }
}
