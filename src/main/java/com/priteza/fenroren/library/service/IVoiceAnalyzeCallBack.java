/*
 * Binder interface in the form the AIDL tool generates, written from the methods its callers and
 * its service use.
 */
package com.priteza.fenroren.library.service;

/**
 * Carries six calls in the direction opposite to IVoiceAnalyzeInterface: addVoiceDb with a float,
 * addVoiceItem with a string, restartService with a boolean, and refreshTime, showDetailData and
 * calcData with no arguments. One process implements Stub and hands it over through
 * IVoiceAnalyzeInterface.setVoiceCallBack. The receiver rebuilds it there with asInterface and
 * calls it through a Proxy, which parcels the token and arguments. Stub.onTransact in the owning
 * process checks the token, reads the arguments back and invokes the matching method.
 */
public interface IVoiceAnalyzeCallBack extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack
  {
    /**
     * Written as the token by every proxy call and checked by the stub, so it must be identical in
     * the process that owns the callback and the one that calls it.
     */
    private static final java.lang.String DESCRIPTOR = "com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching the descriptor lets asInterface find this object locally, so a callback used
      // within its own process is called directly.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack interface,
     * generating a proxy if needed.
     */
    public static com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The check matches only a same-process Stub; in that case the callback runs on the calling
      // thread with no parceling.
      if (((iin!=null)&&(iin instanceof com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack))) {
        return ((com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack)iin);
      }
      return new com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack.Stub.Proxy(obj);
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
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_addVoiceDb:
        {
          data.enforceInterface(descriptor);
          float _arg0;
          // The float is read with readFloat to match the proxy's writeFloat; reading it with a
          // different type would misread the parcel.
          _arg0 = data.readFloat();
          this.addVoiceDb(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_refreshTime:
        {
          data.enforceInterface(descriptor);
          this.refreshTime();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_restartService:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Booleans travel as ints; the proxy writes 1 or 0, and any nonzero value reads as true.
          _arg0 = (0!=data.readInt());
          this.restartService(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_addVoiceItem:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // readString returns null when the proxy was given null, so addVoiceItem can receive
          // null.
          _arg0 = data.readString();
          this.addVoiceItem(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_showDetailData:
        {
          data.enforceInterface(descriptor);
          this.showDetailData();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_calcData:
        {
          data.enforceInterface(descriptor);
          this.calcData();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes are left to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack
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
      @Override public void addVoiceDb(float db) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeFloat(db);
          // A two-way call: the calling thread waits until the owning process has run the
          // callback. On the owning side, a call that crossed processes arrives through onTransact
          // on a thread of that process's binder pool.
          boolean _status = mRemote.transact(Stub.TRANSACTION_addVoiceDb, _data, _reply, 0);
          // Any exception the callback's process reported is rethrown here in the caller.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void refreshTime() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_refreshTime, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void restartService(boolean isStartRecord) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The boolean is flattened to 1 for true or 0 for false, matching the nonzero test in
          // onTransact.
          _data.writeInt(((isStartRecord)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_restartService, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void addVoiceItem(java.lang.String voice) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(voice);
          boolean _status = mRemote.transact(Stub.TRANSACTION_addVoiceItem, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void showDetailData() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_showDetailData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void calcData() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_calcData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * The six codes run from FIRST_CALL_TRANSACTION + 0 to + 5 in declaration order. The owning
     * and calling processes must share this order, or a call would land on another method.
     */
    static final int TRANSACTION_addVoiceDb = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_refreshTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_restartService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_addVoiceItem = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_showDetailData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_calcData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
  }
  /**
   * Each method, called through a Proxy, throws RemoteException when the owning process cannot be
   * reached or the transaction fails.
   */
  public void addVoiceDb(float db) throws android.os.RemoteException;
  public void refreshTime() throws android.os.RemoteException;
  public void restartService(boolean isStartRecord) throws android.os.RemoteException;
  public void addVoiceItem(java.lang.String voice) throws android.os.RemoteException;
  public void showDetailData() throws android.os.RemoteException;
  public void calcData() throws android.os.RemoteException;
}
