/*
 * Settings tab that toggles the personal recommendation flag held by AdSdkManager, opens the
 * feedback, privacy and about pages, and hands fl to loadAdInto. initViews sets the toggle icon
 * from the stored flag and shows the toggle only for three build channels. viewClick keeps the
 * icon and the flag in step on each tap. Unlike the other tabs, nothing here goes through
 * showAdOrContinue(), so these pages open straight away.
 */
package com.draretix.dapen.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretix.dapen.activty.AboutActivity;
import com.garsatix.disorders.activty.FeedbackActivity;
import com.garsatix.disorders.activty.PrivacyActivity;
import com.garsatix.disorders.ad.AdConfig;
import com.garsatix.disorders.ad.AdFragment;
import com.garsatix.disorders.ad.AdSdkManager;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;



    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View view) {
        // Stays null for the toggle and for both privacy cases, so the final check starts no
        // activity for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Icon and stored flag always change together, so after a tap the icon matches
                // AdSdkManager's stored flag. initViews picks the same icon on entry.
                if (AdSdkManager.isPersonalRecommendOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalRecommendOpen(false);
                    Toast.makeText(getActivity(), "\u4e2a\u6027\u5316\u63a8\u8350\u5df2\u5173\u95ed", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalRecommendOpen(true);
                    Toast.makeText(getActivity(), "\u4e2a\u6027\u5316\u63a8\u8350\u5df2\u5f00\u542f", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.policy:
                // The two privacy entries pass 1 or 0 to PrivacyActivity.start and return at once,
                // which skips the intent check below.
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


    @Override
    protected void initViews() {
        loadAdInto(fl);
        topBar.setTitle("\u6211\u7684");
        // The icon is chosen from the stored flag, so it still matches after the tab is rebuilt.
        qib_user_notice.setImageResource(AdSdkManager.isPersonalRecommendOpen() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The toggle is visible only when the channel resource equals one of these three exact
        // names. Any other value hides it with GONE, so it takes no layout space.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty is true for both null and empty, so recordNumber replaces the text
        // only when it has content; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(AdConfig.recordNumber)) {
            tvRecordNumber.setText(AdConfig.recordNumber);
        }
    }

}
