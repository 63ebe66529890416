// Stand-in for the recorder library's sound size listener (0..100).
package com.zlw.main.recorderlib.recorder.c;

public interface d_2 {

    void a(int soundSize);
}
