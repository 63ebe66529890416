/*
 * Shows a fixed about screen. getLayoutId names the layout, and the ButterKnife binding fills
 * topBar and version. initView then titles the bar, adds a back button whose handler only finishes
 * the activity, and writes the version label.
 */
package com.draretix.dapen.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatix.disorders.base.BaseActivity;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 关于我们界面类，用于显示应用的版本信息并处理返回按钮点击事件。
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar; // 顶部导航栏布局对象

    @BindView(R.id.version)
    TextView version; // 版本号显示的 TextView

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui; // 设置布局文件 ID
    }

    @Override
    protected void initView() {
        topBar.setTitle("\u5173\u4e8e\u6211\u4eec"); // 设置顶部栏标题
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn) // 设置返回按钮图标和 ID
                .setOnClickListener(this::onBackClick); // 设置点击事件监听器
        // The version label is a fixed literal, not read from the installed package.
        version.setText("V1.4"); // 设置版本号文本
    }

    /**
     * 返回按钮点击事件处理方法
     *
     * @param v 被点击的视图
     */
    private void onBackClick(View v) {
        finish(); // 结束当前活动
    }
}
