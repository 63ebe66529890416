// Stand-in for the video player library's controller base: a view laid over the video.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {

    public NiceVideoPlayerController(Context context) {
        super(context);
    }
}
