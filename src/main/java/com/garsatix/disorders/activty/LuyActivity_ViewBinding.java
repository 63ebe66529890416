/*
 * Binds LuyActivity's views and routes the imageView, imagedel and imgsave buttons to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat
 * clicks. Every lookup is required, so a missing id or a view of the wrong type throws during
 * binding. imgsave has no field and is looked up only to attach its listener, and unbind clears
 * nothing.
 */
package com.garsatix.disorders.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.view.AudioView;

/** ButterKnife 自动生成的视图绑定类，{@link LuyActivity} 的字段与点击事件绑定代码 */
public class LuyActivity_ViewBinding implements Unbinder {
    @UiThread
    public LuyActivity_ViewBinding(LuyActivity target, View source) {
        View view;
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // listener. The description string names both so that the binding error text can refer to
        // them.
        view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
        target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on so that onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imagedel, "field 'imagedel' and method 'onViewClicked'");
        target.imagedel = Utils.castView(view, R.id.imagedel, "field 'imagedel'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.audioView = Utils.findRequiredViewAsType(source, R.id.audioView, "field 'audioView'", AudioView.class);
        view = Utils.findRequiredView(source, R.id.imgsave, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
