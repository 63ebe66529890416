/*
 * Drives the settings screen. An icon toggles personalised recommendations through AdSdkManager,
 * and three rows open feedback or one of two PrivacyActivity pages. The icon image follows the
 * flag read from AdSdkManager, both at setup and after each toggle. The toggle is visible only for
 * three build channels.
 */
package com.garsatix.disorders.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.activty.FeedbackActivity;
import com.garsatix.disorders.activty.PrivacyActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.garsatix.disorders.ad.AdSdkManager;

public class SettingFragment extends AdFragment {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");

        if (AdSdkManager.isPersonalRecommendOpen()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The non-short-circuit | evaluates all three comparisons. The icon is visible only when
        // the channel string equals one of the three names; otherwise GONE removes it from the
        // layout.
        if ("vivo".equals(getString(R.string.channel)) | "xiaomi".equals(getString(R.string.channel)) | "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // The flag is read fresh on each tap, so the icon, the stored flag and the toast
                // all flip together from the current value. Tapping twice returns everything to
                // its start.
                if (AdSdkManager.isPersonalRecommendOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalRecommendOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalRecommendOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layoutPrivacy:
                // Argument 0 here and 1 for the policy row choose which page PrivacyActivity opens
                // with.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
        }
    }
}
