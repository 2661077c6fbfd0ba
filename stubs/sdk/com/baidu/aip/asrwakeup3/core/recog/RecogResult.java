/*
 * Stand-in for Baidu's speech recognition demo module (not published; see MyRecognizer).
 */
package com.baidu.aip.asrwakeup3.core.recog;

public class RecogResult {

    private final String[] resultsRecognition;

    public RecogResult(String[] resultsRecognition) {
        this.resultsRecognition = resultsRecognition;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }
}
