package com.draretix.dapen.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.draretix.dapen.view.ProgressWebView;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = c_2.c(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        // bannerView2 is not bound here; ArticleDetailActivity looks it up with findViewById when
        // showing the banner ad.
        target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }


    @Override
    public void unbind() {
    }
}
