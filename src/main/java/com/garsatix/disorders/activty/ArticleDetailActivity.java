/*
 * Shows an article in a web view together with a banner ad. The caller passes a title and a string
 * that loadArticle parses as HTML markup. Parsing and cleanup happen on a background thread, and
 * the result is then handed back to the top bar's thread for display.
 */
package com.garsatix.disorders.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * While the worker thread runs, a loading indicator stays up; hideLoading is called only in
     * the posted runnable.
     */
    private void loadArticle(String html) {
        showLoading("加载中...");
        new Thread() {
            public void run() {
                super.run();
                Document doc = Jsoup.parse(html);
                // 给图片添加自定义样式
                for (Element img : doc.getElementsByTag("img")) {
                    img.removeAttr("style");
                    // Clearing any inline style and setting the width to 100% makes each image fit
                    // the web view's width.
                    img.attr("width", "100%").attr("height", "auto");
                }
                // Removes every element with the class reply-read before display. If none match,
                // nothing is removed.
                Elements elements = doc.getElementsByClass("reply-read");
                if (elements != null)
                    elements.remove();
                final String content = doc.html();
                // The web view and the loading indicator must be touched on the UI thread, so the
                // work is posted through a view.
                topBar.post(new Runnable() {
                    public void run() {
                        hideLoading();
                        // A null base URL means relative links and image paths in the markup have
                        // no origin to resolve against.
                        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();

    }

    /**
     * The "path" extra carries the markup itself, and it is read back unchanged in initView.
     */
    public static void start(Context context, String title, String path) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        String path = getIntent().getStringExtra("path");

        topBar.setTitle(title);
        loadArticle(path);
        //群广告
        tryShowAdWithFallback(bannerView, findViewById(R.id.bannerView2));
    }
}
