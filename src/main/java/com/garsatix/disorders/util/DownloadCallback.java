/*
 * Receives the result of a download: the saved file's path, or a failure.
 */
package com.garsatix.disorders.util;

public interface DownloadCallback {
    void onSuccess(String path);

    void onFailure();
}
