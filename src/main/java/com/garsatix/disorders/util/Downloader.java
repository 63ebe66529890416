/*
 * Runs each download on a new thread with one shared OkHttp client. It streams the response body
 * into the app's download folder, naming the file with the title plus the URL's extension, then
 * reports back on the activity's main thread. A non-success status, a missing body or any
 * exception counts as a failure.
 */
package com.garsatix.disorders.util;

import android.app.Activity;

import com.garsatix.disorders.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {

    /**
     * One client for all downloads, so they share its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Downloads a file into the download folder, named after the title; the callback runs on the
     * main thread.
     */
    public static class DownloadTask {

        public static void download(Activity activity, String url, String title, DownloadCallback callback) {
            new Thread(() -> {
                // A download with the same title and extension overwrites the earlier file.
                File target = new File(App.getContext().getDownloadPath(), title + extension(url));
                boolean done = false;
                // execute blocks until the response arrives, which is why this runs on its own
                // thread.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        }
                        done = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A lambda can capture only effectively final locals, so done is copied into
                // success first.
                boolean success = done;
                activity.runOnUiThread(() -> {
                    if (success) {
                        callback.onSuccess(target.getAbsolutePath());
                    } else {
                        // Deletes any half-written file before reporting the failure.
                        target.delete();
                        callback.onFailure();
                    }
                });
            }).start();
        }

        private static String extension(String url) {
            // The query is cut off first. For example, "a/song.mp3?t=1" gives ".mp3". For
            // "a.b/song" the last dot comes before the last slash, so the result is "".
            String path = url.split("\\?")[0];
            int dot = path.lastIndexOf('.');
            return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        }
    }
}
