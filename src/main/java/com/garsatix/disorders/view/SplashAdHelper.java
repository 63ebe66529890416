/*
 * Checks the ad settings, then asks the ad SDK to load a splash sized to the screen, and shows it
 * over the activity's content view once rendered. A failed load, a failed render and the ad
 * closing all go through end(). end() calls onSkip when the activity is finishing and onContinue
 * otherwise. A render that arrives after the activity began finishing calls onSkip and shows
 * nothing. The caller should wait for the listener only when true is returned.
 */
package com.garsatix.disorders.view;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garsatix.disorders.ad.AdConfig;
import com.garsatix.disorders.ad.AdSdkManager;
import com.garsatix.disorders.ad.ScreenUtils;

/**
 * Shows a splash ad over an activity's content when ads are on and a splash is allowed.
 */
public class SplashAdHelper {

    public interface SplashAdListener {
        /** The splash has ended (closed, or it could not be loaded or shown). */
        void onContinue();

        /** The activity went away before the splash ended. */
        void onSkip();
    }

    /**
     * @return whether a splash is being loaded; if not, the listener is never called.
     */
    public static boolean showSplash(Activity activity, SplashAdListener listener) {
        String codeId = AdConfig.getSplashCodeId();
        // Closed ads, a disabled splash or an empty slot id each return false before anything
        // loads, so the listener is never called.
        if (AdConfig.adClosed || !AdConfig.showSplash || TextUtils.isEmpty(codeId)) {
            return false;
        }
        // The express size is given in dp, with the height converted from pixels, while the image
        // size stays in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(activity),
                        ScreenUtils.pxToDp(activity, ScreenUtils.getScreenHeight(activity)))
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity))
                .build();
        AdSdkManager.get().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                end();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Showing into a finishing activity is skipped; the listener still gets onSkip, so
                // the caller is not left waiting.
                if (activity.isFinishing()) {
                    listener.onSkip();
                    return;
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        end();
                    }
                });
                ad.showSplashView(activity.findViewById(android.R.id.content));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                end();
            }

            // Shared by every ending, so each path decides skip or continue the same way.
            private void end() {
                if (activity.isFinishing()) {
                    listener.onSkip();
                } else {
                    listener.onContinue();
                }
            }
        }, 3500);
        return true;
    }
}
