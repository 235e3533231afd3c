/*
 * AIDL interface of the music service (the aidl tool's Java form): MusicService implements the
 * Stub, clients call it through IMusicController.Stub.asInterface(binder).
 */
package com.priteza.libmusic.model;

/**
 * The music service's binder contract. The service extends Stub and implements these methods. A
 * client turns the service's IBinder into this type with Stub.asInterface and then calls the
 * methods as if they were local. Every method may throw RemoteException because a call can cross
 * into another process. Stub and Proxy must agree on the transaction codes, the interface token
 * and the order of every argument and result.
 */
public interface IMusicController extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.priteza.libmusic.model.IMusicController {
    /**
     * The interface token. Proxy writes it at the start of every call and Stub checks it with
     * enforceInterface. It is also the key queryLocalInterface uses, so both sides must use the
     * same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.priteza.libmusic.model.IMusicController";

    public Stub() {
      // attachInterface registers this object under DESCRIPTOR. A later queryLocalInterface on the
      // same binder in the same process then hands back this object instead of a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder. If the binder belongs to a Stub in this process, it returns
     * that Stub itself, so calls are direct Java calls with no parceling. Otherwise it wraps the
     * binder in a new Proxy that marshals each call.
     */
    public static com.priteza.libmusic.model.IMusicController asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test guards against a local object that was registered under the same token
      // but is not an IMusicController.
      if (((iin != null) && (iin instanceof com.priteza.libmusic.model.IMusicController))) {
        return ((com.priteza.libmusic.model.IMusicController) iin);
      }
      return new com.priteza.libmusic.model.IMusicController.Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      // Dispatches on the code the Proxy sent. Each case checks the token, reads the arguments in
      // the order Proxy wrote them, calls the implementation, and writes the no-exception marker
      // before any result. The proxy's readException then consumes the marker first.
      switch (code) {
        // Answers the framework's standard query for the interface name by writing DESCRIPTOR into
        // the reply.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_playMusic: {
          // enforceInterface reads the token the Proxy wrote and throws a SecurityException if it
          // is not DESCRIPTOR, so a call meant for another interface stops here.
          data.enforceInterface(DESCRIPTOR);
          java.util.List<com.priteza.libmusic.model.AudioBean> _arg0;
          // Rebuilds the list with AudioBean.CREATOR. If the caller passed a null list,
          // writeTypedList wrote a count of -1 and this read returns null, so the implementation
          // can receive null.
          _arg0 = data.createTypedArrayList(com.priteza.libmusic.model.AudioBean.CREATOR);
          this.playMusic(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateMusicList: {
          data.enforceInterface(DESCRIPTOR);
          java.util.List<com.priteza.libmusic.model.AudioBean> _arg0;
          _arg0 = data.createTypedArrayList(com.priteza.libmusic.model.AudioBean.CREATOR);
          this.updateMusicList(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateCurrentBrainName: {
          data.enforceInterface(DESCRIPTOR);
          java.lang.String _arg0;
          // A null name written by the Proxy arrives here as null.
          _arg0 = data.readString();
          this.updateCurrentBrainName(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_playMusicByPosition: {
          data.enforceInterface(DESCRIPTOR);
          java.util.List<com.priteza.libmusic.model.AudioBean> _arg0;
          _arg0 = data.createTypedArrayList(com.priteza.libmusic.model.AudioBean.CREATOR);
          int _arg1;
          // The position int comes after the whole list, matching writeTypedList followed by
          // writeInt in the Proxy.
          _arg1 = data.readInt();
          this.playMusicByPosition(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_playMusicByPositionInFunction: {
          data.enforceInterface(DESCRIPTOR);
          // Seven arguments in a fixed order: the list, the position, then the function page's id,
          // page and tag id, its title, and the can-load-more flag.
          java.util.List<com.priteza.libmusic.model.AudioBean> _arg0;
          _arg0 = data.createTypedArrayList(com.priteza.libmusic.model.AudioBean.CREATOR);
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          int _arg3;
          _arg3 = data.readInt();
          int _arg4;
          _arg4 = data.readInt();
          java.lang.String _arg5;
          _arg5 = data.readString();
          boolean _arg6;
          // Booleans cross as ints; the Proxy writes 1 or 0, and any nonzero value is read as
          // true.
          _arg6 = (0 != data.readInt());
          this.playMusicByPositionInFunction(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getFpInfo: {
          data.enforceInterface(DESCRIPTOR);
          com.priteza.libmusic.model.FpInfo _result = this.getFpInfo();
          reply.writeNoException();
          // A nullable Parcelable result is preceded by an int flag, 1 then the object or just 0
          // for null. The Proxy reads the flag before deciding whether to call FpInfo.CREATOR.
          if ((_result != null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value.
            // FpInfo.writeToParcel ignores its flags, so the bytes are the same as for an
            // argument.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getCurrentListPosition: {
          data.enforceInterface(DESCRIPTOR);
          int _result = this.getCurrentListPosition();
          reply.writeNoException();
          // A primitive result is written straight after the no-exception marker, with no null
          // flag.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_justChangeBrain: {
          data.enforceInterface(DESCRIPTOR);
          com.priteza.libmusic.model.AudioBean _arg0;
          // A nullable AudioBean argument arrives as a flag: 1 followed by the bean, or 0 alone
          // for null. This mirrors what Proxy.justChangeBrain writes.
          if ((0 != data.readInt())) {
            _arg0 = com.priteza.libmusic.model.AudioBean.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          this.justChangeBrain(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_addIMusicPlayState: {
          data.enforceInterface(DESCRIPTOR);
          com.priteza.libmusic.model.IMusicStateCallback _arg0;
          // The callback arrives as a binder and is wrapped through
          // IMusicStateCallback.Stub.asInterface. The service can then call back into the client,
          // and a null binder gives a null callback.
          _arg0 = com.priteza.libmusic.model.IMusicStateCallback.Stub.asInterface(data.readStrongBinder());
          java.lang.String _arg1;
          _arg1 = data.readString();
          // The tag travels with the callback, after the binder.
          this.addIMusicPlayState(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeIMusicPlayState: {
          data.enforceInterface(DESCRIPTOR);
          com.priteza.libmusic.model.IMusicStateCallback _arg0;
          // Removal rebuilds the callback from the binder the same way as the add case, again
          // followed by the tag.
          _arg0 = com.priteza.libmusic.model.IMusicStateCallback.Stub.asInterface(data.readStrongBinder());
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.removeIMusicPlayState(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getCurrentPlayState: {
          data.enforceInterface(DESCRIPTOR);
          // Same null-flag pattern as getFpInfo: 1 plus the PlayStateCurrent, or 0 when the
          // implementation returns null.
          com.priteza.libmusic.model.PlayStateCurrent _result = this.getCurrentPlayState();
          reply.writeNoException();
          if ((_result != null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getCurrentPlayProgress: {
          data.enforceInterface(DESCRIPTOR);
          // MusicPlayProgress follows the same flag-then-object pattern, so a null progress
          // reaches the client as null.
          com.priteza.libmusic.model.MusicPlayProgress _result = this.getCurrentPlayProgress();
          reply.writeNoException();
          if ((_result != null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_addIMusicPlayProgress: {
          data.enforceInterface(DESCRIPTOR);
          com.priteza.libmusic.model.IMusicProgressCallback _arg0;
          // Progress listeners come in through the same binder-plus-tag pattern as state
          // listeners, using IMusicProgressCallback.Stub to wrap the binder.
          _arg0 = com.priteza.libmusic.model.IMusicProgressCallback.Stub.asInterface(data.readStrongBinder());
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.addIMusicPlayProgress(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeIMusicPlayProgress: {
          data.enforceInterface(DESCRIPTOR);
          com.priteza.libmusic.model.IMusicProgressCallback _arg0;
          _arg0 = com.priteza.libmusic.model.IMusicProgressCallback.Stub.asInterface(data.readStrongBinder());
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.removeIMusicPlayProgress(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getFreePlayer: {
          data.enforceInterface(DESCRIPTOR);
          // Returns a plain int. What the value means is left to the implementation; the stub only
          // copies it into the reply.
          int _result = this.getFreePlayer();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_requestIMusicPlayState: {
          data.enforceInterface(DESCRIPTOR);
          // Even with no arguments and no result, the reply carries the no-exception marker. The
          // Proxy's synchronous transact waits for it and readException checks it.
          this.requestIMusicPlayState();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_seekTo: {
          data.enforceInterface(DESCRIPTOR);
          long _arg0;
          // The seek position is a 64-bit long, read with readLong to match the Proxy's writeLong.
          _arg0 = data.readLong();
          this.seekTo(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setLoopPlayModel: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          // The loop mode crosses as a bare int. This stub does not check the range, so any value
          // reaches setLoopPlayModel.
          _arg0 = data.readInt();
          this.setLoopPlayModel(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getLoopPlayMode: {
          data.enforceInterface(DESCRIPTOR);
          // Reads back the same kind of int that setLoopPlayModel takes.
          int _result = this.getLoopPlayMode();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_play: {
          data.enforceInterface(DESCRIPTOR);
          // Transport controls such as play, pause, next and previous carry no data. Each case
          // only checks the token, calls through and acknowledges.
          this.play();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_postProgressRunnable: {
          data.enforceInterface(DESCRIPTOR);
          // Starting and stopping progress updates is signalled by the transaction code alone,
          // with no arguments.
          this.postProgressRunnable();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stopProgressRunnable: {
          data.enforceInterface(DESCRIPTOR);
          this.stopProgressRunnable();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pause: {
          data.enforceInterface(DESCRIPTOR);
          this.pause();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_next: {
          data.enforceInterface(DESCRIPTOR);
          this.next();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_previous: {
          data.enforceInterface(DESCRIPTOR);
          this.previous();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_playByPlayerId: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          // The player id is an int. The stub does not check it against any range.
          _arg0 = data.readInt();
          this.playByPlayerId(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setPresetReverbEnable: {
          data.enforceInterface(DESCRIPTOR);
          boolean _arg0;
          // Decodes the reverb switch from the 1 or 0 int the Proxy writes.
          _arg0 = (0 != data.readInt());
          this.setPresetReverbEnable(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setMusicSpeedAndPitch: {
          data.enforceInterface(DESCRIPTOR);
          // Read order is player id, then speed, then pitch. Swapping the two floats on either
          // side would silently exchange speed and pitch.
          int _arg0;
          _arg0 = data.readInt();
          float _arg1;
          _arg1 = data.readFloat();
          float _arg2;
          _arg2 = data.readFloat();
          this.setMusicSpeedAndPitch(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMusicPitch: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          // Float results go out with writeFloat after the marker, and the Proxy reads them with
          // readFloat.
          float _result = this.getMusicPitch(_arg0);
          reply.writeNoException();
          reply.writeFloat(_result);
          return true;
        }
        case TRANSACTION_getMusicSpeed: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          float _result = this.getMusicSpeed(_arg0);
          reply.writeNoException();
          reply.writeFloat(_result);
          return true;
        }
        case TRANSACTION_setVolumeAndControlPlay: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          // Volume is a float sent after the player id, in that order.
          _arg0 = data.readInt();
          float _arg1;
          _arg1 = data.readFloat();
          this.setVolumeAndControlPlay(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_set3DOrientation: {
          data.enforceInterface(DESCRIPTOR);
          float _arg0;
          // One float angle is passed to the implementation unchanged.
          _arg0 = data.readFloat();
          this.set3DOrientation(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setPresetReverbLevel: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          // The reverb level is an int passed through without range checks.
          _arg0 = data.readInt();
          this.setPresetReverbLevel(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setSleepMode: {
          data.enforceInterface(DESCRIPTOR);
          boolean _arg0;
          // Sleep mode is a boolean sent as an int, where nonzero means on.
          _arg0 = (0 != data.readInt());
          this.setSleepMode(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getSleepMusicList: {
          data.enforceInterface(DESCRIPTOR);
          // The sleep music list crosses as a single String; writeString also carries null.
          java.lang.String _result = this.getSleepMusicList();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_clearSleepModeMusicList: {
          data.enforceInterface(DESCRIPTOR);
          this.clearSleepModeMusicList();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setBrainDefaultTime: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          // The time is an int whose unit is set by the implementation, not by this stub.
          _arg0 = data.readInt();
          this.setBrainDefaultTime(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getPlayList: {
          data.enforceInterface(DESCRIPTOR);
          // writeTypedList writes a count and then each bean through its writeToParcel. A null
          // list is written as -1, which the Proxy turns back into null.
          java.util.List<com.priteza.libmusic.model.AudioBean> _result = this.getPlayList();
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getCurrentAudioBean: {
          data.enforceInterface(DESCRIPTOR);
          // The current bean uses the nullable-Parcelable flag, so no current item reaches the
          // client as null.
          com.priteza.libmusic.model.AudioBean _result = this.getCurrentAudioBean();
          reply.writeNoException();
          if ((_result != null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_playOrPause: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          // The boolean result is sent as 1 or 0, and the Proxy maps any nonzero value back to
          // true.
          boolean _result = this.playOrPause(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_playOrPauseBrainOnly: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          // Takes a player id like playOrPause, but returns nothing to the caller.
          this.playOrPauseBrainOnly(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setTimer: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          // Each of the three timer calls carries a single int and returns nothing. Any unit
          // conversion is done by the implementation.
          _arg0 = data.readInt();
          this.setTimer(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setTimerForce: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          this.setTimerForce(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setTimerForceForSecond: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          this.setTimerForceForSecond(_arg0);
          reply.writeNoException();
          return true;
        }
        // Codes not handled above go to Binder.onTransact. That method covers the framework's own
        // codes and returns false for unknown ones.
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    /**
     * The client side, used when the service is in another process. Each method obtains a data and
     * a reply parcel, writes the token and arguments, and calls transact with flags 0, so the call
     * blocks until the service replies. It then reads the exception status and any result, and
     * recycles both parcels in finally even if transact or readException throws.
     */
    private static class Proxy implements com.priteza.libmusic.model.IMusicController {
      /**
       * mRemote is the service's binder as given to asInterface, and every call goes through it.
       */
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        // Hands back the remote binder rather than this object, so binder identity matches across
        // calls.
        return mRemote;
      }

      /**
       * Not part of the interface; it only reports the token this proxy writes.
       */
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void playMusic(java.util.List<com.priteza.libmusic.model.AudioBean> audios) throws android.os.RemoteException {
        // Parcels come from a shared pool, so each must be recycled exactly once. That is why both
        // recycle calls sit in finally.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token goes first because the Stub's enforceInterface reads it before any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(audios);
          // flags 0 makes the call two-way: the thread waits here until the service's onTransact
          // returns.
          mRemote.transact(Stub.TRANSACTION_playMusic, _data, _reply, 0);
          // readException throws any exception the service wrote into the reply. Otherwise it
          // consumes the no-exception marker so that results, if any, can be read next.
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void updateMusicList(java.util.List<com.priteza.libmusic.model.AudioBean> audios) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The whole list is flattened bean by bean; a null list is written as -1.
          _data.writeTypedList(audios);
          mRemote.transact(Stub.TRANSACTION_updateMusicList, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void updateCurrentBrainName(java.lang.String name) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The name string is the only argument.
          _data.writeString(name);
          mRemote.transact(Stub.TRANSACTION_updateCurrentBrainName, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void playMusicByPosition(java.util.List<com.priteza.libmusic.model.AudioBean> audios, int position) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(audios);
          // The position is written after the list, matching the Stub's read order.
          _data.writeInt(position);
          mRemote.transact(Stub.TRANSACTION_playMusicByPosition, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void playMusicByPositionInFunction(java.util.List<com.priteza.libmusic.model.AudioBean> audios, int position, int currentFpId, int currentFpPage, int currentFpTagId, java.lang.String currentFpTitle, boolean currentCanLoadMore) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The seven values are written in the order the Stub reads them back. The boolean is
          // reduced to 1 or 0 just below.
          _data.writeTypedList(audios);
          _data.writeInt(position);
          _data.writeInt(currentFpId);
          _data.writeInt(currentFpPage);
          _data.writeInt(currentFpTagId);
          _data.writeString(currentFpTitle);
          _data.writeInt(((currentCanLoadMore) ? (1) : (0)));
          mRemote.transact(Stub.TRANSACTION_playMusicByPositionInFunction, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public com.priteza.libmusic.model.FpInfo getFpInfo() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.priteza.libmusic.model.FpInfo _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getFpInfo, _data, _reply, 0);
          _reply.readException();
          // The leading int tells whether an FpInfo follows. 0 means the service returned null,
          // and no CREATOR call is made.
          if ((0 != _reply.readInt())) {
            _result = com.priteza.libmusic.model.FpInfo.CREATOR.createFromParcel(_reply);
          } else {
            _result = null;
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // The result is captured inside try and returned only after the parcels are recycled.
        return _result;
      }

      @Override
      public int getCurrentListPosition() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getCurrentListPosition, _data, _reply, 0);
          _reply.readException();
          // A primitive result needs no null flag, so it is read directly after readException.
          _result = _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void justChangeBrain(com.priteza.libmusic.model.AudioBean audio, int playerIndex) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null bean is sent as a lone 0. Otherwise a 1 is written and then the bean's fields
          // with flags 0, which the Stub rebuilds through CREATOR.
          if ((audio != null)) {
            _data.writeInt(1);
            audio.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // The player index is written after the bean, matching the Stub's order.
          _data.writeInt(playerIndex);
          mRemote.transact(Stub.TRANSACTION_justChangeBrain, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void addIMusicPlayState(com.priteza.libmusic.model.IMusicStateCallback callback, java.lang.String tag) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the callback's binder is sent. A null callback becomes a null binder, which the
          // Stub turns back into a null callback.
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeString(tag);
          mRemote.transact(Stub.TRANSACTION_addIMusicPlayState, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void removeIMusicPlayState(com.priteza.libmusic.model.IMusicStateCallback callback, java.lang.String tag) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Unregistering sends the callback's binder and the tag the same way as
          // addIMusicPlayState.
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeString(tag);
          mRemote.transact(Stub.TRANSACTION_removeIMusicPlayState, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public com.priteza.libmusic.model.PlayStateCurrent getCurrentPlayState() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.priteza.libmusic.model.PlayStateCurrent _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getCurrentPlayState, _data, _reply, 0);
          _reply.readException();
          // The flag decides between rebuilding a PlayStateCurrent and returning null.
          if ((0 != _reply.readInt())) {
            _result = com.priteza.libmusic.model.PlayStateCurrent.CREATOR.createFromParcel(_reply);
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
      public com.priteza.libmusic.model.MusicPlayProgress getCurrentPlayProgress() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.priteza.libmusic.model.MusicPlayProgress _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getCurrentPlayProgress, _data, _reply, 0);
          _reply.readException();
          // Same flag check for the play progress; a 0 means the service had none to return.
          if ((0 != _reply.readInt())) {
            _result = com.priteza.libmusic.model.MusicPlayProgress.CREATOR.createFromParcel(_reply);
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
      public void addIMusicPlayProgress(com.priteza.libmusic.model.IMusicProgressCallback callback, java.lang.String tag) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The progress callback is sent as its binder, or null, followed by the tag.
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeString(tag);
          mRemote.transact(Stub.TRANSACTION_addIMusicPlayProgress, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void removeIMusicPlayProgress(com.priteza.libmusic.model.IMusicProgressCallback callback, java.lang.String tag) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Removal mirrors addIMusicPlayProgress: binder first, then tag.
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          _data.writeString(tag);
          mRemote.transact(Stub.TRANSACTION_removeIMusicPlayProgress, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public int getFreePlayer() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getFreePlayer, _data, _reply, 0);
          _reply.readException();
          // The int is read straight from the reply after the status.
          _result = _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void requestIMusicPlayState() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments and no result, but the call still blocks until the service replies and
          // still rethrows a remote exception.
          mRemote.transact(Stub.TRANSACTION_requestIMusicPlayState, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void seekTo(long position) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The position is written as a long so large millisecond values are not truncated.
          _data.writeLong(position);
          mRemote.transact(Stub.TRANSACTION_seekTo, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setLoopPlayModel(int type) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The mode is sent as an int that the Stub passes on unchecked.
          _data.writeInt(type);
          mRemote.transact(Stub.TRANSACTION_setLoopPlayModel, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public int getLoopPlayMode() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getLoopPlayMode, _data, _reply, 0);
          _reply.readException();
          // The mode is read back as the only value after the status.
          _result = _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void play() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // play, like pause, next and previous, is a bare call with only the token, so the effect
          // depends only on the service's current state.
          mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void postProgressRunnable() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Progress updates are switched on and off by the transaction code alone.
          mRemote.transact(Stub.TRANSACTION_postProgressRunnable, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void stopProgressRunnable() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_stopProgressRunnable, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void pause() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Pause blocks until the service has run its pause and replied.
          mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void next() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Next and previous send nothing but the token.
          mRemote.transact(Stub.TRANSACTION_next, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void previous() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_previous, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void playByPlayerId(int playerId) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The player id is the only argument.
          _data.writeInt(playerId);
          mRemote.transact(Stub.TRANSACTION_playByPlayerId, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setPresetReverbEnable(boolean enable) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The boolean is written as 1 or 0, which the Stub reads back with a nonzero test.
          _data.writeInt(((enable) ? (1) : (0)));
          mRemote.transact(Stub.TRANSACTION_setPresetReverbEnable, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setMusicSpeedAndPitch(int playerId, float speed, float pitch) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The order here, player id, speed, pitch, is the order the Stub reads; changing one
          // side alone swaps values.
          _data.writeInt(playerId);
          _data.writeFloat(speed);
          _data.writeFloat(pitch);
          mRemote.transact(Stub.TRANSACTION_setMusicSpeedAndPitch, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public float getMusicPitch(int playerId) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        float _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(playerId);
          mRemote.transact(Stub.TRANSACTION_getMusicPitch, _data, _reply, 0);
          _reply.readException();
          // The pitch is read as a float after the status.
          _result = _reply.readFloat();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public float getMusicSpeed(int playerId) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        float _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(playerId);
          mRemote.transact(Stub.TRANSACTION_getMusicSpeed, _data, _reply, 0);
          _reply.readException();
          // The speed is read in the same way as the pitch, for the given player id.
          _result = _reply.readFloat();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void setVolumeAndControlPlay(int playerId, float volume) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The player id comes first, then the volume float.
          _data.writeInt(playerId);
          _data.writeFloat(volume);
          mRemote.transact(Stub.TRANSACTION_setVolumeAndControlPlay, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void set3DOrientation(float angle) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The angle is the only argument.
          _data.writeFloat(angle);
          mRemote.transact(Stub.TRANSACTION_set3DOrientation, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setPresetReverbLevel(int level) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The reverb level is sent as an int.
          _data.writeInt(level);
          mRemote.transact(Stub.TRANSACTION_setPresetReverbLevel, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setSleepMode(boolean isSleepModel) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sleep mode crosses as 1 or 0.
          _data.writeInt(((isSleepModel) ? (1) : (0)));
          mRemote.transact(Stub.TRANSACTION_setSleepMode, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public java.lang.String getSleepMusicList() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getSleepMusicList, _data, _reply, 0);
          _reply.readException();
          // The string may be null if the service returned null.
          _result = _reply.readString();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void clearSleepModeMusicList() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Clearing the sleep list carries no data.
          mRemote.transact(Stub.TRANSACTION_clearSleepModeMusicList, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setBrainDefaultTime(int time) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The default time is sent as a single int.
          _data.writeInt(time);
          mRemote.transact(Stub.TRANSACTION_setBrainDefaultTime, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public java.util.List<com.priteza.libmusic.model.AudioBean> getPlayList() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.priteza.libmusic.model.AudioBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getPlayList, _data, _reply, 0);
          _reply.readException();
          // The list is rebuilt with AudioBean.CREATOR. A -1 count from the service yields null
          // rather than an empty list.
          _result = _reply.createTypedArrayList(com.priteza.libmusic.model.AudioBean.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public com.priteza.libmusic.model.AudioBean getCurrentAudioBean() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.priteza.libmusic.model.AudioBean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getCurrentAudioBean, _data, _reply, 0);
          _reply.readException();
          // The flag distinguishes a current bean from none; only a nonzero flag leads to CREATOR
          // reading the bean.
          if ((0 != _reply.readInt())) {
            _result = com.priteza.libmusic.model.AudioBean.CREATOR.createFromParcel(_reply);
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
      public boolean playOrPause(int playerId) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The player id goes out, and the service's boolean comes back as an int.
          _data.writeInt(playerId);
          mRemote.transact(Stub.TRANSACTION_playOrPause, _data, _reply, 0);
          _reply.readException();
          // Any nonzero reply int counts as true.
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void playOrPauseBrainOnly(int playerId) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends only the player id; unlike playOrPause, nothing is read back but the status.
          _data.writeInt(playerId);
          mRemote.transact(Stub.TRANSACTION_playOrPauseBrainOnly, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setTimer(int time) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The three timer calls differ only in transaction code; each writes one int.
          _data.writeInt(time);
          mRemote.transact(Stub.TRANSACTION_setTimer, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setTimerForce(int time) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(time);
          mRemote.transact(Stub.TRANSACTION_setTimerForce, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setTimerForceForSecond(int time) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(time);
          mRemote.transact(Stub.TRANSACTION_setTimerForceForSecond, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's index, and Stub and Proxy both use
     * these constants. A client and a service built with different numbering would run the wrong
     * method on the other side, so existing codes must keep their values.
     */
    static final int TRANSACTION_playMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_updateMusicList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_updateCurrentBrainName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_playMusicByPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_playMusicByPositionInFunction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getFpInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getCurrentListPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_justChangeBrain = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_addIMusicPlayState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_removeIMusicPlayState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getCurrentPlayState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getCurrentPlayProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_addIMusicPlayProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_removeIMusicPlayProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getFreePlayer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_requestIMusicPlayState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_seekTo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_setLoopPlayModel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_getLoopPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_play = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_postProgressRunnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_stopProgressRunnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_next = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_previous = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_playByPlayerId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_setPresetReverbEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_setMusicSpeedAndPitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_getMusicPitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_getMusicSpeed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_setVolumeAndControlPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_set3DOrientation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_setPresetReverbLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_setSleepMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_getSleepMusicList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_clearSleepModeMusicList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_setBrainDefaultTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_getPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_getCurrentAudioBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_playOrPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_playOrPauseBrainOnly = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
    static final int TRANSACTION_setTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
    static final int TRANSACTION_setTimerForce = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
    /**
     * The highest offset is 43, so there are 44 call codes, one for each method declared below.
     */
    static final int TRANSACTION_setTimerForceForSecond = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
  }

  /**
   * The list is flattened bean by bean, so the cost grows with its length. A null list reaches the
   * service as null.
   */
  public void playMusic(java.util.List<com.priteza.libmusic.model.AudioBean> audios) throws android.os.RemoteException;

  public void updateMusicList(java.util.List<com.priteza.libmusic.model.AudioBean> audios) throws android.os.RemoteException;

  public void updateCurrentBrainName(java.lang.String name) throws android.os.RemoteException;

  public void playMusicByPosition(java.util.List<com.priteza.libmusic.model.AudioBean> audios, int position) throws android.os.RemoteException;

  public void playMusicByPositionInFunction(java.util.List<com.priteza.libmusic.model.AudioBean> audios, int position, int currentFpId, int currentFpPage, int currentFpTagId, java.lang.String currentFpTitle, boolean currentCanLoadMore) throws android.os.RemoteException;

  /**
   * May return null: the service's null crosses as a 0 flag and comes back as null.
   */
  public com.priteza.libmusic.model.FpInfo getFpInfo() throws android.os.RemoteException;

  public int getCurrentListPosition() throws android.os.RemoteException;

  /**
   * audio may be null, since it is sent with a presence flag.
   */
  public void justChangeBrain(com.priteza.libmusic.model.AudioBean audio, int playerIndex) throws android.os.RemoteException;

  /**
   * The callback crosses as a binder, so the service can call the client back while it stays
   * registered.
   */
  public void addIMusicPlayState(com.priteza.libmusic.model.IMusicStateCallback callback, java.lang.String tag) throws android.os.RemoteException;

  public void removeIMusicPlayState(com.priteza.libmusic.model.IMusicStateCallback callback, java.lang.String tag) throws android.os.RemoteException;

  /**
   * May return null, using the same flag scheme as getFpInfo.
   */
  public com.priteza.libmusic.model.PlayStateCurrent getCurrentPlayState() throws android.os.RemoteException;

  /**
   * May return null when the service has no progress to report.
   */
  public com.priteza.libmusic.model.MusicPlayProgress getCurrentPlayProgress() throws android.os.RemoteException;

  public void addIMusicPlayProgress(com.priteza.libmusic.model.IMusicProgressCallback callback, java.lang.String tag) throws android.os.RemoteException;

  public void removeIMusicPlayProgress(com.priteza.libmusic.model.IMusicProgressCallback callback, java.lang.String tag) throws android.os.RemoteException;

  public int getFreePlayer() throws android.os.RemoteException;

  public void requestIMusicPlayState() throws android.os.RemoteException;

  /**
   * The position is a long.
   */
  public void seekTo(long position) throws android.os.RemoteException;

  public void setLoopPlayModel(int type) throws android.os.RemoteException;

  public int getLoopPlayMode() throws android.os.RemoteException;

  public void play() throws android.os.RemoteException;

  public void postProgressRunnable() throws android.os.RemoteException;

  public void stopProgressRunnable() throws android.os.RemoteException;

  public void pause() throws android.os.RemoteException;

  public void next() throws android.os.RemoteException;

  public void previous() throws android.os.RemoteException;

  public void playByPlayerId(int playerId) throws android.os.RemoteException;

  public void setPresetReverbEnable(boolean enable) throws android.os.RemoteException;

  /**
   * Speed and pitch are set together for one player id, in that argument order.
   */
  public void setMusicSpeedAndPitch(int playerId, float speed, float pitch) throws android.os.RemoteException;

  public float getMusicPitch(int playerId) throws android.os.RemoteException;

  public float getMusicSpeed(int playerId) throws android.os.RemoteException;

  public void setVolumeAndControlPlay(int playerId, float volume) throws android.os.RemoteException;

  public void set3DOrientation(float angle) throws android.os.RemoteException;

  public void setPresetReverbLevel(int level) throws android.os.RemoteException;

  public void setSleepMode(boolean isSleepModel) throws android.os.RemoteException;

  public java.lang.String getSleepMusicList() throws android.os.RemoteException;

  public void clearSleepModeMusicList() throws android.os.RemoteException;

  public void setBrainDefaultTime(int time) throws android.os.RemoteException;

  /**
   * May return null if the service returned a null list.
   */
  public java.util.List<com.priteza.libmusic.model.AudioBean> getPlayList() throws android.os.RemoteException;

  /**
   * May return null when the service reports no current bean.
   */
  public com.priteza.libmusic.model.AudioBean getCurrentAudioBean() throws android.os.RemoteException;

  /**
   * The only call in this group that returns the service's boolean answer.
   */
  public boolean playOrPause(int playerId) throws android.os.RemoteException;

  public void playOrPauseBrainOnly(int playerId) throws android.os.RemoteException;

  public void setTimer(int time) throws android.os.RemoteException;

  public void setTimerForce(int time) throws android.os.RemoteException;

  /**
   * The last method, carried by the highest transaction code, FIRST_CALL_TRANSACTION + 43.
   */
  public void setTimerForceForSecond(int time) throws android.os.RemoteException;
}
