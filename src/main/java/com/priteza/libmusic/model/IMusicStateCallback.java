/*
 * AIDL interface of the music service's play-state callback (the aidl tool's Java form).
 */
package com.priteza.libmusic.model;

/**
 * This is the same binder contract as the progress callback but carries PlayStateCurrent: a
 * receiver extends Stub, and a sender obtains this interface through Stub.asInterface and calls
 * callback.
 */
public interface IMusicStateCallback extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.priteza.libmusic.model.IMusicStateCallback {
    private static final java.lang.String DESCRIPTOR = "com.priteza.libmusic.model.IMusicStateCallback";

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder, the receiver object itself when it lives in this process (no
     * parceling), and otherwise a Proxy that forwards calls over the binder.
     */
    public static com.priteza.libmusic.model.IMusicStateCallback asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof com.priteza.libmusic.model.IMusicStateCallback))) {
        return ((com.priteza.libmusic.model.IMusicStateCallback) iin);
      }
      return new com.priteza.libmusic.model.IMusicStateCallback.Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      switch (code) {
        // Answers the system's descriptor query, so the binder reports which interface it
        // implements.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_callback: {
          data.enforceInterface(DESCRIPTOR);
          com.priteza.libmusic.model.PlayStateCurrent _arg0;
          // Reads the null marker written by Proxy.callback: 0 gives a null state, and otherwise
          // PlayStateCurrent.CREATOR reads its fields in the order writeToParcel wrote them.
          if ((0 != data.readInt())) {
            _arg0 = com.priteza.libmusic.model.PlayStateCurrent.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.callback(_arg0);
          // Marks success, so the sender's readException returns normally instead of throwing.
          reply.writeNoException();
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements com.priteza.libmusic.model.IMusicStateCallback {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void callback(com.priteza.libmusic.model.PlayStateCurrent state) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((state != null)) {
            _data.writeInt(1);
            state.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // Transact with flags 0 waits for the reply; the finally block recycles both parcels
          // even when transact or readException throws.
          mRemote.transact(Stub.TRANSACTION_callback, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Stub and Proxy share this code, so callback is the one transaction this interface handles
     * beyond the descriptor query.
     */
    static final int TRANSACTION_callback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }

  public void callback(com.priteza.libmusic.model.PlayStateCurrent state) throws android.os.RemoteException;
}
