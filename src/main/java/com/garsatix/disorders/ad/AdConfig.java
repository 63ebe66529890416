package com.garsatix.disorders.ad;

import android.text.TextUtils;

import com.garsatix.disorders.App;
import com.master.mood.relieving.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad switches filled from the server configuration when the app starts.
 */
public class AdConfig {

    public static boolean adClosed = false;
    /**
     * The operating mode from the configuration (vacation, or adMode "1" to "5").
     */
    public static int adMode = 0;
    public static boolean showSplash = false;
    public static String umengAppKey = "";
    public static String recordNumber;

    private static String appName;
    /**
     * Per-channel values from the app configuration, keyed by channel name.
     */
    private static final Map<String, String> channelIds = new HashMap<>();

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuaweiId(String id) {
        channelIds.put("huawei", id);
    }

    public static void setVivoId(String id) {
        channelIds.put("vivo", id);
    }

    public static void setXiaomiId(String id) {
        channelIds.put("xiaomi", id);
    }

    public static void setOppoId(String id) {
        channelIds.put("oppo", id);
    }

    public static void setThreeId(String id) {
        channelIds.put("three", id);
    }

    public static String getConfigKey() {
        return App.getContext().getString(R.string.config_key);
    }

    public static String getSplashCodeId() {
        return App.getContext().getString(R.string.splash_code_id);
    }

    public static boolean isAdFree() {
        return !AdActivity.adEnabled;
    }

    /**
     * True when the configuration holds a value for this build's channel.
     */
    public static boolean isSplashLimited() {
        return !TextUtils.isEmpty(channelIds.get(App.getContext().getString(R.string.channel)));
    }
}
