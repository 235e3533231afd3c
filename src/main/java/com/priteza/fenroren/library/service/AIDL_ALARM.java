/*
 * Binder interface in the form the AIDL tool generates, written from the methods its callers and
 * its service use.
 */
package com.priteza.fenroren.library.service;

/**
 * Calls a client makes on the timer and alarm service through a binder. Each method declares
 * RemoteException, which a cross-process call throws when the remote binder has died or the
 * transaction fails. In the service's own process, asInterface returns the implementation itself,
 * so calls there run directly without parcels.
 */
public interface AIDL_ALARM extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.priteza.fenroren.library.service.AIDL_ALARM
  {
    /**
     * Interface token. Every request from the proxy starts with it, and onTransact checks it with
     * enforceInterface before reading arguments. It is also the key for attachInterface and
     * queryLocalInterface. A different string on either side makes each call fail with a
     * SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "com.priteza.fenroren.library.service.AIDL_ALARM";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under the token, so that queryLocalInterface on this binder, inside
      // this process, returns the object and asInterface skips the proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.priteza.fenroren.library.service.AIDL_ALARM interface,
     * generating a proxy if needed.
     */
    public static com.priteza.fenroren.library.service.AIDL_ALARM asInterface(android.os.IBinder obj)
    {
      // A null binder gives null instead of a proxy; callers must check before use.
      if ((obj==null)) {
        return null;
      }
      // For a binder from another process, queryLocalInterface returns null. The instanceof test
      // also sends a binder registered under this token with some other interface type down the
      // proxy path instead of failing with a bad cast.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.priteza.fenroren.library.service.AIDL_ALARM))) {
        return ((com.priteza.fenroren.library.service.AIDL_ALARM)iin);
      }
      // Remote binders get a new Proxy on every asInterface call. Its methods marshal into parcels
      // and block in transact.
      return new com.priteza.fenroren.library.service.AIDL_ALARM.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Entered for each incoming call. The code chooses the method, data carries the token followed
     * by the arguments in the order the proxy wrote them, and reply receives the no-exception
     * header and then any result. Returning true marks the code as handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answered before the token check because a descriptor query carries no token. A remote
        // getInterfaceDescriptor relies on this branch.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        // Calls with no arguments and no result read only the token. The reply holds just the
        // no-exception header, which the proxy still reads so that a service-side exception
        // reaches the caller.
        case TRANSACTION_startTimer:
        {
          data.enforceInterface(descriptor);
          this.startTimer();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pauseTimer:
        {
          data.enforceInterface(descriptor);
          this.pauseTimer();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_resumeTimer:
        {
          data.enforceInterface(descriptor);
          this.resumeTimer();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_cancelTimer:
        {
          data.enforceInterface(descriptor);
          this.cancelTimer();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setCountDownTimer:
        {
          // A failed token check throws here, before the argument is read or the implementation is
          // called.
          data.enforceInterface(descriptor);
          int _arg0;
          // A single int is read. setCountDownTimerMinute below reads the same single int, so on
          // the wire the two calls differ only in their transaction code.
          _arg0 = data.readInt();
          this.setCountDownTimer(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setCountDownTimerMinute:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setCountDownTimerMinute(_arg0);
          reply.writeNoException();
          return true;
        }
        // The boolean result is written as an int, 1 for true and 0 for false, after the
        // no-exception header.
        case TRANSACTION_isTimerRunning:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isTimerRunning();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // The long result is written with writeLong and read back by readLong in the proxy, so all
        // 64 bits survive; an int read would misalign the reply.
        case TRANSACTION_getTimerDuration:
        {
          data.enforceInterface(descriptor);
          long _result = this.getTimerDuration();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        case TRANSACTION_getTimerProgress:
        {
          data.enforceInterface(descriptor);
          long _result = this.getTimerProgress();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // Three arguments are read in written order: int, int, then a 32-bit float. Because the
        // first two are both ints, swapping them on one side would pass silently with the values
        // exchanged.
        case TRANSACTION_testAlarmMusic:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          float _arg2;
          _arg2 = data.readFloat();
          this.testAlarmMusic(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stopAll:
        {
          data.enforceInterface(descriptor);
          this.stopAll();
          reply.writeNoException();
          return true;
        }
        // The float is passed through unchanged. No clamping happens on this path, so any range
        // rule lives in the implementation.
        case TRANSACTION_setVolume:
        {
          data.enforceInterface(descriptor);
          float _arg0;
          _arg0 = data.readFloat();
          this.setVolume(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getTimerConfigId:
        {
          data.enforceInterface(descriptor);
          // An int result follows the no-exception header. The proxy reads it only after
          // readException succeeds.
          int _result = this.getTimerConfigId();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_completeTimer:
        {
          data.enforceInterface(descriptor);
          this.completeTimer();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_delayTimer:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.delayTimer(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_resetTimer:
        {
          data.enforceInterface(descriptor);
          this.resetTimer();
          reply.writeNoException();
          return true;
        }
        // The boolean argument arrives as an int, and any non-zero value becomes true. The proxy
        // sends only 1 or 0.
        case TRANSACTION_setTimerHeadPhoneMode:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.setTimerHeadPhoneMode(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isTimerPlaying:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isTimerPlaying();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Reads the int id and then the path string, matching the proxy's write order. A null path
        // written by the proxy reads back as null.
        case TRANSACTION_playTimerMusic:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.playTimerMusic(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pauseTimerMusic:
        {
          data.enforceInterface(descriptor);
          this.pauseTimerMusic();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isMusicPlaying:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isMusicPlaying();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getTimerPlayingId:
        {
          data.enforceInterface(descriptor);
          int _result = this.getTimerPlayingId();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // The delay is read with readLong to match the proxy's writeLong. An int read here would
        // take only part of the value and misplace anything after it.
        case TRANSACTION_setAlarm:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          this.setAlarm(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_checkAlarm:
        {
          data.enforceInterface(descriptor);
          this.checkAlarm();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_completeAlarm:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.completeAlarm(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setAlarmEnable:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.setAlarmEnable(_arg0);
          reply.writeNoException();
          return true;
        }
        // Two arguments arrive: the boolean, sent as an int, and then the int id. Both are ints on
        // the wire, so a reordering on one side would exchange them without any error.
        case TRANSACTION_setAlarmHeadPhoneMode:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          int _arg1;
          _arg1 = data.readInt();
          this.setAlarmHeadPhoneMode(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Codes not listed go to Binder's default handling, which serves the standard system
        // transactions and returns false for anything else.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side for a service in another process. Each method obtains a request parcel and a
     * reply parcel, writes the token and arguments, calls transact with flags 0, rethrows any
     * exception the service reported, reads the result and recycles both parcels.
     */
    private static class Proxy implements com.priteza.fenroren.library.service.AIDL_ALARM
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the remote binder it wraps, so death links or handing this object on address the
        // service's binder rather than this wrapper.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        // Returns the local token without any transaction, so it works even when the remote binder
        // has died.
        return DESCRIPTOR;
      }
      @Override public void startTimer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make the call two-way: the thread blocks until the service's onTransact
          // returns and the reply is filled. On the main thread, that wait holds up the UI for the
          // whole round trip.
          boolean _status = mRemote.transact(Stub.TRANSACTION_startTimer, _data, _reply, 0);
          // Reads the header that writeNoException put into the reply. If the service wrote an
          // exception there instead, it is rethrown here and the method ends without a result.
          _reply.readException();
        }
        finally {
          // Done in finally so that both parcels go back to the pool even when transact or
          // readException throws; after this they must not be touched.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pauseTimer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_pauseTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void resumeTimer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_resumeTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void cancelTimer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setCountDownTimer(int id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The id goes out as a bare int after the token; the proxy does not check its value.
          _data.writeInt(id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setCountDownTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setCountDownTimerMinute(int minute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Same wire layout as setCountDownTimer, an int after the token. Only the transaction
          // code tells the service to treat it as minutes.
          _data.writeInt(minute);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setCountDownTimerMinute, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isTimerRunning() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isTimerRunning, _data, _reply, 0);
          _reply.readException();
          // Any non-zero int in the reply counts as true. The stub writes 1 or 0.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public long getTimerDuration() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getTimerDuration, _data, _reply, 0);
          _reply.readException();
          // The 64-bit result is read with readLong, mirroring the stub's writeLong.
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public long getTimerProgress() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getTimerProgress, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void testAlarmMusic(int funcType, int musicId, float volume) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // funcType, musicId and volume are written in this order because the stub reads int, int
          // and then float. Any change must be made on both sides together.
          _data.writeInt(funcType);
          _data.writeInt(musicId);
          // writeFloat stores the 32-bit value as is; no range check is done here.
          _data.writeFloat(volume);
          boolean _status = mRemote.transact(Stub.TRANSACTION_testAlarmMusic, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopAll() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopAll, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setVolume(float volume) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The volume is sent as given, with no clamping in the proxy.
          _data.writeFloat(volume);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setVolume, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getTimerConfigId() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getTimerConfigId, _data, _reply, 0);
          _reply.readException();
          // The int result is read only after readException has passed, so a service-side
          // exception never yields a value here.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void completeTimer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_completeTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void delayTimer(int minute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The minute count is sent as a bare int. Zero and negative values are not filtered on
          // this path.
          _data.writeInt(minute);
          boolean _status = mRemote.transact(Stub.TRANSACTION_delayTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void resetTimer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_resetTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setTimerHeadPhoneMode(boolean headPhone) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The boolean is encoded as 1 or 0 for the stub, which treats any non-zero int as true.
          _data.writeInt(((headPhone)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setTimerHeadPhoneMode, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isTimerPlaying() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isTimerPlaying, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void playTimerMusic(int id, java.lang.String localPath) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          // Written after the id, matching the stub's read order. A null path reaches the service
          // as null.
          _data.writeString(localPath);
          boolean _status = mRemote.transact(Stub.TRANSACTION_playTimerMusic, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pauseTimerMusic() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_pauseTimerMusic, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isMusicPlaying() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isMusicPlaying, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getTimerPlayingId() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getTimerPlayingId, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setAlarm(long delay) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeLong keeps all 64 bits of the delay, and the stub reads it back with readLong.
          _data.writeLong(delay);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAlarm, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void checkAlarm() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkAlarm, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void completeAlarm(int id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The id is sent as a bare int; the proxy does not check it against any list.
          _data.writeInt(id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_completeAlarm, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setAlarmEnable(boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAlarmEnable, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setAlarmHeadPhoneMode(boolean headPhone, int id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // headPhone goes first as 1 or 0, then the id. Both are ints on the wire, so this order
          // must match the stub's reads exactly.
          _data.writeInt(((headPhone)?(1):(0)));
          _data.writeInt(id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAlarmHeadPhoneMode, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * FIRST_CALL_TRANSACTION is 1, so these codes run from 1 for startTimer to 27 for
     * setAlarmHeadPhoneMode; setAlarm, for instance, is 1 + 22 = 23. Client and service must share
     * this numbering, since inserting a method shifts every later code and an older client would
     * reach the wrong method.
     */
    static final int TRANSACTION_startTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_pauseTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_resumeTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_cancelTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setCountDownTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_setCountDownTimerMinute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_isTimerRunning = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getTimerDuration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getTimerProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_testAlarmMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_stopAll = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getTimerConfigId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_completeTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_delayTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_resetTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_setTimerHeadPhoneMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_isTimerPlaying = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_playTimerMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_pauseTimerMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_isMusicPlaying = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_getTimerPlayingId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_setAlarm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_checkAlarm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_completeAlarm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_setAlarmEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_setAlarmHeadPhoneMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
  }
  public void startTimer() throws android.os.RemoteException;
  public void pauseTimer() throws android.os.RemoteException;
  public void resumeTimer() throws android.os.RemoteException;
  public void cancelTimer() throws android.os.RemoteException;
  /**
   * The id and the minute count of the next method share one wire shape. Passing a minute count
   * here, or an id there, is not caught by the binder layer.
   */
  public void setCountDownTimer(int id) throws android.os.RemoteException;
  public void setCountDownTimerMinute(int minute) throws android.os.RemoteException;
  public boolean isTimerRunning() throws android.os.RemoteException;
  /**
   * A remote caller gets the long decoded from the reply. The implementation sets the value's unit
   * and meaning.
   */
  public long getTimerDuration() throws android.os.RemoteException;
  public long getTimerProgress() throws android.os.RemoteException;
  /**
   * The meanings of funcType, musicId and volume are up to the implementation. The binder layer
   * passes them unchanged and in order.
   */
  public void testAlarmMusic(int funcType, int musicId, float volume) throws android.os.RemoteException;
  public void stopAll() throws android.os.RemoteException;
  public void setVolume(float volume) throws android.os.RemoteException;
  public int getTimerConfigId() throws android.os.RemoteException;
  public void completeTimer() throws android.os.RemoteException;
  public void delayTimer(int minute) throws android.os.RemoteException;
  public void resetTimer() throws android.os.RemoteException;
  public void setTimerHeadPhoneMode(boolean headPhone) throws android.os.RemoteException;
  public boolean isTimerPlaying() throws android.os.RemoteException;
  /**
   * id and localPath are passed unchanged. The binder layer does not check that the path exists or
   * is readable.
   */
  public void playTimerMusic(int id, java.lang.String localPath) throws android.os.RemoteException;
  public void pauseTimerMusic() throws android.os.RemoteException;
  public boolean isMusicPlaying() throws android.os.RemoteException;
  public int getTimerPlayingId() throws android.os.RemoteException;
  /** Arms the next enabled wake-up alarm after delay ms (an earlier pending one is replaced). */
  public void setAlarm(long delay) throws android.os.RemoteException;
  public void checkAlarm() throws android.os.RemoteException;
  /**
   * The id crosses unchanged. Whether a repeated or unknown id is ignored is up to the
   * implementation.
   */
  public void completeAlarm(int id) throws android.os.RemoteException;
  public void setAlarmEnable(boolean enable) throws android.os.RemoteException;
  /**
   * headPhone and id are independent values. A remote caller's order of arguments is kept by the
   * proxy and stub, which read and write them in the same sequence.
   */
  public void setAlarmHeadPhoneMode(boolean headPhone, int id) throws android.os.RemoteException;
}
