package com.draretix.dapen.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * AboutActivity_ViewBinding 类，用于绑定 AboutActivity 中的视图组件。
 */
public class AboutActivity_ViewBinding implements Unbinder {

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        // 将视图 ID 为 R.id.topbar 的 QMUITopBarLayout 组件找到并赋值给 topBar
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        // 将视图 ID 为 R.id.version 的 TextView 组件找到并赋值给 version
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    /**
     * 解绑（空实现）
     */
    @Override
    public void unbind() {
    }
}
