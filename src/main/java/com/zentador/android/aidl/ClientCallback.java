package com.zentador.android.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.zentador.android.MonitorSession;

/**
 * The service's answer to a registered client: the session's token, or that there is none.
 */
public interface ClientCallback extends IInterface {

    void onConnect(MonitorSession.Token sessionToken) throws RemoteException;

    void onConnectFailed() throws RemoteException;

    abstract class CallbackStub extends Binder implements ClientCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
