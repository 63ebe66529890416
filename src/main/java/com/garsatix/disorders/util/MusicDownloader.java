/*
 * Copies a track bundled in the assets to a file path, creating the parent folders first. It
 * returns true on success. On an I/O error it deletes the partial file and returns false.
 */
package com.garsatix.disorders.util;

import com.garsatix.disorders.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MusicDownloader {

    /**
     * Copies a bundled track (an asset path) to filePath.
     */
    public static boolean download(String assetPath, String filePath) {
        File target = new File(filePath);
        // mkdirs returns false when the folders already exist. That result is not checked, so a
        // folder that could not be created shows up as the open failing below.
        target.getParentFile().mkdirs();
        try (InputStream in = App.getContext().getAssets().open(assetPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }
}
