/*
 * Asks for the given permissions through PermissionUtils and calls back only once all are granted.
 * A denial goes to the listener's default onDenied and never reaches the callback, so a caller has
 * no hook for refusal.
 */
package com.garsatix.disorders.util;

import android.app.Activity;

import com.quexin.pickmedialib.util.permission.PermissionUtils;

/**
 * Runs the callback once all the permissions are granted, asking for them first if needed.
 */
public class PermissionHelper {

    /**
     * Called from the listener's grant only; nothing on this interface reports a denial.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        PermissionUtils.requestPermission(activity, "", new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                PermissionUtils.PermissionListener.DefaultImpls.onDenied(this);
            }
        }, permissions);
    }
}
