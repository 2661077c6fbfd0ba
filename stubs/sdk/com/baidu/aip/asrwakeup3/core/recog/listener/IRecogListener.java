/*
 * Stand-in for Baidu's speech recognition demo module (see MyRecognizer).
 */
package com.baidu.aip.asrwakeup3.core.recog.listener;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;

public interface IRecogListener {
    /**
     * Only the final result callback is declared here; the demo's listener also has callbacks for
     * the other recognition stages.
     */
    void onAsrFinalResult(String[] results, RecogResult recogResult);
}
