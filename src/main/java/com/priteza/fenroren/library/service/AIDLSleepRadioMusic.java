/*
 * Binder interface in the form the AIDL tool generates, written from the methods its callers and
 * its service use.
 */
package com.priteza.fenroren.library.service;

/**
 * Calls a client makes on the radio playback service through a binder, whether the service runs in
 * this process or another. Each method declares RemoteException, which a cross-process call throws
 * when the remote binder has died or the transaction fails. A same-process caller reaches the
 * implementation directly, with no parceling.
 */
public interface AIDLSleepRadioMusic extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.priteza.fenroren.library.service.AIDLSleepRadioMusic
  {
    /**
     * Interface token. The proxy writes it at the head of every request, and onTransact checks it
     * with enforceInterface. It is also the key that attachInterface and queryLocalInterface use.
     * Client and service must carry the same string, or each call is rejected with a
     * SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "com.priteza.fenroren.library.service.AIDLSleepRadioMusic";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under the token lets queryLocalInterface on this same binder hand
      // back the object itself. That is how asInterface, in the service's own process, skips the
      // proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.priteza.fenroren.library.service.AIDLSleepRadioMusic interface,
     * generating a proxy if needed.
     */
    public static com.priteza.fenroren.library.service.AIDLSleepRadioMusic asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a proxy, so the caller must check the result before
      // calling any method on it.
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface gives the attached object only when the binder lives in this process
      // and was registered under this token. For a binder that comes from another process it gives
      // null.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.priteza.fenroren.library.service.AIDLSleepRadioMusic))) {
        return ((com.priteza.fenroren.library.service.AIDLSleepRadioMusic)iin);
      }
      // Any other binder is wrapped in a new Proxy, so each asInterface call on a remote binder
      // makes a fresh wrapper. Every method called on that wrapper becomes one transact round
      // trip.
      return new com.priteza.fenroren.library.service.AIDLSleepRadioMusic.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Entered when a remote call arrives. code picks the method, data holds the token and then the
     * arguments in proxy order, and reply receives writeNoException followed by any result.
     * Returning true tells Binder the code was handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // The descriptor query is answered before any token check because that request carries no
        // interface token. It is what getInterfaceDescriptor reads on a remote binder.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        // The no-exception header goes into the reply before the value, the order the proxy reads
        // them in. The boolean travels as an int, 1 for true and 0 for false.
        case TRANSACTION_isRadioPlay:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isRadioPlay();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_radioPlayOrPause:
        {
          data.enforceInterface(descriptor);
          this.radioPlayOrPause();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getRadioPlayingId:
        {
          data.enforceInterface(descriptor);
          int _result = this.getRadioPlayingId();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // writeLongArray writes the length before the elements and writes -1 for a null array. So
        // a null from the implementation reaches the client as null, not as an empty array.
        case TRANSACTION_getRadioProgress:
        {
          data.enforceInterface(descriptor);
          long[] _result = this.getRadioProgress();
          reply.writeNoException();
          reply.writeLongArray(_result);
          return true;
        }
        case TRANSACTION_nextRadioMusic:
        {
          data.enforceInterface(descriptor);
          this.nextRadioMusic();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_previousRadioMusic:
        {
          data.enforceInterface(descriptor);
          this.previousRadioMusic();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_clearRadioPlayList:
        {
          data.enforceInterface(descriptor);
          this.clearRadioPlayList();
          reply.writeNoException();
          return true;
        }
        // Arguments are read in the order the proxy wrote them: the int id first, then the url
        // string. Changing the order on one side only would misread both values.
        case TRANSACTION_addRadioPlayList:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.addRadioPlayList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_radioPause:
        {
          data.enforceInterface(descriptor);
          this.radioPause();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_radioPlay:
        {
          data.enforceInterface(descriptor);
          this.radioPlay();
          reply.writeNoException();
          return true;
        }
        // The int is handed over as received. Nothing on this path checks its range, so any bounds
        // belong to the implementation.
        case TRANSACTION_radioSeekTo:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.radioSeekTo(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setRadioTimer:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setRadioTimer(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getRadioCurrentTime:
        {
          data.enforceInterface(descriptor);
          long[] _result = this.getRadioCurrentTime();
          reply.writeNoException();
          reply.writeLongArray(_result);
          return true;
        }
        case TRANSACTION_toggleRadioPlayMode:
        {
          data.enforceInterface(descriptor);
          this.toggleRadioPlayMode();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getCurrentRadioPlayMode:
        {
          data.enforceInterface(descriptor);
          int _result = this.getCurrentRadioPlayMode();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Unknown codes fall through to Binder's own handling, which answers the standard system
        // codes and returns false for the rest. False tells the caller the transaction was not
        // understood.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side object for a service in another process. Each method obtains a request parcel
     * and a reply parcel, writes the token and its arguments, and calls transact. It then rethrows
     * any exception the service reported, reads the result and recycles both parcels.
     */
    private static class Proxy implements com.priteza.fenroren.library.service.AIDLSleepRadioMusic
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the wrapped remote binder, so passing this object on or linking to its death
        // targets the service's binder itself.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public boolean isRadioPlay() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make this a two-way call. transact returns only after the service's onTransact
          // has filled the reply, so the calling thread waits for the whole round trip.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isRadioPlay, _data, _reply, 0);
          // readException must come before the result. It consumes the header written by
          // writeNoException, and if the service wrote an exception there instead, it rethrows it
          // here and no result is read.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws. Neither parcel may be used after this point.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void radioPlayOrPause() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_radioPlayOrPause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getRadioPlayingId() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getRadioPlayingId, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public long[] getRadioProgress() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getRadioProgress, _data, _reply, 0);
          _reply.readException();
          // createLongArray reads the length prefix first, and a length of -1 gives null, so
          // callers must allow for a null array.
          _result = _reply.createLongArray();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void nextRadioMusic() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_nextRadioMusic, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void previousRadioMusic() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_previousRadioMusic, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void clearRadioPlayList() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_clearRadioPlayList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void addRadioPlayList(int id, java.lang.String url) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          // Written after the id to match the stub, which reads the int first and then the string.
          // A null url arrives on the other side as null.
          _data.writeString(url);
          boolean _status = mRemote.transact(Stub.TRANSACTION_addRadioPlayList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void radioPause() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_radioPause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void radioPlay() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_radioPlay, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void radioSeekTo(int progress) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sent as a plain int; the proxy does no range check on it.
          _data.writeInt(progress);
          boolean _status = mRemote.transact(Stub.TRANSACTION_radioSeekTo, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setRadioTimer(int time) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(time);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setRadioTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public long[] getRadioCurrentTime() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getRadioCurrentTime, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createLongArray();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void toggleRadioPlayMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_toggleRadioPlayMode, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getCurrentRadioPlayMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentRadioPlayMode, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    /**
     * FIRST_CALL_TRANSACTION is 1, so these codes run from 1 for isRadioPlay to 15 for
     * getCurrentRadioPlayMode; radioSeekTo, for example, is 1 + 10 = 11. Client and service must
     * share this numbering. Inserting a method in the middle shifts every later code, and a client
     * built with the old numbers would then reach the wrong method.
     */
    static final int TRANSACTION_isRadioPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_radioPlayOrPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getRadioPlayingId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getRadioProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_nextRadioMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_previousRadioMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_clearRadioPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_addRadioPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_radioPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_radioPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_radioSeekTo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setRadioTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getRadioCurrentTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_toggleRadioPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getCurrentRadioPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
  }
  /**
   * A remote caller gets the value decoded from the reply int, with any non-zero int counting as
   * true.
   */
  public boolean isRadioPlay() throws android.os.RemoteException;
  public void radioPlayOrPause() throws android.os.RemoteException;
  public int getRadioPlayingId() throws android.os.RemoteException;
  /**
   * The array's layout is set by the implementation, and it may be null. A remote caller receives
   * an array rebuilt from the reply, while a same-process caller receives the implementation's own
   * array object.
   */
  public long[] getRadioProgress() throws android.os.RemoteException;
  public void nextRadioMusic() throws android.os.RemoteException;
  public void previousRadioMusic() throws android.os.RemoteException;
  public void clearRadioPlayList() throws android.os.RemoteException;
  /**
   * Both values cross the binder as given. This path does not filter duplicate ids, null urls or
   * empty urls.
   */
  public void addRadioPlayList(int id, java.lang.String url) throws android.os.RemoteException;
  public void radioPause() throws android.os.RemoteException;
  public void radioPlay() throws android.os.RemoteException;
  public void radioSeekTo(int progress) throws android.os.RemoteException;
  public void setRadioTimer(int time) throws android.os.RemoteException;
  public long[] getRadioCurrentTime() throws android.os.RemoteException;
  public void toggleRadioPlayMode() throws android.os.RemoteException;
  public int getCurrentRadioPlayMode() throws android.os.RemoteException;
}
