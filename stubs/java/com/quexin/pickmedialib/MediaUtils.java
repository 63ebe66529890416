// Stand-in for the media helper library's audio helpers: times from milliseconds to "mm:ss", the
// audio files of a folder, and making a saved file known to the media library.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class MediaUtils {

    private static final String[] AUDIO_EXTENSIONS = {".wav", ".mp3", ".m4a", ".aac", ".amr"};

    public interface AudioCallback {
        void onLoaded(ArrayList<MediaModel> list);
    }

    /** Lists the folder's audio files, newest first, off the main thread; delivers on the main thread. */
    public static void loadAudios(Activity activity, String dir, AudioCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            File[] files = dir == null ? null : new File(dir).listFiles(MediaUtils::isAudio);
            if (files != null) {
                Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                for (File f : files) {
                    list.add(new MediaModel(f.getName(), format.format(new Date(f.lastModified())), f.getAbsolutePath()));
                }
            }
            main.post(() -> callback.onLoaded(list));
        }, "list-audio").start();
    }

    /** Makes a saved file known to the media library. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    private static boolean isAudio(File f) {
        if (!f.isFile()) {
            return false;
        }
        String name = f.getName().toLowerCase(Locale.US);
        for (String ext : AUDIO_EXTENSIONS) {
            if (name.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    public static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDuration(int millis) {
        return formatTime(millis);
    }
}
