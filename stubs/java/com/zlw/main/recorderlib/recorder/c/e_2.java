// Stand-in for the recorder library's state listener.
package com.zlw.main.recorderlib.recorder.c;

public interface e_2 {

    void a(com.zlw.main.recorderlib.recorder.b.h_2 state);

    void onError(String error);
}
