/*
 * Keeps one shared instance that remembers the activity to show ads in, which init or setActivity
 * must set before any ad call. loadBanner asks the ad SDK for an express banner as wide as the
 * container and puts the first one into it. showAd and showInterstitial load a full-screen video,
 * show it as soon as it has loaded, and post AdCloseEvent or AdDialogCloseEvent on the default
 * EventBus when it closes or fails to load. This lets the waiting screen go on in either case.
 */
package com.garsatix.disorders.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Loads and shows the banner and full-screen ads for the current activity. Whether a full-screen
 * ad closes or fails, its close event is posted so the screen that asked goes on.
 */
public class AdManager {

    private static final String BANNER_CODE_ID = "957000001";
    private static final String FULL_SCREEN_CODE_ID = "957000002";

    private static AdManager instance;

    private Activity activity;
    private boolean closeable = true;

    /**
     * Created on the first call. Every caller then shares this instance and its stored activity.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void showInterstitial() {
        showFullScreen(new AdDialogCloseEvent());
    }

    public void showAd() {
        showFullScreen(new AdCloseEvent());
    }

    /**
     * Same as loadBanner.
     */
    public void showBanner(ViewGroup container) {
        loadBanner(container);
    }

    public void loadBanner(ViewGroup container) {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(BANNER_CODE_ID)
                .setExpressViewAcceptedSize(ScreenUtils.pxToDp(activity, container.getWidth()), 0)
                .build();
        AdSdkManager.get().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load empties the container, so an older banner does not stay on screen.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty answer leaves whatever the container already held.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Only the first ad is used. It is rendered after its view is in the container.
                TTNativeExpressAd ad = ads.get(0);
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                ad.render();
            }
        });
    }

    private void showFullScreen(Object closeEvent) {
        // The activity is captured now, so a later setActivity does not move where this ad is
        // shown.
        Activity host = activity;
        AdSlot slot = new AdSlot.Builder().setCodeId(FULL_SCREEN_CODE_ID).build();
        AdSdkManager.get().createAdNative(host).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error posts the same event as a close, so the waiting screen is not left
                // stuck.
                EventBus.getDefault().post(closeEvent);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        EventBus.getDefault().post(closeEvent);
                    }
                });
                // Shown as soon as the load callback fires, without waiting for
                // onFullScreenVideoCached.
                ad.showFullScreenVideoAd(host);
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }
}
