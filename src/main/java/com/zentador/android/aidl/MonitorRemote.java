/*
 * Declares the controls a client reaches through a session token: begin or stop a night, restore
 * an interrupted one, read the user, start time, state and last result, and register for state
 * callbacks. The abstract stub is its own binder and is used within the process.
 */
package com.zentador.android.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The session's controls, behind MonitorSession.Token.
 */
public interface MonitorRemote extends IInterface {

    void begin(String userId, int genderCode, int age, int mode, String extra) throws RemoteException;

    void stop() throws RemoteException;

    void restore() throws RemoteException;

    String getUserId() throws RemoteException;

    /** the last finished night as MonitorInfo JSON, null before one */
    String getMonitorResult() throws RemoteException;

    long getMonitorStartTime() throws RemoteException;

    int getMonitorState() throws RemoteException;

    void registerCallback(MonitorCallback callback) throws RemoteException;

    void unregisterCallback(MonitorCallback callback) throws RemoteException;

    abstract class MonitorRemoteStub extends Binder implements MonitorRemote {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
