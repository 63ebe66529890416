// Stand-in for the Umeng analytics SDK's UMConfigure: records the init settings, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Keeps the arguments in static fields, with the context reduced to its application context;
 * nothing in this class reads them back.
 */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile Context context;
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile int deviceType;
    private static volatile String pushSecret;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.context = context != null ? context.getApplicationContext() : null;
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        UMConfigure.pushSecret = pushSecret;
    }
}
