/*
 * Launch screen that fetches ad settings from the server, stores them in static fields of AdConfig
 * and AdActivity, and then either shows a splash ad or opens MainActivity. initData starts one of
 * two loaders, loadAppConfig or loadAdConfig. Each loader posts a form with a config key, parses
 * the returned map, and calls launchAfterDelay once it has an answer or its retries run out. That
 * method waits 500 ms and calls initAdSdk, which reads adClosed to choose between starting the
 * analytics and ad SDKs and going straight to the main screen. After the SDK starts, showSplash
 * chooses between loadSplashAd and goToMain, and each ad failure or close also ends in goToMain.
 */
package com.garsatix.disorders.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.master.mood.relieving.R;
import com.rxjava.rxlife.RxLife;
import com.garsatix.disorders.MainActivity;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.ad.AdConfig;
import com.garsatix.disorders.ad.AdSdkManager;
import com.garsatix.disorders.ad.ScreenUtils;
import com.garsatix.disorders.base.BaseActivity;
import com.garsatix.disorders.entity.AdConfigModel;
import com.garsatix.disorders.entity.ApiConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

import java.util.Map;

/**
 * 启动页：拉取服务端广告配置，初始化统计与穿山甲 SDK，
 * 然后展示开屏广告或直接进入主页。
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Bound by LauncherActivity_ViewBinding. Splash ads render into this container, and goToMain
     * empties it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Both loaders share this counter, but initData starts only one of them. Starting at 1, a
     * failure at 1 or 2 increments the counter and retries, while a failure at 3 moves on. That
     * gives one request plus two retries, three attempts in all.
     */
    private int retryCount = 1;

    /**
     * 跳转到主页，并清空开屏广告容器。
     */
    private void goToMain() {
        // The main screen is requested before the container is emptied and this activity finishes.
        // finish is overridden below so that the exit has no transition animation.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        finish();
    }

    // ─── 服务端配置拉取 ───────────────────────────────────────────────────────

    /**
     * 以配置 key 从服务端拉取广告配置。
     * <ul>
     *   <li>解析 vacation / adMode / adDelay / zol 等运营控制参数</li>
     *   <li>连续失败 3 次后继续启动流程</li>
     * </ul>
     */
    private void loadAdConfig() {
        // The response is mapped to AdConfigModel and routed through RxLife.toMain, so the
        // callbacks arrive on the main thread and are bound to this activity's lifecycle.
        RxHttp request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", AdConfig.getConfigKey());
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel data) {
                        // Only a success code with a non-null map updates the mode, interval and
                        // splash settings. The other two branches only assign adClosed from
                        // closeAd, which can set it back to false.
                        if (data.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> configMap = data.getObj();
                            if (configMap != null) {
                                // Closes ads when the map's status is "0" and the entry keyed by
                                // the channel string resource equals "1.1", ignoring case. Neither
                                // this check nor the closeAd check below ever sets adClosed back
                                // to false.
                                if ("0".equals(configMap.get("status")) && "1.1".equalsIgnoreCase(configMap.get(LauncherActivity.this.getString(R.string.channel)))) {
                                    AdConfig.adClosed = true;
                                }
                                if (data.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }

                                // ── 运营控制参数 ────────────────────────────────────────────────
                                AdConfig.adMode = data.getVacation();

                                // The model's vacation value is the default, and only a map adMode
                                // of "1" to "5" overrides it. For example, vacation 0 with adMode
                                // "3" gives mode 3, while adMode "7" or a missing key keeps 0.
                                String adModeDigit = configMap.get("adMode");
                                if ("1".equals(adModeDigit)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adModeDigit)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adModeDigit)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adModeDigit)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adModeDigit)) {
                                    AdConfig.adMode = 5;
                                }

                                // 广告间隔：服务端以分钟下发，换算为毫秒
                                String adDelayStr = configMap.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        // For example, "5" gives 5 * 60 * 1000 = 300000 ms. Text
                                        // that is not an integer is logged and leaves the previous
                                        // interval in place.
                                        AdActivity.adIntervalMillis = Integer.parseInt(adDelayStr) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // 闪屏开关：zol 为空且非模式 3，或 isSplashLimited() 为假时展示
                                if (TextUtils.isEmpty(configMap.get("zol")) && AdConfig.adMode != 3 || !AdConfig.isSplashLimited()) {
                                    // Because && binds before ||, zol "abc" with mode 3 leaves the
                                    // choice to isSplashLimited() alone. An empty or missing zol
                                    // with mode 2 shows the splash whatever isSplashLimited()
                                    // returns.
                                    AdConfig.showSplash = true;
                                } else {
                                    AdConfig.showSplash = false;
                                }
                            } else {
                                AdConfig.adClosed = (data.getCloseAd() == 1);
                            }
                        } else {
                            AdConfig.adClosed = (data.getCloseAd() == 1);
                        }
                        // Runs after every onNext on every branch, so the launch continues even
                        // when the server returns an error code.
                        LauncherActivity.this.launchAfterDelay();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A retry calls loadAdConfig again, which sends a fresh request with the
                        // same key.
                        if (LauncherActivity.this.retryCount > 2) {
                            LauncherActivity.this.launchAfterDelay();
                        } else {
                            LauncherActivity.this.retryCount++;
                            LauncherActivity.this.loadAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // ─── 广告 SDK 初始化 ─────────────────────────────────────────────────────

    private void initUmengAnalytics(){
        // Reached only from initAdSdk when ads are not closed, so analytics start only on the ad
        // path. Page collection is set to automatic mode.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "" );

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    /**
     * 根据 AdConfig.adClosed 决定初始化 SDK 或直接进主页。
     *
     * <p>SDK 初始化成功后：
     * <ul>
     *   <li>{@code AdConfig.showSplash=true} → 展示闪屏广告</li>
     *   <li>{@code AdConfig.showSplash=false} → 直接跳主页</li>
     * </ul>
     */
    private void initAdSdk() {
        // adClosed combines the server flags with the check in launchAfterDelay that closes ads
        // when no splash slot id is set.
        if (!AdConfig.adClosed) {
            initUmengAnalytics();
            Log.i("广告TAG","开始初始化");
            AdSdkManager.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG","初始化成功");
                    // showSplash was set by whichever loader ran. If the map was missing or the
                    // request failed, it keeps whatever value AdConfig already held.
                    if (AdConfig.showSplash) {
                        loadSplashAd();
                    } else {
                        // runOnUiThread runs goToMain on the UI thread, at once if this callback
                        // is already on it.
                        LauncherActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG","初始化失败");
                    // SDK 初始化失败：标记关闭广告，降级到主页
                    AdConfig.adClosed = true;
                    LauncherActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    });
                }
            });
        } else {
            goToMain();
        }
    }

    // ─── 闪屏广告 ────────────────────────────────────────────────────────────

    private void loadSplashAd() {

        // The express view size uses the float values from ScreenUtils' dp helpers, while the
        // image size uses the integer screen dimensions.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        float expressWidth = ScreenUtils.getScreenWidthDp(this);
        float expressHeight = ScreenUtils.pxToDp(this, screenHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();

        // Creates the loader from the shared SDK manager. The outcome is handled only in the
        // callbacks below, and load failure, render failure and ad close all send the user to the
        // main screen.
        AdSdkManager.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // The ad is shown in onSplashRenderSuccess, so a successful load alone does nothing
            // here.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // Once the ad is shown, leaving this screen waits for onSplashAdClose. The show
                // and click callbacks only log.
                mSplashContainer.setVisibility(View.VISIBLE);

                ad.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {
                        // Every close type leads to the main screen, and the type value is not
                        // read.
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500);//3500为超时时间，单位毫秒，这里设置了3.5s
    }

    // ─── App 级配置 ──────────────────────────────────────────────────────────

    /**
     * 以包名为 key 从服务端拉取 App 级配置。
     * 包含 appName / 各渠道配置 / vacation / adMode / adDelay / zol 等。
     */
    private void loadAppConfig() {
        // Same request flow as loadAdConfig, but with a fixed package-name key. initData uses it
        // when the config key is "1" or no splash slot id is set.
        RxHttp request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", "com.master.mood.relieving");
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel data) {
                        if (data.getCode() == AdConfigModel.SUCCESSCODE) {
                            // On success, the app name and the id entries are copied from the map
                            // as they are, so a missing key passes null to its setter. Unlike
                            // loadAdConfig, there is no status and channel check here.
                            Map<String, String> configMap = data.getObj();
                            if (configMap != null) {
                                // ── App 识别信息 ────────────────────────────────────────────
                                AdConfig.setAppName(configMap.get("appName"));

                                // ── 各渠道配置 ──────────────────────────────────────────────
                                AdConfig.setHuaweiId(configMap.get("huawei"));
                                AdConfig.setVivoId(configMap.get("vivo"));
                                AdConfig.setXiaomiId(configMap.get("xiaomi"));
                                AdConfig.setOppoId(configMap.get("oppo"));
                                AdConfig.setThreeId(configMap.get("three"));

                                // ── 全局广告开关 ─────────────────────────────────────────────
                                if (data.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }

                                // ── 运营控制参数 ────────────────────────────────────────────
                                AdConfig.adMode = data.getVacation();

                                String adModeDigit = configMap.get("adMode");
                                if ("1".equals(adModeDigit)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adModeDigit)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adModeDigit)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adModeDigit)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adModeDigit)) {
                                    AdConfig.adMode = 5;
                                }

                                // 广告间隔：服务端以分钟下发，换算为毫秒
                                String adDelayStr = configMap.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        AdActivity.adIntervalMillis = Integer.parseInt(adDelayStr) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // 闪屏开关：zol 为空且非模式 3，或 isSplashLimited() 为假时展示
                                if (TextUtils.isEmpty(configMap.get("zol")) && AdConfig.adMode != 3 || !AdConfig.isSplashLimited()) {
                                    AdConfig.showSplash = true;
                                } else {
                                    AdConfig.showSplash = false;
                                }
                            } else {
                                AdConfig.adClosed = (data.getCloseAd() == 1);
                            }
                        } else {
                            AdConfig.adClosed = (data.getCloseAd() == 1);
                        }
                        LauncherActivity.this.launchAfterDelay();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with loadAdConfig, so the same limit of three attempts
                        // applies.
                        if (retryCount > 2) {
                            launchAfterDelay();
                        } else {
                            retryCount++;
                            loadAppConfig();
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    // ─── 入口调度 ────────────────────────────────────────────────────────────

    /**
     * 配置拉取结束后调用：没有开屏广告位 ID 时关闭广告，
     * 延迟 500ms 后进入 SDK 初始化流程。
     */
    private void launchAfterDelay() {
        // Runs after either loader, whatever the outcome. With no splash slot id, ads are forced
        // closed even if the server left them open.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }
        // The no-argument Handler uses the calling thread's looper. The loaders call this method
        // from main-thread callbacks, so initAdSdk runs on the main thread 500 ms later.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    // ─── Activity 生命周期 ────────────────────────────────────────────────────

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // 已有任务被带到前台时直接关闭，不重复走启动流程
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            // Resets AdActivity's static ad timing and re-enables ads before any config is
            // fetched, so static timing values from an earlier launch in the same process do not
            // carry over.
            AdActivity.lastAdLoadTime = 0;
            AdActivity.lastAdShownTime = 0;
            AdActivity.adEnabled = true;

            // The fixed-key app config is chosen when the config key is "1" or no splash slot id
            // exists yet. Otherwise the request uses the key from AdConfig.getConfigKey().
            if ("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
                loadAppConfig();
            } else {
                loadAdConfig();
            }
        }
    }

    /** 关闭时禁用过渡动画 */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish. goToMain and the brought-to-front path in initData both exit
        // through here.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature 和 setFlags 必须在 super.onCreate() 之前调用
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
