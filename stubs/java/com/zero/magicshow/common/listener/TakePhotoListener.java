// Stand-in for the camera library's photo listener.
package com.zero.magicshow.common.listener;

import android.graphics.Bitmap;

public interface TakePhotoListener {

    void onTakePhoto(Bitmap photo);
}
