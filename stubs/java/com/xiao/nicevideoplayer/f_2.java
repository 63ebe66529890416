// Stand-in for the video player library's manager: knows the current player and releases it.
package com.xiao.nicevideoplayer;

public class f_2 {

    private static f_2 instance;
    private NiceVideoPlayer current;

    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    /** Releases the current player, if any. */
    public void b() {
        NiceVideoPlayer player = current;
        current = null;
        if (player != null) {
            player.release();
        }
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            b();
        }
        current = player;
    }

    void clearCurrent(NiceVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }
}
