/*
 * Wraps SleepRunModel.generateAndSaveReport with a static busy flag, so a request made before the
 * previous one has finished is refused rather than started.
 */
package com.ixlanex.brainmusic.sleep.detect.presenter;

import android.content.Context;

import com.zentador.comonitor.bean.MonitorInfo;
import com.ixlanex.brainmusic.sleep.detect.model.SleepRunModel;

public class SleepRunPresenter {
    /**
     * Static, so all callers share it; volatile makes a clear done on a callback thread visible to
     * the next caller.
     */
    private static volatile boolean sIsRuning = false;

    public static void generateAndSaveReport(final Context context,
                                             final MonitorInfo monitorInfo,
                                             final SleepRunModel.GenerateReportListener listener) {
        // Refused requests get status 1 with an empty message, the same status the model uses when
        // no user is found.
        if (sIsRuning) {
            if (listener != null) {
                listener.onFailure(1, "");
            }
        } else {
            // Clears the flag first, then forwards the result, so that a new run can start from
            // inside the caller's callback.
            SleepRunModel.GenerateReportListener sleepRunListener = new SleepRunModel.GenerateReportListener() {
                @Override
                public void onSuccess(String extra, int id, long startTime) {
                    sIsRuning = false;
                    if (listener != null) {
                        listener.onSuccess(extra, id, startTime);
                    }
                }

                @Override
                public void onFailure(int status, String message) {
                    sIsRuning = false;
                    if (listener != null) {
                        listener.onFailure(status, message);
                    }
                }
            };
            // Set before the call because the model can fail synchronously, as when no user is
            // logged in, and the wrapper must still be able to clear it.
            sIsRuning = true;
            SleepRunModel.generateAndSaveReport(context, monitorInfo, sleepRunListener);
        }
    }
}
