// Stand-in for the recorder library's wave data listener: receives the latest PCM chunk.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {

    void onFftData(byte[] data);
}
