/*
 * Shows a static About screen with the title "关于我们" and a fixed version label "V1.1". A back
 * button in the top bar closes the screen.
 */
package com.garsatix.disorders.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    /**
     * 退出
     */
    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        // The back button is given the id topbar_right_btn even though it is placed on the left;
        // its click handler only calls finish.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        version.setText("V1.1");
    }


}
