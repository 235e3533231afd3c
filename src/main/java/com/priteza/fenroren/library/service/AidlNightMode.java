/*
 * Binder interface in the form the AIDL tool generates, written from the methods its callers and
 * its service use.
 */
package com.priteza.fenroren.library.service;

/**
 * Carries two calls between processes: startNightMode, which takes start and end hours and minutes
 * as four ints, and cancelNightMode, which takes nothing. The service side extends Stub, and the
 * client wraps the service's binder with asInterface. Each Proxy call writes the token and
 * arguments into a Parcel and waits for Stub.onTransact to check the token, read the ints back in
 * order and run the method.
 */
public interface AidlNightMode extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.priteza.fenroren.library.service.AidlNightMode
  {
    /**
     * The same string must be used by both processes, since the stub's enforceInterface rejects
     * any other token with SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "com.priteza.fenroren.library.service.AidlNightMode";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.priteza.fenroren.library.service.AidlNightMode interface,
     * generating a proxy if needed.
     */
    public static com.priteza.fenroren.library.service.AidlNightMode asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.priteza.fenroren.library.service.AidlNightMode))) {
        return ((com.priteza.fenroren.library.service.AidlNightMode)iin);
      }
      // Binders from another process are wrapped in a Proxy, while a Stub in this process is
      // returned as is, so its methods run on the caller's thread.
      return new com.priteza.fenroren.library.service.AidlNightMode.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Descriptor queries carry no interface token, so they are answered before
        // enforceInterface runs.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_startNightMode:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          int _arg3;
          _arg3 = data.readInt();
          // The four ints are read in the order the proxy writes them, start hour, start minute,
          // end hour, end minute. No range check happens here, so a value such as 25 for the hour
          // reaches startNightMode unchanged.
          this.startNightMode(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_cancelNightMode:
        {
          data.enforceInterface(descriptor);
          this.cancelNightMode();
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.priteza.fenroren.library.service.AidlNightMode
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void startNightMode(int start_hour, int start_minute, int end_hour, int end_minute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(start_hour);
          _data.writeInt(start_minute);
          _data.writeInt(end_hour);
          _data.writeInt(end_minute);
          // Flags 0 makes the call wait for the remote method to finish; readException then
          // rethrows anything the remote side reported.
          boolean _status = mRemote.transact(Stub.TRANSACTION_startNightMode, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void cancelNightMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelNightMode, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Both sides dispatch on these offsets from FIRST_CALL_TRANSACTION (0 and 1), so their order
     * must be the same in each process.
     */
    static final int TRANSACTION_startNightMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_cancelNightMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void startNightMode(int start_hour, int start_minute, int end_hour, int end_minute) throws android.os.RemoteException;
  public void cancelNightMode() throws android.os.RemoteException;
}
