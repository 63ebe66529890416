package com.garsatix.disorders.entity;

import com.master.mood.relieving.R;
import com.garsatix.disorders.App;

import h.r;
import h.x.b0;

import java.util.HashMap;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * Keys must equal the channel string resource exactly, including case.
     */
    private static final HashMap<String, Integer> values = b0.e(
            r.a("huawei", 8),
            r.a("vivo", 9),
            r.a("xiaomi", 11),
            r.a("oppo", 12),
            r.a("tecent", 13),
            r.a("wandoujia", 14),
            r.a("three", 15),
            r.a("baidu", 16),
            r.a("meizu",17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns null when the channel string has no entry, so callers must not unbox the result
     * unchecked.
     */
    public static final Integer getValue() {
        return values.get(App.b().getString(R.string.channel));
    }
}
