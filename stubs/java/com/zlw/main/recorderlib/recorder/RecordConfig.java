// Stand-in for the recorder library's format holder: only the WAV output format is used.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    public enum RecordFormat {
        WAV
    }
}
