/*
 * Stand-in for Baidu's speech recognition demo module (a speech service and the device's
 * microphone: neither can be had here). start() begins a "recording": with "accept-audio-data"
 * and "outfile" set, stop() writes the recorded audio there as 16 kHz 16-bit mono PCM, which is
 * silence, for as long as it ran. It hears silence, so the final result has no text, unless a test's
 * own call to setHeard() says what is spoken: then stop() reports that as the final result.
 */
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;
import android.os.SystemClock;

import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class MyRecognizer {

    private static final int BYTES_PER_SECOND = 16000 * 2;

    private static volatile String heard;

    private final IRecogListener listener;
    private long startTime = -1;
    private String outFile;

    public MyRecognizer(Context context, IRecogListener listener) {
        this.listener = listener;
    }

    /** For tests only: what the next recordings hear (null: silence). */
    public static void setHeard(String phrase) {
        heard = phrase;
    }

    public void start(Map<String, Object> params) {
        startTime = SystemClock.elapsedRealtime();
        outFile = Boolean.TRUE.equals(params.get("accept-audio-data")) ? (String) params.get("outfile") : null;
    }

    public void stop() {
        if (startTime < 0) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - startTime;
        startTime = -1;
        if (outFile != null) {
            try (OutputStream out = new FileOutputStream(outFile)) {
                out.write(new byte[(int) (millis * BYTES_PER_SECOND / 1000) & ~1]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String[] results = heard == null ? new String[0] : new String[] {heard};
        // The result is reported synchronously from stop() here. Baidu's demo recognizer delivers
        // it later through its event listener.
        listener.onAsrFinalResult(results, new RecogResult(results));
    }

    public void release() {
        startTime = -1;
    }
}
