// Stand-in for the recorder library's state holder: the states reported to the state listener.
package com.zlw.main.recorderlib.recorder;

public class b {

    public enum h_2 {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
