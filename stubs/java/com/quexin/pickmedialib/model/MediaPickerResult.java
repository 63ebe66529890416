// Stand-in for the media helper library's picker result.
package com.quexin.pickmedialib.model;

public class MediaPickerResult {

    private final boolean picked;
    private final String path;

    public MediaPickerResult(boolean picked, String path) {
        this.picked = picked;
        this.path = path;
    }

    public boolean isPicked() {
        return picked;
    }

    public String getPath() {
        return path;
    }
}
