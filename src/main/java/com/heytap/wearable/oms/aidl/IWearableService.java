/*
 * The client's contract with the watch host (com.heytap.health on the phone,
 * com.heytap.wearable.oms.service on the watch), in the form the AIDL tool generates for
 * IWearableService.aidl:
 *
 *   interface IWearableService {
 *       void addListener(String packageName, IWearableListener listener);
 *       NodeParcelable getNode(String packageName);
 *       Status sendMessage(String packageName, int requestId, String nodeId, String path, in byte[] data);
 *       Status checkInstalled(String packageName, int requestId, String nodeId);
 *       Status tryAwaken(String packageName, int requestId, String nodeId, String action, in byte[] data);
 *       Status tryInstall(String packageName, int requestId, String appId);
 *       Status tryOpenUrl(String packageName, int requestId, String nodeId, String url);
 *   }
 */
package com.heytap.wearable.oms.aidl;

/**
 * Request contract the client calls on the host; unlike the listener, every call is two-way, so
 * the proxy blocks until the host returns and then reads back a result or an exception.
 */
public interface IWearableService extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.heytap.wearable.oms.aidl.IWearableService {
        /**
         * Must equal the token the proxy writes; enforceInterface in each case compares against
         * it.
         */
        private static final java.lang.String DESCRIPTOR = "com.heytap.wearable.oms.aidl.IWearableService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // After this, queryLocalInterface on the stub returns the stub, which asInterface
            // relies on for in-process calls.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.heytap.wearable.oms.aidl.IWearableService interface,
         * generating a proxy if needed.
         */
        public static com.heytap.wearable.oms.aidl.IWearableService asInterface(android.os.IBinder obj) {
            // Null in, null out; no proxy is made for a missing binder.
            if ((obj == null)) {
                return null;
            }
            // A binder from another process yields no local interface, so a Proxy wraps it; a
            // binder from this process returns the stub for direct calls.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.heytap.wearable.oms.aidl.IWearableService))) {
                return ((com.heytap.wearable.oms.aidl.IWearableService) iin);
            }
            return new com.heytap.wearable.oms.aidl.IWearableService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // The reply carries only the descriptor string; no interface token is checked for
                // this framework query.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_addListener: {
                    // enforceInterface throws if the first token is not this descriptor, so a
                    // parcel built for another interface never reaches the argument reads.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    com.heytap.wearable.oms.aidl.IWearableListener _arg1;
                    // Turns the incoming binder into a listener: a Proxy when it came from another
                    // process, the client's own stub in-process, or null when the client sent a
                    // null listener.
                    _arg1 = com.heytap.wearable.oms.aidl.IWearableListener.Stub.asInterface(data.readStrongBinder());
                    this.addListener(_arg0, _arg1);
                    // writeNoException puts a success header in the reply; the proxy's
                    // readException consumes it first, so it must precede any result data.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getNode: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    // Example reply for getNode returning null: success header, then 0, and the
                    // proxy returns null; for a node it is header, 1, then the node's fields.
                    com.heytap.wearable.oms.internal.NodeParcelable _result = this.getNode(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the node as a return value for its
                        // writeToParcel.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendMessage: {
                    data.enforceInterface(descriptor);
                    // Arguments are read in exactly the order the proxy's sendMessage wrote them:
                    // package name, request id, node id, path, payload; reordering either side
                    // shifts every later read.
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    byte[] _arg4;
                    // createByteArray reads the length the proxy wrote and returns null when a
                    // null array was sent, so the service method must accept a null payload.
                    _arg4 = data.createByteArray();
                    // The Status goes back behind the same 1/0 presence flag used for nodes, so a
                    // null status reaches the caller as null rather than as an error.
                    com.heytap.wearable.oms.common.Status _result = this.sendMessage(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_checkInstalled: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    // Three arguments only, package name, request id and node id, matching the
                    // proxy's write order.
                    com.heytap.wearable.oms.common.Status _result = this.checkInstalled(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_tryAwaken: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    // Same layout as sendMessage, with the action string in the slot where
                    // sendMessage carries the path.
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    com.heytap.wearable.oms.common.Status _result = this.tryAwaken(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_tryInstall: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    // The third string fills the appId parameter rather than a node id.
                    com.heytap.wearable.oms.common.Status _result = this.tryInstall(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_tryOpenUrl: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    // The URL travels as a plain string after the node id; nothing here checks its
                    // form.
                    com.heytap.wearable.oms.common.Status _result = this.tryOpenUrl(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Unknown codes fall back to Binder's handling, which returns false so the
                    // transaction counts as not handled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Forwards each request to the host's binder: obtains data and reply parcels, writes the
         * token and arguments, transacts synchronously, then rethrows any remote exception before
         * reading the result.
         */
        private static class Proxy implements com.heytap.wearable.oms.aidl.IWearableService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // The remote binder itself; writing this proxy into a parcel transfers that
                // binder.
                return mRemote;
            }

            /**
             * Returns the local constant without a transaction, unlike asking the remote binder
             * for its descriptor.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void addListener(java.lang.String packageName, com.heytap.wearable.oms.aidl.IWearableListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // Sends the listener's binder so the host can call back into it; for a Stub
                    // asBinder is the stub itself, and a null listener goes out as a null binder.
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    // Flags 0 means a blocking call: this thread waits until the host's
                    // addListener has returned.
                    mRemote.transact(Stub.TRANSACTION_addListener, _data, _reply, 0);
                    // Rethrows an exception the host recorded in the reply; with none it just
                    // consumes the success header.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, reply first, whether or not
                    // transact or readException threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public com.heytap.wearable.oms.internal.NodeParcelable getNode(java.lang.String packageName) throws android.os.RemoteException {
                // Each two-way call needs its own reply parcel, since the host writes the
                // exception header and the result into it.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.heytap.wearable.oms.internal.NodeParcelable _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getNode, _data, _reply, 0);
                    _reply.readException();
                    // The result is read before finally recycles the reply; a 0 flag means the
                    // host had no node and the caller gets null.
                    if ((0 != _reply.readInt())) {
                        _result = com.heytap.wearable.oms.internal.NodeParcelable.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.heytap.wearable.oms.common.Status sendMessage(java.lang.String packageName, int requestId, java.lang.String nodeId, java.lang.String path, byte[] data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.heytap.wearable.oms.common.Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(requestId);
                    _data.writeString(nodeId);
                    _data.writeString(path);
                    // writeByteArray sends the length and bytes, or -1 for a null array, which the
                    // stub's createByteArray turns back into null.
                    _data.writeByteArray(data);
                    // The calling thread is held for the whole host-side call and resumes only
                    // when the host answers.
                    mRemote.transact(Stub.TRANSACTION_sendMessage, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.heytap.wearable.oms.common.Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.heytap.wearable.oms.common.Status checkInstalled(java.lang.String packageName, int requestId, java.lang.String nodeId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.heytap.wearable.oms.common.Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // Field order here must match the stub's checkInstalled case: string, int,
                    // string.
                    _data.writeInt(requestId);
                    _data.writeString(nodeId);
                    mRemote.transact(Stub.TRANSACTION_checkInstalled, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.heytap.wearable.oms.common.Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.heytap.wearable.oms.common.Status tryAwaken(java.lang.String packageName, int requestId, java.lang.String nodeId, java.lang.String action, byte[] data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.heytap.wearable.oms.common.Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(requestId);
                    _data.writeString(nodeId);
                    _data.writeString(action);
                    // The action string precedes the payload, in the position path takes in
                    // sendMessage.
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_tryAwaken, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.heytap.wearable.oms.common.Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.heytap.wearable.oms.common.Status tryInstall(java.lang.String packageName, int requestId, java.lang.String appId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.heytap.wearable.oms.common.Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(requestId);
                    _data.writeString(appId);
                    // No node id is sent here: package name, request id and appId only.
                    mRemote.transact(Stub.TRANSACTION_tryInstall, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.heytap.wearable.oms.common.Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.heytap.wearable.oms.common.Status tryOpenUrl(java.lang.String packageName, int requestId, java.lang.String nodeId, java.lang.String url) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.heytap.wearable.oms.common.Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(requestId);
                    _data.writeString(nodeId);
                    _data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_tryOpenUrl, _data, _reply, 0);
                    // readException comes first in every proxy method because the stub writes the
                    // success header before the result; skipping it would read that header as the
                    // presence flag.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.heytap.wearable.oms.common.Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, giving addListener 1 through
         * tryOpenUrl 7; the onTransact switch and every proxy method use these constants, so both
         * processes must share the same numbering.
         */
        static final int TRANSACTION_addListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getNode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_sendMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_checkInstalled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_tryAwaken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_tryInstall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_tryOpenUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    }

    /**
     * Called through a Proxy, implementations run on binder threads of the host and may be entered
     * from several at once; a returned NodeParcelable or Status may be null and travels back
     * behind a presence flag.
     */
    public void addListener(java.lang.String packageName, com.heytap.wearable.oms.aidl.IWearableListener listener) throws android.os.RemoteException;

    public com.heytap.wearable.oms.internal.NodeParcelable getNode(java.lang.String packageName) throws android.os.RemoteException;

    /**
     * requestId travels unchanged to the host; this interface gives it no meaning beyond passing
     * it along.
     */
    public com.heytap.wearable.oms.common.Status sendMessage(java.lang.String packageName, int requestId, java.lang.String nodeId, java.lang.String path, byte[] data) throws android.os.RemoteException;

    public com.heytap.wearable.oms.common.Status checkInstalled(java.lang.String packageName, int requestId, java.lang.String nodeId) throws android.os.RemoteException;

    public com.heytap.wearable.oms.common.Status tryAwaken(java.lang.String packageName, int requestId, java.lang.String nodeId, java.lang.String action, byte[] data) throws android.os.RemoteException;

    public com.heytap.wearable.oms.common.Status tryInstall(java.lang.String packageName, int requestId, java.lang.String appId) throws android.os.RemoteException;

    /**
     * All five request methods other than addListener and getNode return a Status, and null is a
     * possible result that callers must check for.
     */
    public com.heytap.wearable.oms.common.Status tryOpenUrl(java.lang.String packageName, int requestId, java.lang.String nodeId, java.lang.String url) throws android.os.RemoteException;
}
