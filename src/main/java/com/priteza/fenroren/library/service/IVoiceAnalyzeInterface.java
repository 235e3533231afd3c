/*
 * Binder interface in the form the AIDL tool generates, written from the methods its callers and
 * its service use.
 */
package com.priteza.fenroren.library.service;

/**
 * Carries seven calls between processes that drive recording: setVoiceCallBack registers an
 * IVoiceAnalyzeCallBack, and startRecord, stopRecord and releaseRecord take no arguments.
 * setIsRecordSnore and setIsRecordVoice each carry a boolean, and generateMp3 sends an int array,
 * an int count and a string. The service extends Stub, and clients wrap its binder with
 * asInterface. Each Proxy call parcels the token and arguments, and Stub.onTransact checks the
 * token, reads them back in order and runs the method. A callback passed in travels as a binder
 * and comes out on the service side as an object that calls back into the client.
 */
public interface IVoiceAnalyzeInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.priteza.fenroren.library.service.IVoiceAnalyzeInterface
  {
    /**
     * Proxies write this token and enforceInterface checks it, so client and service must agree on
     * it exactly, or every call fails with SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "com.priteza.fenroren.library.service.IVoiceAnalyzeInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.priteza.fenroren.library.service.IVoiceAnalyzeInterface interface,
     * generating a proxy if needed.
     */
    public static com.priteza.fenroren.library.service.IVoiceAnalyzeInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // Matches only a Stub in this process; a client in the service's own process then calls the
      // service object directly, and arrays and callbacks are passed by reference.
      if (((iin!=null)&&(iin instanceof com.priteza.fenroren.library.service.IVoiceAnalyzeInterface))) {
        return ((com.priteza.fenroren.library.service.IVoiceAnalyzeInterface)iin);
      }
      return new com.priteza.fenroren.library.service.IVoiceAnalyzeInterface.Stub.Proxy(obj);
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
        case TRANSACTION_setVoiceCallBack:
        {
          data.enforceInterface(descriptor);
          com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack _arg0;
          // The callback arrives as a binder and is turned back into an interface. If it lives in
          // another process, the result is a Proxy whose calls cross back to that process. If the
          // proxy wrote a null binder, asInterface returns null and setVoiceCallBack receives
          // null.
          _arg0 = com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack.Stub.asInterface(data.readStrongBinder());
          this.setVoiceCallBack(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_startRecord:
        {
          data.enforceInterface(descriptor);
          // Calls with no arguments still pass enforceInterface first, so a wrong token stops them
          // before the method runs.
          this.startRecord();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stopRecord:
        {
          data.enforceInterface(descriptor);
          this.stopRecord();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_releaseRecord:
        {
          data.enforceInterface(descriptor);
          this.releaseRecord();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setIsRecordSnore:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // The flag arrives as an int, and any nonzero value counts as true.
          _arg0 = (0!=data.readInt());
          this.setIsRecordSnore(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setIsRecordVoice:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.setIsRecordVoice(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_generateMp3:
        {
          data.enforceInterface(descriptor);
          int[] _arg0;
          // createIntArray reads the length and then the elements as writeIntArray wrote them; a
          // null array, written as length -1, comes back as null.
          _arg0 = data.createIntArray();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          // When the call crosses processes, this array is a fresh copy, so changes the service
          // makes to it are not seen by the client. A direct local call passes the client's own
          // array. count arrives separately, and nothing here checks it against the array length.
          this.generateMp3(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.priteza.fenroren.library.service.IVoiceAnalyzeInterface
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
      @Override public void setVoiceCallBack(com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack callBack) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A callback is sent as its binder: a Stub sends itself, a Proxy sends the remote binder
          // it wraps, and null is sent as a null binder.
          _data.writeStrongBinder(((((callBack!=null))?(callBack.asBinder()):(null))));
          // Flags 0 blocks the client until the service's setVoiceCallBack has returned, and
          // readException then rethrows any error the service reported.
          boolean _status = mRemote.transact(Stub.TRANSACTION_setVoiceCallBack, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startRecord() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startRecord, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopRecord() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopRecord, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void releaseRecord() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_releaseRecord, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setIsRecordSnore(boolean isRecordSnore) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isRecordSnore)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setIsRecordSnore, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setIsRecordVoice(boolean isRecordVoice) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isRecordVoice)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setIsRecordVoice, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void generateMp3(int[] voiceDetail, int count, java.lang.String userId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The array is written as its length followed by its elements, so the stub must read it
          // first, before count and userId.
          _data.writeIntArray(voiceDetail);
          _data.writeInt(count);
          _data.writeString(userId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_generateMp3, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Both sides dispatch on these offsets from FIRST_CALL_TRANSACTION (0 to 6), so adding or
     * reordering entries changes the codes for every later method.
     */
    static final int TRANSACTION_setVoiceCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_startRecord = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_stopRecord = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_releaseRecord = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setIsRecordSnore = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_setIsRecordVoice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_generateMp3 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
  }
  /**
   * Each method, called through a Proxy, throws RemoteException if the service's process is gone
   * or the transaction fails.
   */
  public void setVoiceCallBack(com.priteza.fenroren.library.service.IVoiceAnalyzeCallBack callBack) throws android.os.RemoteException;
  public void startRecord() throws android.os.RemoteException;
  public void stopRecord() throws android.os.RemoteException;
  public void releaseRecord() throws android.os.RemoteException;
  public void setIsRecordSnore(boolean isRecordSnore) throws android.os.RemoteException;
  public void setIsRecordVoice(boolean isRecordVoice) throws android.os.RemoteException;
  public void generateMp3(int[] voiceDetail, int count, java.lang.String userId) throws android.os.RemoteException;
}
