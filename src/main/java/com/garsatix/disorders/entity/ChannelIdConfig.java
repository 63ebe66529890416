/*
 * Maps the app's channel string resource to a numeric channel id through a fixed nine-entry table.
 */
package com.garsatix.disorders.entity;

import com.master.mood.relieving.R;
import com.garsatix.disorders.App;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu",17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Reads R.string.channel through the App context and looks it up case-sensitively, so "three"
     * gives 15 while any string outside the table gives null. Callers must check for null before
     * unboxing.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
