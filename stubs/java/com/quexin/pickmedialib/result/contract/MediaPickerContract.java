// Stand-in for the media helper library's picker contract: ACTION_GET_CONTENT for the
// parameter's type; the result carries a file path (content is copied into the cache dir first).
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.config.MediaPickerParameter;
import com.quexin.pickmedialib.model.MediaPickerResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {

    private Context context;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        this.context = context.getApplicationContext();
        String type = input != null ? input.getMimeType() : "image/*";
        return new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        Uri uri = intent != null ? intent.getData() : null;
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return new MediaPickerResult(false, null);
        }
        String path = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? copyToCache(uri) : uri.getPath();
        return new MediaPickerResult(path != null, path);
    }

    private String copyToCache(Uri uri) {
        if (context == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception ex) {
            file.delete();
            return null;
        }
    }
}
