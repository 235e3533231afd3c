package com.zentador.android.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What a client asks of MonitorService when bound: to be told the session (ClientCallback).
 * The service runs in the app's own process, so clients get the stub itself.
 */
public interface IMonitorService extends IInterface {

    String DESCRIPTOR = "com.zentador.android.aidl.IMonitorService";

    void registerCallback(ClientCallback callback) throws RemoteException;

    void unregisterCallback(ClientCallback callback) throws RemoteException;

    abstract class ServiceStub extends Binder implements IMonitorService {

        public ServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service interface of a binder from this process, null for another.
         */
        public static IMonitorService fromBinder(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMonitorService ? (IMonitorService) local : null;
        }

        public abstract void registerClient(ClientCallback client);

        public abstract void unregisterClient(ClientCallback client);

        @Override
        public void registerCallback(ClientCallback callback) {
            registerClient(callback);
        }

        @Override
        public void unregisterCallback(ClientCallback callback) {
            unregisterClient(callback);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
