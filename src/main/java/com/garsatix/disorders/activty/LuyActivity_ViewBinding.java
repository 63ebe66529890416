package com.garsatix.disorders.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.view.AudioView;

/** ButterKnife 自动生成的视图绑定类，{@link LuyActivity} 的字段与点击事件绑定代码 */
public class LuyActivity_ViewBinding implements Unbinder {
    @UiThread
    public LuyActivity_ViewBinding(LuyActivity target, View source) {
        View view;
        // imageView and imagedel are bound both as fields and as click sources. Both route to
        // onViewClicked, which switches on the view id.
        view = c.b(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
        target.imageView = c.a(view, R.id.imageView, "field 'imageView'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = c.b(source, R.id.imagedel, "field 'imagedel' and method 'onViewClicked'");
        target.imagedel = c.a(view, R.id.imagedel, "field 'imagedel'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // initData uses topbar and bannerView, and the wave callback uses audioView, so this
        // binding must run first.
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.tv_time = c.c(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.audioView = c.c(source, R.id.audioView, "field 'audioView'", AudioView.class);
        // imgsave is bound only for its click, with no field. It still needs the R.id.imgsave case
        // in onViewClicked.
        view = c.b(source, R.id.imgsave, "method 'onViewClicked'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
}
