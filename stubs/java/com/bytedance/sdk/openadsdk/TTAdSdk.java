// Stand-in for the Pangle ad SDK's TTAdSdk: init always succeeds; the ad manager it hands out
// answers every ad request with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager AD_MANAGER = NoAdNative::new;

    private TTAdSdk() {
    }

    /** Calls success() on the calling thread. */
    public static void init(Context context, String appId, Callback callback) {
        if (callback != null) {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
