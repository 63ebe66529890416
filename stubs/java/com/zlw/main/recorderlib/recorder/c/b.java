// Stand-in for the recorder library's wave data listener: receives the latest PCM chunk.
package com.zlw.main.recorderlib.recorder.c;

public interface b {

    void a(byte[] data);
}
