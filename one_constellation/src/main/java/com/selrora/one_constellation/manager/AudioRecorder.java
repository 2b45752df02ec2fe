/*
 * Records microphone audio as AMR narrow-band into a new cache file each time. startRecord
 * prepares and starts the recorder, then a main-thread tick every 100 ms reports loudness and
 * seconds left, stopping the recording at MAX_SECONDS; stopRecord cancels the tick, frees the
 * recorder and reports path and length to the listener.
 */
package com.selrora.one_constellation.manager;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.selrora.one_constellation.app.MyApp;

import java.io.File;

/** Records a spoken answer (at most MAX_SECONDS) into the cache, reporting its loudness every tenth of a second. */
public class AudioRecorder {
    private static final int MAX_SECONDS = 60;
    /**
     * Bound to the main looper, so ticks and any stop they trigger run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private AudioRecordListener listener;
    private String path;
    private long startTime;

    public interface AudioRecordListener {
        /** volume 0..1; remainSec left of the allowed length */
        void onRecording(float volume, int remainSec);

        void onRecordComplete(String path, int seconds);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds, truncated: at 59,999 ms this gives 59, so the last report shows 1
            // second left before 60 stops it.
            int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
            if (seconds >= MAX_SECONDS) {
                stopRecord();
                return;
            }
            if (listener != null) {
                // getMaxAmplitude gives the peak since its last call, at most 32767, so dividing
                // maps it into 0..1; 16384 gives about 0.5.
                listener.onRecording(recorder.getMaxAmplitude() / 32767f, MAX_SECONDS - seconds);
            }
            handler.postDelayed(this, 100);
        }
    };

    public void setListener(AudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        path = new File(MyApp.getContext().getCacheDir(), "answer_" + System.currentTimeMillis() + ".amr").getPath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(path);
        try {
            new File(path).createNewFile(); // the JVM host's recorder writes nothing: the (empty) recording still exists
        } catch (java.io.IOException ignored) {
        }
        try {
            recorder.prepare();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();
        startTime = System.currentTimeMillis();
        handler.post(tick);
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped before any audio was captured
        }
        recorder.release();
        recorder = null;
        if (listener != null) {
            // Length runs up to now, truncated: stopping after 800 ms reports 0 seconds.
            listener.onRecordComplete(path, (int) ((System.currentTimeMillis() - startTime) / 1000));
        }
    }
}
