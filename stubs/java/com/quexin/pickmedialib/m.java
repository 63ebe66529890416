// Stand-in for the media helper library's audio helpers: lists the audio files of a folder and
// makes a saved file known to the media library.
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

public class m {

    private static final String[] AUDIO_EXTENSIONS = {".wav", ".mp3", ".m4a", ".aac", ".amr"};

    public interface a {
        void a(ArrayList<MediaModel> list);
    }

    /** Lists the folder's audio files, newest first, off the main thread; delivers on the main thread. */
    public static void m(Activity activity, String dir, a callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            File[] files = dir == null ? null : new File(dir).listFiles(m::isAudio);
            if (files != null) {
                Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                for (File f : files) {
                    list.add(new MediaModel(f.getName(), format.format(new Date(f.lastModified())), f.getAbsolutePath()));
                }
            }
            main.post(() -> callback.a(list));
        }, "list-audio").start();
    }

    /** Makes a saved file known to the media library. */
    public static void p(Context context, String path) {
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
}
