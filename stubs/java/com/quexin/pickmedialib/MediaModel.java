// Stand-in for the media helper library's media item: title, time text and file path.
package com.quexin.pickmedialib;

public class MediaModel {

    private final String title;
    private final String time;
    private final String path;

    public MediaModel(String title, String time, String path) {
        this.title = title;
        this.time = time;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }
}
