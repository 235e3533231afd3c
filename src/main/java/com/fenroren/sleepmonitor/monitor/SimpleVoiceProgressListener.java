/*
 * No-op ProgressListener: returns null instead of an analysis task and does nothing on finish;
 * subclasses can override either method.
 */
package com.fenroren.sleepmonitor.monitor;

import com.fenroren.sleepmonitor.util.CircByteArray;

public class SimpleVoiceProgressListener implements VoiceHelper.ProgressListener {
    @Override
    public Runnable analyzeRunnabl(CircByteArray datas, long startRecordTime) {
        return null;
    }

    @Override
    public void finish() {

    }
}
