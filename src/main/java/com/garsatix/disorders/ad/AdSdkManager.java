/*
 * Starts the ad SDK with the app context and the app id from resources, and returns the SDK's ad
 * manager. It also keeps the user's personal-recommendation choice in the "ad_sdk" preferences
 * file.
 */
package com.garsatix.disorders.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.garsatix.disorders.App;
import com.master.mood.relieving.R;

/**
 * Starts the ad SDK and keeps the user's personal-recommendation choice.
 */
public class AdSdkManager {

    private static final String KEY_PERSONAL_RECOMMEND = "personal_recommend";

    /**
     * The callback reports how SDK start-up ended.
     */
    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getContext(), App.getContext().getString(R.string.ad_app_id), callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalRecommendOpen() {
        // Defaults to true, so the setting reads as on until the user turns it off.
        return prefs().getBoolean(KEY_PERSONAL_RECOMMEND, true);
    }

    public static void setPersonalRecommendOpen(boolean open) {
        // apply writes to disk in the background, but the new value can be read at once through
        // the same preferences.
        prefs().edit().putBoolean(KEY_PERSONAL_RECOMMEND, open).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
    }
}
