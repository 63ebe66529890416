package com.draretix.dapen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Counters kept in a named preferences file, and the message when the free tries are used up.
 */
public class SharedPrefs {

    private final Context context;
    private final SharedPreferences prefs;

    public SharedPrefs(Context context, String name) {
        this.context = context;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void onLimitReached() {
        Toast.makeText(context, "免费识别次数已用完", Toast.LENGTH_LONG).show();
    }
}
