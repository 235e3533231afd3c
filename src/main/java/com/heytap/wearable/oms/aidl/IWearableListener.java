/*
 * The client's callback contract with the watch host (com.heytap.health on the phone,
 * com.heytap.wearable.oms.service on the watch), in the form the AIDL tool generates for
 * IWearableListener.aidl:
 *
 *   oneway interface IWearableListener {
 *       void onAck(int syn, in Status status);
 *       void onPeerConnected(in NodeParcelable node);
 *       void onPeerDisconnected(in NodeParcelable node);
 *       void onMessageReceived(in MessageEventParcelable messageEvent);
 *   }
 */
package com.heytap.wearable.oms.aidl;

/**
 * Callback contract the host invokes on the client; every call goes one-way, so the proxy returns
 * as soon as the call is queued and the stub never writes a reply.
 */
public interface IWearableListener extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.heytap.wearable.oms.aidl.IWearableListener {
        /**
         * Interface token each proxy call writes first and each onTransact case checks with
         * enforceInterface; both sides must use the same string or the check throws before any
         * argument is read.
         */
        private static final java.lang.String DESCRIPTOR = "com.heytap.wearable.oms.aidl.IWearableListener";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object, so
            // asInterface hands same-process callers the stub itself instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.heytap.wearable.oms.aidl.IWearableListener interface,
         * generating a proxy if needed.
         */
        public static com.heytap.wearable.oms.aidl.IWearableListener asInterface(android.os.IBinder obj) {
            // A null binder, such as one read back from a parcel where no listener was written,
            // maps to a null listener.
            if ((obj == null)) {
                return null;
            }
            // In the same process the binder is the stub and calls go direct with no parceling; a
            // binder from another process yields null here, so a Proxy wraps it.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.heytap.wearable.oms.aidl.IWearableListener))) {
                return ((com.heytap.wearable.oms.aidl.IWearableListener) iin);
            }
            return new com.heytap.wearable.oms.aidl.IWearableListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query with the interface name; the binder's
                // interface-descriptor lookup reads this string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onAck: {
                    // Rejects a parcel whose leading token is not this descriptor before the
                    // arguments are touched.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    com.heytap.wearable.oms.common.Status _arg1;
                    // Each parcelable argument is preceded by an int presence flag: 1 means a body
                    // follows, 0 means the proxy was given null, so the callback gets null and
                    // nothing more is read.
                    if ((0 != data.readInt())) {
                        _arg1 = com.heytap.wearable.oms.common.Status.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // Nothing goes into reply, because the proxy sends these calls one-way with a
                    // null reply parcel.
                    this.onAck(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onPeerConnected: {
                    data.enforceInterface(descriptor);
                    com.heytap.wearable.oms.internal.NodeParcelable _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.heytap.wearable.oms.internal.NodeParcelable.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onPeerConnected(_arg0);
                    return true;
                }
                case TRANSACTION_onPeerDisconnected: {
                    data.enforceInterface(descriptor);
                    com.heytap.wearable.oms.internal.NodeParcelable _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.heytap.wearable.oms.internal.NodeParcelable.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onPeerDisconnected(_arg0);
                    return true;
                }
                case TRANSACTION_onMessageReceived: {
                    data.enforceInterface(descriptor);
                    com.heytap.wearable.oms.internal.MessageEventParcelable _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.heytap.wearable.oms.internal.MessageEventParcelable.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onMessageReceived(_arg0);
                    return true;
                }
                // Other codes go to Binder's default handling, which returns false for codes it
                // does not know.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Forwards callbacks to a listener in another process; each method writes its arguments in
         * the order the matching onTransact case reads them.
         */
        private static class Proxy implements com.heytap.wearable.oms.aidl.IWearableListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder, so writing this proxy into a parcel passes on the
                // listener's own binder.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onAck(int syn, com.heytap.wearable.oms.common.Status status) throws android.os.RemoteException {
                // Only a request parcel is obtained; a one-way transact produces no reply to read.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(syn);
                    // Example: a null status writes the token, syn, then a single 0; the stub
                    // reads the 0 and passes null without calling the Status creator.
                    if ((status != null)) {
                        _data.writeInt(1);
                        status.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes transact return without waiting for the receiver to run
                    // onAck, so no result or remote exception comes back to this caller.
                    mRemote.transact(Stub.TRANSACTION_onAck, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the pooled parcel is returned even when transact
                    // throws RemoteException.
                    _data.recycle();
                }
            }

            @Override
            public void onPeerConnected(com.heytap.wearable.oms.internal.NodeParcelable node) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((node != null)) {
                        _data.writeInt(1);
                        node.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Same one-way pattern as onAck; only the transaction code and the parcelable
                    // differ.
                    mRemote.transact(Stub.TRANSACTION_onPeerConnected, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onPeerDisconnected(com.heytap.wearable.oms.internal.NodeParcelable node) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((node != null)) {
                        _data.writeInt(1);
                        node.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onPeerDisconnected, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onMessageReceived(com.heytap.wearable.oms.internal.MessageEventParcelable messageEvent) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((messageEvent != null)) {
                        _data.writeInt(1);
                        messageEvent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onMessageReceived, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, so onAck is 1 and onMessageReceived
         * is 4; the proxy and the switch both use these constants, and both processes must share
         * the numbering or a call reaches the wrong case.
         */
        static final int TRANSACTION_onAck = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPeerConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onPeerDisconnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onMessageReceived = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    /**
     * Reached through a Proxy, these methods run on a binder thread of the receiving process,
     * while a same-process caller runs them on its own thread; each parcelable argument may be
     * null when the sender passed null.
     */
    public void onAck(int syn, com.heytap.wearable.oms.common.Status status) throws android.os.RemoteException;

    public void onPeerConnected(com.heytap.wearable.oms.internal.NodeParcelable node) throws android.os.RemoteException;

    public void onPeerDisconnected(com.heytap.wearable.oms.internal.NodeParcelable node) throws android.os.RemoteException;

    public void onMessageReceived(com.heytap.wearable.oms.internal.MessageEventParcelable messageEvent) throws android.os.RemoteException;
}
