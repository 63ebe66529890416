/*
 * Wraps the file in a content URI from the provider named after the package plus ".fileprovider".
 * It then opens a share chooser that offers the file as an audio stream.
 */
package com.garsatix.disorders.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a local audio file to other apps through the app's FileProvider.
 */
public class FileOpener {

    public static void open(Activity activity, String path) {
        File file = new File(path);
        // The file must lie in a folder that the provider's paths declare, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the chosen app open the URI without holding any file permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
