/*
 * Displays an HTML article that arrives in the launching intent. start packs the content and title
 * as extras, and initView reads them back, titles the bar and passes the content to loadArticle.
 * loadArticle rewrites the markup on a worker thread, then posts it to the main thread for the web
 * view. Banner ads go through AdActivity, with a second container as fallback.
 */
package com.draretix.dapen.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.view.ProgressWebView;
import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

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
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);

        loadArticle(content);
        tryShowAdWithFallback(bannerView, findViewById(R.id.bannerView2));
    }

    private void loadArticle(String content) {
        // The indicator stays up until the runnable posted after parsing hides it.
        showLoading("\u52a0\u8f7d\u4e2d...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(content);
                Elements images = doc.getElementsByTag("img");
                for (Element img : images) {
                    String src = img.attr("src");
                    // Relative image paths get the site root prepended, so /img/a.jpg becomes the
                    // root followed by /img/a.jpg. Any value starting with http, which includes
                    // https, is kept as it is.
                    if (!src.startsWith("http")) {
                        src = "https://www.nyzy.com" + src;
                    }
                    // The inline style is dropped and the width is forced to 100% with auto
                    // height, so images scale to the web view's width.
                    img.removeAttr("style");
                    img.attr("src", src).attr("width", "100%").attr("height", "auto");
                }
                for (Element element : doc.getElementsByTag("a")) {
                    // Links keep their text but lose href, so tapping them inside the article does
                    // not navigate.
                    element.removeAttr("href");
                }
                Elements replyBlocks = doc.getElementsByClass("reply-read");
                if (replyBlocks != null) replyBlocks.remove();
                String html = doc.html();
                // Views may only be touched on the main thread, so hiding the indicator and
                // loading the HTML are posted through topBar.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // No base URL is given, so images resolve through the absolute src values
                        // set above.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    public static void start(Context context, String content, String title) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
