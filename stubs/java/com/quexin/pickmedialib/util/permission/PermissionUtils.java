// Stand-in for the media helper library's permission helper: grants at once when held, else asks
// through a small headless Fragment and reports the answer to the listener.
package com.quexin.pickmedialib.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class PermissionUtils {

    private static final int REQUEST_CODE = 0x5e1;

    public interface PermissionListener {

        void onGranted();

        void onDenied();

        final class DefaultImpls {

            public static void onDenied(PermissionListener l) {
            }
        }
    }

    /**
     * Calls onGranted at once when every permission is held. Otherwise asks for them; a
     * FragmentActivity reports onGranted or onDenied, a plain Activity only gets the system request.
     */
    @SuppressWarnings("deprecation")
    public static void requestPermission(Activity activity, String reason, PermissionListener listener, String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            listener.onGranted();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm.isStateSaved()) {
            listener.onDenied();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fm.beginTransaction().add(fragment, "permission-request").commitNow();
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /** Headless fragment that asks once, reports back and removes itself. */
    public static class RequestFragment extends Fragment {

        PermissionListener listener;

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            PermissionListener l = listener;
            listener = null;
            if (l == null) {
                return;
            }
            if (granted) {
                l.onGranted();
            } else {
                l.onDenied();
            }
        }
    }
}
