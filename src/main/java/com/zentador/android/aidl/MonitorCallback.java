/*
 * A session client implements this callback to hear state changes. The stub returns itself as its
 * binder, so it is passed directly within one process.
 */
package com.zentador.android.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told each change of the session's state (MonitorState codes).
 */
public interface MonitorCallback extends IInterface {

    void onMonitorStateChanged(int state) throws RemoteException;

    abstract class MonitorCallbackStub extends Binder implements MonitorCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
