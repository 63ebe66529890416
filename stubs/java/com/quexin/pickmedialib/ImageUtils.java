// Stand-in for the media helper library's bitmap saving.
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {

    /** Saves the bitmap as JPEG in dir (created if missing); returns its path, or null on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir) {
        if (bitmap == null) {
            return null;
        }
        File folder = dir != null ? new File(dir) : context.getCacheDir();
        folder.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException ex) {
            return null;
        }
    }
}
