// Stand-in for the recorder library's manager: records 16 kHz mono 16-bit PCM with
// android.media.AudioRecord on its own thread into a WAV file in the set folder.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A singleton that records on a background thread. start picks an unused timestamped file and runs
 * a Session. pause and resume only flip flags that the Session loop polls, and stop ends that
 * loop. The loop then writes the WAV header and posts the file, FINISH and IDLE to the main
 * thread. changeFormat reaches only the log: output is always WAV, where the library can also
 * write MP3 or PCM.
 */
public class RecordManager {

    private static final String TAG = "Recorder";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS = 16;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * CHANNELS * BITS / 8;

    private static RecordManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application app;
    private boolean showLog;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private String dir;
    private Session session;

    private volatile RecordStateListener stateListener;
    private volatile RecordSoundSizeListener soundSizeListener;
    private volatile RecordResultListener resultListener;
    private volatile RecordFftDataListener waveDataListener;

    public static synchronized RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    public void init(Application app, boolean showLog) {
        this.app = app;
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void changeRecordDir(String dir) {
        this.dir = dir;
        if (dir != null) {
            new File(dir).mkdirs();
        }
    }

    /** Starts a new recording unless one is running or paused. */
    public synchronized void start() {
        if (session != null && !session.stopped) {
            return;
        }
        File folder = dir != null ? new File(dir) : (app != null ? app.getFilesDir() : null);
        if (folder == null) {
            notifyError("no record folder set");
            return;
        }
        folder.mkdirs();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(folder, name + ".wav");
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, name + "_" + i + ".wav");
        }
        log("start " + file + " (" + format + ")");
        session = new Session(file);
        notifyState(RecordHelper.RecordState.RECORDING);
        new Thread(session, "recorder").start();
    }

    public synchronized void pause() {
        if (session != null && !session.stopped && !session.paused) {
            session.paused = true;
            notifyState(RecordHelper.RecordState.PAUSE);
        }
    }

    public synchronized void resume() {
        if (session != null && !session.stopped && session.paused) {
            session.paused = false;
            notifyState(RecordHelper.RecordState.RECORDING);
        }
    }

    /** Stops the recording; the finished file reaches the result listener. Does nothing when idle. */
    public synchronized void stop() {
        if (session == null || session.stopped) {
            return;
        }
        session.stopped = true;
        notifyState(RecordHelper.RecordState.STOP);
    }

    public void setRecordStateListener(RecordStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener soundSizeListener) {
        this.soundSizeListener = soundSizeListener;
    }

    public void setRecordResultListener(RecordResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setRecordFftDataListener(RecordFftDataListener waveDataListener) {
        this.waveDataListener = waveDataListener;
    }

    private void notifyState(RecordHelper.RecordState state) {
        mainHandler.post(() -> {
            RecordStateListener l = stateListener;
            if (l != null) {
                l.onStateChange(state);
            }
        });
    }

    private void notifyError(String error) {
        log(error);
        mainHandler.post(() -> {
            RecordStateListener l = stateListener;
            if (l != null) {
                l.onError(error);
            }
        });
    }

    private void log(String msg) {
        if (showLog) {
            Log.d(TAG, msg);
        }
    }

    private class Session implements Runnable {
        final File file;
        volatile boolean paused;
        volatile boolean stopped;

        Session(File file) {
            this.file = file;
        }

        @Override
        public void run() {
            int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            int bufferSize = Math.max(minBuffer, 2048);
            AudioRecord record = null;
            long dataLength = 0;
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                out.write(new byte[44]);
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    throw new IllegalStateException("AudioRecord not initialized");
                }
                record.startRecording();
                byte[] buffer = new byte[bufferSize];
                boolean reading = true;
                // Real time spent recording, so a source that answers faster than real time is paced.
                long activeNanos = 0;
                long resumedAt = System.nanoTime();
                while (!stopped) {
                    if (paused) {
                        if (reading) {
                            record.stop();
                            activeNanos += System.nanoTime() - resumedAt;
                            reading = false;
                        }
                        Thread.sleep(20);
                        continue;
                    }
                    if (!reading) {
                        record.startRecording();
                        resumedAt = System.nanoTime();
                        reading = true;
                    }
                    int n = record.read(buffer, 0, buffer.length);
                    if (n <= 0) {
                        Thread.sleep(20);
                        continue;
                    }
                    out.write(buffer, 0, n);
                    dataLength += n;
                    deliverChunk(buffer, n);
                    long aheadMillis = dataLength * 1000 / BYTES_PER_SECOND
                            - (activeNanos + System.nanoTime() - resumedAt) / 1_000_000;
                    if (aheadMillis > 0) {
                        Thread.sleep(aheadMillis);
                    }
                }
                if (reading) {
                    record.stop();
                }
                out.seek(0);
                out.write(wavHeader(dataLength));
            } catch (Exception ex) {
                stopped = true;
                release(record);
                file.delete();
                notifyError(String.valueOf(ex.getMessage()));
                notifyState(RecordHelper.RecordState.IDLE);
                return;
            }
            release(record);
            log("finished " + file + ", " + dataLength + " bytes of audio");
            mainHandler.post(() -> {
                RecordResultListener l = resultListener;
                if (l != null) {
                    l.onResult(file);
                }
            });
            notifyState(RecordHelper.RecordState.FINISH);
            notifyState(RecordHelper.RecordState.IDLE);
        }

        private void release(AudioRecord record) {
            if (record != null) {
                record.release();
            }
        }

        /**
         * onFftData receives the raw PCM bytes of each chunk, not frequency data as in the
         * library. The sound size is the chunk's peak sample scaled to 0-100: a peak of 16384
         * gives 1638400 / 32767 = 50.
         */
        private void deliverChunk(byte[] buffer, int n) {
            int max = 0;
            for (int i = 0; i + 1 < n; i += 2) {
                int sample = Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8)));
                max = Math.max(max, sample);
            }
            int soundSize = Math.min(100, max * 100 / 32767);
            byte[] chunk = new byte[n];
            System.arraycopy(buffer, 0, chunk, 0, n);
            mainHandler.post(() -> {
                RecordSoundSizeListener sizeListener = soundSizeListener;
                if (sizeListener != null) {
                    sizeListener.onSoundSize(soundSize);
                }
                RecordFftDataListener waveListener = waveDataListener;
                if (waveListener != null) {
                    waveListener.onFftData(chunk);
                }
            });
        }
    }

    private static byte[] wavHeader(long dataLength) {
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, (int) (dataLength + 36));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, CHANNELS);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, BYTES_PER_SECOND);
        putShort(h, 32, CHANNELS * BITS / 8);
        putShort(h, 34, BITS);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putAscii(byte[] h, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            h[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] h, int at, int v) {
        h[at] = (byte) v;
        h[at + 1] = (byte) (v >> 8);
        h[at + 2] = (byte) (v >> 16);
        h[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] h, int at, int v) {
        h[at] = (byte) v;
        h[at + 1] = (byte) (v >> 8);
    }
}
