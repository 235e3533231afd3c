/*
 * Binder interface in the form the AIDL tool generates, written from the methods its callers and
 * its service use.
 */
package com.priteza.fenroren.library.service;

/**
 * Carries seven calls between processes: startHeartSound with an int, pause, setHbr and setStep
 * with an int each, the isPlay and getCurrentHeartId queries, and setPlayHeartMessage with an int,
 * a string and an int. A service extends Stub and implements the methods, and a client passes the
 * binder it receives to asInterface and calls whatever comes back. Through a Proxy, each call
 * writes the interface token and its arguments into a Parcel and sends it under a transaction
 * code. Stub.onTransact on the other side checks the token, reads the arguments in the same order,
 * runs the method and writes the outcome back.
 */
public interface AIDL_MUSIC_LAB extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.priteza.fenroren.library.service.AIDL_MUSIC_LAB
  {
    /**
     * Proxies write this token and the stub checks it, so both processes must build against the
     * same string; if they differ, enforceInterface throws SecurityException and the call never
     * reaches the method.
     */
    private static final java.lang.String DESCRIPTOR = "com.priteza.fenroren.library.service.AIDL_MUSIC_LAB";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder returns it
      // and asInterface in the same process can skip the Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.priteza.fenroren.library.service.AIDL_MUSIC_LAB interface,
     * generating a proxy if needed.
     */
    public static com.priteza.fenroren.library.service.AIDL_MUSIC_LAB asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a Proxy, so callers must check the result before
      // calling through it.
      if ((obj==null)) {
        return null;
      }
      // This is non-null only when the binder is a Stub living in this process with the same
      // descriptor; calls then go straight to the object with no parceling, and arguments such as
      // strings are passed by reference.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.priteza.fenroren.library.service.AIDL_MUSIC_LAB))) {
        return ((com.priteza.fenroren.library.service.AIDL_MUSIC_LAB)iin);
      }
      // Any other binder, typically one from another process, is wrapped so that each method is
      // marshalled into a transaction.
      return new com.priteza.fenroren.library.service.AIDL_MUSIC_LAB.Stub.Proxy(obj);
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
        // Answered before the second switch because a descriptor query carries no interface token,
        // so enforceInterface would reject it.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_startHeartSound:
        {
          // Reads the token the proxy wrote first, throwing SecurityException on a mismatch; this
          // also moves past the token so that the next read returns the first argument.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.startHeartSound(_arg0);
          // Marks the reply as successful; the proxy's readException consumes this marker before
          // it reads any result, so it must be written first.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pause:
        {
          data.enforceInterface(descriptor);
          this.pause();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setHbr:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setHbr(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setStep:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setStep(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isPlay:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isPlay();
          reply.writeNoException();
          // The boolean travels as an int, true as 1 and false as 0.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getCurrentHeartId:
        {
          data.enforceInterface(descriptor);
          int _result = this.getCurrentHeartId();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setPlayHeartMessage:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          // Reads must match the proxy's writes in both type and order (int, string, int);
          // swapping two reads would, for example, take the sex value as the heart id. A null
          // string written by the proxy arrives as null.
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          this.setPlayHeartMessage(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this interface does not define are left to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Holds the remote binder and turns each interface call into one synchronous transaction on
     * it, with every method following the same write, transact, readException, recycle order.
     */
    private static class Proxy implements com.priteza.fenroren.library.service.AIDL_MUSIC_LAB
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
      @Override public void startHeartSound(int sex) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token must be the first thing in the parcel, because enforceInterface on the
          // receiving side reads it before any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(sex);
          // Flags 0 makes this a two-way call: the calling thread blocks until onTransact in the
          // other process has returned and filled _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_startHeartSound, _data, _reply, 0);
          // Rethrows here any exception the remote side wrote in place of the success marker,
          // before anything else is read from the reply.
          _reply.readException();
        }
        finally {
          // Runs even when transact or readException throws, so both pooled parcels go back to the
          // pool; neither may be touched after recycling.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pause() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setHbr(int hbr) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(hbr);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setHbr, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setStep(int step) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(step);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setStep, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isPlay() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isPlay, _data, _reply, 0);
          _reply.readException();
          // Any nonzero int reads as true, so 1 gives true and 0 gives false.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        // _result is set only inside the try, and any failure leaves the method by an exception,
        // so this line is reached only with a value read from the reply.
        return _result;
      }
      @Override public int getCurrentHeartId() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentHeartId, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setPlayHeartMessage(int heartId, java.lang.String json, int sex) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(heartId);
          // writeString accepts null, which the stub reads back as null.
          _data.writeString(json);
          _data.writeInt(sex);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPlayHeartMessage, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION, 0 to 6 in declaration order. Both sides
     * dispatch on these numbers, so inserting or reordering entries shifts them, and a peer still
     * using the old list would run a different method.
     */
    static final int TRANSACTION_startHeartSound = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setHbr = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setStep = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_isPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getCurrentHeartId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_setPlayHeartMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
  }
  /**
   * Each method, called through a Proxy, throws RemoteException when the transaction fails, for
   * instance because the other process has died.
   */
  public void startHeartSound(int sex) throws android.os.RemoteException;
  public void pause() throws android.os.RemoteException;
  public void setHbr(int hbr) throws android.os.RemoteException;
  public void setStep(int step) throws android.os.RemoteException;
  public boolean isPlay() throws android.os.RemoteException;
  public int getCurrentHeartId() throws android.os.RemoteException;
  public void setPlayHeartMessage(int heartId, java.lang.String json, int sex) throws android.os.RemoteException;
}
