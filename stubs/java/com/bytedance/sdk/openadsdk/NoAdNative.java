// Stand-in for the Pangle ad SDK: the TTAdNative it hands out. There is no ad server here, so
// every request answers "no ad" (code 20001) through the listener's error call, posted on the
// main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class NoAdNative implements TTAdNative {

    static final int NO_AD_CODE = 20001;
    static final String NO_AD_MESSAGE = "no ad";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    NoAdNative(Context context) {
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        mainHandler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD_CODE, NO_AD_MESSAGE)));
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
    }
}
