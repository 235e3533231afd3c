/*
 * Adapter that implements MonitorController's begin, stop, restore and generic result callbacks
 * with empty bodies, so one object can be passed for any of them and a subclass overrides only the
 * outcomes it cares about.
 */
package com.ixlanex.brainmusic.utils.sleepmonitor;

import com.zentador.android.MonitorController;
import com.zentador.android.bean.MonitorInfo;

public class SimpControllerCallBack implements MonitorController.OnBeginCallBack, MonitorController.OnStopCallBack, MonitorController.OnRestoreCallBack, MonitorController.OnCallBack {
    @Override
    public void beginSuccess() {

    }

    @Override
    public void beginFailure(int errorCode, String message) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(int errorCode) {

    }

    @Override
    public void restoreSuccess() {

    }

    @Override
    public void restoreFailure(int errorCode, String message) {

    }

    /**
     * The MonitorInfo from a successful stop is discarded here unless a subclass overrides this
     * method.
     */
    @Override
    public void stopSuccess(MonitorInfo monitorInfo) {

    }

    @Override
    public void stopFailure(int errorCode, String message) {

    }
}
