// Stand-in for the media helper library's picker parameter: which kind of media to pick.
package com.quexin.pickmedialib.config;

public class MediaPickerParameter {

    private String mimeType = "*/*";

    public MediaPickerParameter() {
    }

    /** Pick images only. */
    public MediaPickerParameter picture() {
        mimeType = "image/*";
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }
}
