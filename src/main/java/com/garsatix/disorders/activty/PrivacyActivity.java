/*
 * Shows either the privacy policy (the "type" extra is 0, also the default) or the user agreement
 * in a WebView. Each loader posts a form to ApiConfig.getPolicyInfo with its own umengid and the
 * channel id; a reply with code 200 loads the base URL plus the returned page path, while any
 * other code or an error loads a bundled asset page. Every finished page then has the company and
 * app names passed to its own JavaScript. start is how other screens open it with the chosen type.
 */
package com.garsatix.disorders.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.master.mood.relieving.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.garsatix.disorders.base.BaseActivity;
import com.garsatix.disorders.entity.ApiConfig;
import com.garsatix.disorders.entity.ChannelIdConfig;
import com.garsatix.disorders.entity.PolicyInfoModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * type 0 selects the privacy policy; any other value selects the user agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // 获取启动类型：0=隐私政策，其他=用户协议
        int type = getIntent().getIntExtra("type", 0);

        // 配置WebView
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // onPageFinished runs for every loaded page, including the asset fallbacks, so setCompany
        // and textModify take effect only on pages that define those functions; their return
        // values are ignored.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成后，替换页面中的公司名称和应用名称
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                // The app name is inserted into the script text inside single quotes.
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

            }
        });
        // 根据类型加载不同内容
        if (type == 0) {
            // 隐私政策
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            // 用户协议
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        // 设置返回按钮点击事件
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        // Each request builds a fresh form post; only the umengid value differs between the two
        // documents.
        RxHttp request = RxHttp.postForm(ApiConfig.getPolicyInfo);
        request.add("umengid", "com.master.mood.relieving");
        request.add("channelId", ChannelIdConfig.getValue());

        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle, so WebView calls here happen on the UI thread.
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfo) {
                System.out.println("onNext: " + policyInfo);
                // Only code 200 uses the server page; the URL is a plain concatenation of the base
                // URL (the "api.base.url" system property if set, else ApiConfig.baseUrl) and
                // getPageUrl, with no separator added.
                if (policyInfo.getCode()==200){
                    webView.loadUrl(System.getProperty("api.base.url", ApiConfig.baseUrl)+policyInfo.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                // The loading indicator is hidden on onComplete after a successful reply, or in
                // onError, so it closes on either outcome.
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: " + throwable.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
                hideLoading();
            }
        });

    }

    // 加载用户协议WebView页面
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttp request = RxHttp.postForm(ApiConfig.getPolicyInfo);
        // The ".UserRule" suffix on the umengid is what asks the server for the user agreement
        // instead of the policy.
        request.add("umengid", "com.master.mood.relieving.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());

        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfo) {
                System.out.println("onNext: " + policyInfo);
                if (policyInfo.getCode()==200){
                    webView.loadUrl(System.getProperty("api.base.url", ApiConfig.baseUrl)+policyInfo.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: " + throwable.getMessage());
                // Same fallback as onNext with a non-200 code, so the user always gets a readable
                // agreement.
                webView.loadUrl("file:///android_asset/user_agreement.html");
                hideLoading();
            }
        });
    }

    // 处理返回按钮点击
    private void onBackClicked(View v) {
        finish();
    }
}
