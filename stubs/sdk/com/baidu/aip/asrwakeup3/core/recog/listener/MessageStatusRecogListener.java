/*
 * Stand-in for Baidu's speech recognition demo module (see MyRecognizer): a listener that reports
 * the final result to a handler as a message (what 1, obj the best text).
 */
package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;

public class MessageStatusRecogListener implements IRecogListener {

    public static final int STATUS_FINISHED = 1;

    private final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
        if (handler != null) {
            handler.obtainMessage(STATUS_FINISHED,
                    results != null && results.length > 0 ? results[0] : null).sendToTarget();
        }
    }
}
