/*
 * Reads microphone audio on a background thread into a circular byte buffer. Each time the buffer
 * fills, it hands a snapshot and its start time to the listener's analysis task on a single-thread
 * executor. stopRecord clears the shared volatile run flag; the loop then posts any remainder,
 * closes the microphone and queues the finish callback and the executor shutdown.
 */
package com.fenroren.sleepmonitor.monitor;

import com.fenroren.sleepmonitor.util.CircByteArray;
import com.fenroren.sleepmonitor.util.FileUitls;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class VoiceHelper {

    private MicrophoneInputStream mMicrophone;
    private String mDirPath;
    private int cycleTime = 0;
    private long mStartRecordTime = 0;
    private volatile boolean isRun;
    private ExecutorService mExecutor;
    private ProgressListener flistener;

    /**
     * 16000 bytes per minute times 360 gives 5,760,000 bytes per analysis chunk.
     */
    private final int mMaxBytes = calMaxBytes(360);

    private static final int RECORD_MIN = 6;
    private static final int RECORD_CYCLE_TIME_MIN = 6 * 60;


    VoiceHelper(String path) {
        this.mDirPath = path;
    }

    void startRecord(final ProgressListener listener) {
        // A second start while recording returns without touching the current session.
        if(isRun){
            return;
        }
        final ExecutorService executor = mExecutor = Executors.newSingleThreadExecutor();
        final MicrophoneInputStream microphone;
        try {
            microphone = mMicrophone = new MicrophoneInputStream();
        } catch (IOException e) {
            return;
        }
        // set before starting so the recording loop cannot see a stale false
        isRun = true;
        new Thread() {
            @Override
            public void run() {
                FileUitls.createOrExistsDir(mDirPath);
                mStartRecordTime = System.currentTimeMillis();
                cycleTime = 0;

                CircByteArray byteArray = new CircByteArray(mMaxBytes, calMaxBytes(4));
                byte[] bufferByte = new byte[512];
                int c = 0;
                while (isRun) {
                    try {
                        // A read error counts as zero bytes, so the loop keeps going until
                        // stopped.
                        c = microphone.read(bufferByte, 0, bufferByte.length);
                    } catch (IOException e) {
                        e.printStackTrace();
                        c = 0;
                    }
                    if (c > 0) {
                        byteArray.write(bufferByte, 0, c);
                    }
                    if (byteArray.size() >= mMaxBytes) {
                        if (listener != null) {
                            postAnalyze(executor, listener, byteArray.snapshoot());
                        }
                        // Incremented after posting, so each task gets the offset of the chunk it
                        // carries.
                        cycleTime++;
                        byteArray.reset();
                    }
                }
                // After a stop, a partial chunk is still analysed.
                if (byteArray.size() > 0) {
                    if (listener != null) {
                        postAnalyze(executor, listener, byteArray.snapshoot());
                    }
                }
                microphone.close();
                pushEndEvent(executor, true);
            }
        }.start();
    }


    private void postAnalyze(ExecutorService executor, final ProgressListener listener, final CircByteArray circByteArray) {
        // Chunk start time is mStartRecordTime plus cycleTime times 6 minutes, so cycle 2 starts
        // 720,000 ms after recording began.
        executor.execute(listener.analyzeRunnabl(circByteArray, mStartRecordTime + cycleTime * RECORD_MIN * 60 * 1000));
    }


    void stopRecord(ProgressListener listener) {
        // Stored before the flag is cleared, so the recording thread's end event finds it.
        this.flistener = listener;
        if (!isRuning()) {
            // With no recording running, finish runs on the caller's thread. The executor is not
            // touched on this path, so a null one before any start is never used.
            pushEndEvent(mExecutor, false);
            return;
        }
        isRun = false;
    }


    boolean isRuning() {
        return isRun;
    }

    private void pushEndEvent(final ExecutorService executor, boolean shutdown) {
        if (!shutdown) {
            if (flistener != null) {
                flistener.finish();
            }
            return;
        }
        // Queued behind every pending analysis task, so finish runs after them and the executor
        // shuts down last.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (flistener != null) {
                    flistener.finish();
                }
                executor.shutdown();
            }
        });
    }

    private static int calMaxBytes(int minute) {
        return 16000 * minute;
    }

    interface ProgressListener {
        Runnable analyzeRunnabl(CircByteArray datas, long startRecordTime);

        void finish();
    }
}
