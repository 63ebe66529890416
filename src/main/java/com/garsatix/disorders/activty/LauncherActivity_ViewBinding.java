/*
 * Binds splash_container to LauncherActivity.mSplashContainer. findRequiredViewAsType throws if
 * the view is missing or is not a FrameLayout, and unbind clears nothing.
 */
package com.garsatix.disorders.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.master.mood.relieving.R;

/** ButterKnife 自动生成的视图绑定类，{@link LauncherActivity} 的字段绑定代码 */
public class LauncherActivity_ViewBinding implements Unbinder {
    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
