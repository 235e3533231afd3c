/*
 * Binder interface in the form the AIDL tool generates, written from the methods its callers and
 * its service use.
 */
package com.priteza.fenroren.library.service;

/**
 * Defines the calls a client makes on a music playback service through Android Binder, in three
 * parts: the interface methods, Stub on the service side and Proxy on the client side.
 * Stub.asInterface turns the service's IBinder into this interface. In the same process it returns
 * the service object itself; otherwise it returns a Proxy. Each Proxy call writes DESCRIPTOR and
 * its arguments into a Parcel and sends them under a TRANSACTION_ code. Stub.onTransact reads them
 * back in the same order, calls the subclass's implementation, and writes an exception header plus
 * any result. Both sides must share the same codes, argument order and types.
 */
public interface AIDL_MUSIC2 extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.priteza.fenroren.library.service.AIDL_MUSIC2
  {
    /**
     * Interface token that each Proxy method writes first and each onTransact case checks with
     * enforceInterface. It is also the key that attachInterface registers and queryLocalInterface
     * looks up. If the client and service builds disagree on this string, each call fails the
     * token check instead of reaching the implementation.
     */
    private static final java.lang.String DESCRIPTOR = "com.priteza.fenroren.library.service.AIDL_MUSIC2";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets asInterface, in the same process, find it
      // through queryLocalInterface and hand it back directly. Without this step, even
      // same-process callers would be wrapped in a Proxy and pay for Parcel marshalling on each
      // call.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.priteza.fenroren.library.service.AIDL_MUSIC2 interface,
     * generating a proxy if needed.
     */
    public static com.priteza.fenroren.library.service.AIDL_MUSIC2 asInterface(android.os.IBinder obj)
    {
      // A null binder gives null rather than a Proxy around nothing. Callers must therefore
      // null-check the result before calling any method on it.
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface returns the object attached under DESCRIPTOR only when the binder
      // belongs to this process. For a binder handle from another process it returns null, which
      // sends control to the Proxy branch below.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test keeps a different object attached under the same descriptor from being
      // returned. Only a real AIDL_MUSIC2 is handed back as is.
      if (((iin!=null)&&(iin instanceof com.priteza.fenroren.library.service.AIDL_MUSIC2))) {
        // Same-process path: calls go straight to the implementation's Java methods, with no
        // Parcel and no onTransact. Arguments and returned arrays are therefore the very objects
        // passed, not copies, and the call runs on the caller's own thread.
        return ((com.priteza.fenroren.library.service.AIDL_MUSIC2)iin);
      }
      // Cross-process path: each method on the new Proxy becomes a Binder transaction on obj. A
      // fresh Proxy is built on each call here, but all of them wrap the same binder handle, so
      // they are interchangeable.
      return new com.priteza.fenroren.library.service.AIDL_MUSIC2.Stub.Proxy(obj);
    }
    /**
     * The stub object is itself the Binder that clients reach, so asBinder returns this.
     * Proxy.asBinder instead returns the remote handle it wraps, so either side can pass the
     * underlying binder on.
     */
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Entry point for calls arriving from other processes. It runs on a Binder thread, so the
     * subclass's methods can run concurrently with each other and with the service's own threads.
     * Returning true tells Binder the code was handled and the reply Parcel is complete.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // Copied into a local so each case checks the token against the same value the Proxy wrote
      // with writeInterfaceToken.
      java.lang.String descriptor = DESCRIPTOR;
      // INTERFACE_TRANSACTION is the framework's request for the interface name. It is answered
      // before any token check because such a query carries no token; the reply is just the
      // descriptor string.
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      // Each case below keeps one order: check the token, read the arguments in the exact order
      // and types the Proxy wrote them, call the implementation, write the empty exception header,
      // then write the result if there is one. Reading a field with a different type or in a
      // different place shifts every later field.
      switch (code)
      {
        // Takes no arguments and returns a String. writeString accepts null, and the Proxy's
        // readString then returns null, so callers must allow for a null result.
        case TRANSACTION_sleepFinishAndGetMusicList:
        {
          // enforceInterface throws SecurityException when the token at the front of data differs
          // from descriptor. A caller built against another interface name is therefore refused
          // before the implementation runs.
          data.enforceInterface(descriptor);
          java.lang.String _result = this.sleepFinishAndGetMusicList();
          // The header has to come before the String, because the Proxy calls readException first
          // and only then reads the value. Writing the String first would make the header read
          // consume string data.
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Single boolean argument. Parcel here has no boolean type, so it travels as an int.
        case TRANSACTION_setSleepEnable:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Any non-zero int counts as true, so a Parcel carrying 2 reads as true just like the
          // Proxy's 1; only 0 gives false.
          _arg0 = (0!=data.readInt());
          this.setSleepEnable(_arg0);
          reply.writeNoException();
          return true;
        }
        // No arguments; returns a boolean.
        case TRANSACTION_isBrainAnyPlay:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isBrainAnyPlay();
          reply.writeNoException();
          // The boolean result is written as 1 or 0. The Proxy converts it back with 0 != readInt,
          // the same rule used for arguments.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Same shape as isBrainAnyPlay but with its own code, so only the code decides which
        // implementation method answers.
        case TRANSACTION_isBrainSinglePlay:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isBrainSinglePlay();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Void, argument-free call. It still writes the exception header, so the caller's
        // readException has something to consume. The two-way call returns to the caller only
        // after the implementation finishes.
        case TRANSACTION_pauseAll:
        {
          data.enforceInterface(descriptor);
          this.pauseAll();
          reply.writeNoException();
          return true;
        }
        // Argument-free toggle. Nothing is returned, so a caller that needs the resulting state
        // must ask with a separate query such as isPlayingHumanVoice or isPlay.
        case TRANSACTION_humanPlayOrPause:
        {
          data.enforceInterface(descriptor);
          this.humanPlayOrPause();
          reply.writeNoException();
          return true;
        }
        // Argument-free toggle with the same wire shape as humanPlayOrPause. The two differ only
        // in their transaction code.
        case TRANSACTION_brainPlayOrPause:
        {
          data.enforceInterface(descriptor);
          this.brainPlayOrPause();
          reply.writeNoException();
          return true;
        }
        // Nine fields in order: int, int, String, three booleans sent as ints, String, int,
        // String. For example, playSingleMusic(5, 1, p, true, false, true, n, 2, s) puts 5, 1, p,
        // 1, 0, 1, n, 2, s after the token, and they land in _arg0 to _arg8 in that order.
        case TRANSACTION_playSingleMusic:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          boolean _arg3;
          // The three adjacent boolean ints are told apart only by position. Swapping defaultPlay,
          // isLastPlay and isReadRaw on one side would not fail; the values would just arrive
          // under the wrong names.
          _arg3 = (0!=data.readInt());
          boolean _arg4;
          _arg4 = (0!=data.readInt());
          boolean _arg5;
          _arg5 = (0!=data.readInt());
          java.lang.String _arg6;
          _arg6 = data.readString();
          int _arg7;
          _arg7 = data.readInt();
          java.lang.String _arg8;
          _arg8 = data.readString();
          // The implementation receives the arguments in the same positional order the Proxy
          // method signature declares. The _argN numbering matches the parameter order of
          // playSingleMusic.
          this.playSingleMusic(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8);
          reply.writeNoException();
          return true;
        }
        // Six fields: int, String, boolean as int, String, int, String. The layout is that of
        // playSingleMusic minus the playerType int and the defaultPlay and isLastPlay flags.
        case TRANSACTION_onlySinglePlay:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          boolean _arg2;
          _arg2 = (0!=data.readInt());
          java.lang.String _arg3;
          _arg3 = data.readString();
          int _arg4;
          _arg4 = data.readInt();
          java.lang.String _arg5;
          _arg5 = data.readString();
          this.onlySinglePlay(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          reply.writeNoException();
          return true;
        }
        // Three triples of int id, boolean-as-int play flag and float volume, then one final
        // boolean. Floats are read with readFloat, so a writer that put an int or a double in
        // those slots would misalign every field after it.
        case TRANSACTION_playMusicSet:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          float _arg2;
          _arg2 = data.readFloat();
          int _arg3;
          _arg3 = data.readInt();
          boolean _arg4;
          _arg4 = (0!=data.readInt());
          float _arg5;
          _arg5 = data.readFloat();
          int _arg6;
          _arg6 = data.readInt();
          boolean _arg7;
          _arg7 = (0!=data.readInt());
          float _arg8;
          _arg8 = data.readFloat();
          boolean _arg9;
          _arg9 = (0!=data.readInt());
          // For example, playMusicSet(10, true, 0.5f, 11, false, 1.0f, 12, true, 0.2f, false) is
          // read back as 10, 1, 0.5, 11, 0, 1.0, 12, 1, 0.2, 0. Each non-zero flag becomes true.
          this.playMusicSet(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9);
          reply.writeNoException();
          return true;
        }
        // Argument-free, void, with the same wire shape as the other plain commands. Only the code
        // selects clearListId.
        case TRANSACTION_clearListId:
        {
          data.enforceInterface(descriptor);
          this.clearListId();
          reply.writeNoException();
          return true;
        }
        // Two ints read as id, then minute. Both have the same type, so a swap on either side goes
        // undetected and the values simply exchange roles.
        case TRANSACTION_addToPlayList:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          this.addToPlayList(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Single boolean-as-int argument named defaultPlay. It follows the same 0-is-false rule as
        // the other flags.
        case TRANSACTION_startPlayList:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.startPlayList(_arg0);
          reply.writeNoException();
          return true;
        }
        // Payload is an int then a float, exactly like setVolume. Only
        // TRANSACTION_setVolumeAndControlPlay versus TRANSACTION_setVolume tells the service which
        // behaviour to run.
        case TRANSACTION_setVolumeAndControlPlay:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          float _arg1;
          _arg1 = data.readFloat();
          this.setVolumeAndControlPlay(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Same int and float payload as setVolumeAndControlPlay, under a different code.
        case TRANSACTION_setVolume:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          float _arg1;
          _arg1 = data.readFloat();
          this.setVolume(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Takes the int player selector and replies with a float. The Proxy reads it with
        // readFloat after the exception header.
        case TRANSACTION_getVolume:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          float _result = this.getVolume(_arg0);
          reply.writeNoException();
          reply.writeFloat(_result);
          return true;
        }
        // One int player selector, no result. The int is passed through unchanged; no range check
        // happens at this layer.
        case TRANSACTION_play:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.play(_arg0);
          reply.writeNoException();
          return true;
        }
        // Mirror of play: one int selector, void reply.
        case TRANSACTION_pause:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.pause(_arg0);
          reply.writeNoException();
          return true;
        }
        // One int in, a boolean-as-int out.
        case TRANSACTION_isPlay:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.isPlay(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // One int in, one int out. Any value checks, such as an id meaning nothing is playing,
        // belong to the implementation, not this dispatcher.
        case TRANSACTION_playingId:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _result = this.playingId(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // One int selector, void reply, like play and pause.
        case TRANSACTION_singlePlayOrPause:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.singlePlayOrPause(_arg0);
          reply.writeNoException();
          return true;
        }
        // Single String argument. readString yields null when the Proxy wrote null, so the
        // implementation must handle a null loop type.
        case TRANSACTION_setHumanLoopType:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.setHumanLoopType(_arg0);
          reply.writeNoException();
          return true;
        }
        // The long is read with readLong, an 8-byte value, so values beyond the int range pass
        // intact. A writer using writeInt would misread here.
        case TRANSACTION_humanSeek:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          this.humanSeek(_arg0);
          reply.writeNoException();
          return true;
        }
        // Argument-free command with a void reply.
        case TRANSACTION_exitBrainListMode:
        {
          data.enforceInterface(descriptor);
          this.exitBrainListMode();
          reply.writeNoException();
          return true;
        }
        // One int position. This layer neither bounds it nor checks it against the list size.
        case TRANSACTION_setPlayListPosition:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setPlayListPosition(_arg0);
          reply.writeNoException();
          return true;
        }
        // int id followed by a boolean-as-int flag.
        case TRANSACTION_playHumanMusic:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.playHumanMusic(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // One int named minute, passed as is. No unit conversion happens on either side of the
        // Parcel.
        case TRANSACTION_setTimer:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setTimer(_arg0);
          reply.writeNoException();
          return true;
        }
        // No arguments; the long result is written after the header and read back with readLong.
        case TRANSACTION_getBrainTimerDuration:
        {
          data.enforceInterface(descriptor);
          long _result = this.getBrainTimerDuration();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // Same long-result shape as getBrainTimerDuration, under its own code.
        case TRANSACTION_getSingleCollectPlayListDuration:
        {
          data.enforceInterface(descriptor);
          long _result = this.getSingleCollectPlayListDuration();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // One long argument.
        case TRANSACTION_setPlayListSingleTime:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          this.setPlayListSingleTime(_arg0);
          reply.writeNoException();
          return true;
        }
        // No arguments; returns an int.
        case TRANSACTION_getCurrentHumanCategoryId:
        {
          data.enforceInterface(descriptor);
          int _result = this.getCurrentHumanCategoryId();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Takes a long position, while radioSeekTo below takes an int. Both sides of each method
        // must keep its own width.
        case TRANSACTION_coaxSeekTo:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          this.coaxSeekTo(_arg0);
          reply.writeNoException();
          return true;
        }
        // Boolean query for the coax player, returned as 1 or 0.
        case TRANSACTION_coaxIsPlay:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.coaxIsPlay();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Returns a String that may be null, read with readString on the Proxy side.
        case TRANSACTION_getPlayingCoaxImgUrl:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getPlayingCoaxImgUrl();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Ten fields: String, int, four Strings, a boolean as int, String, int, two Strings. Of
        // these, the four Strings after the int, plus imgUrl and the last two, are told apart only
        // by position, so their order must match the Proxy exactly.
        case TRANSACTION_playCoax:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          java.lang.String _arg3;
          _arg3 = data.readString();
          java.lang.String _arg4;
          _arg4 = data.readString();
          boolean _arg5;
          _arg5 = (0!=data.readInt());
          java.lang.String _arg6;
          _arg6 = data.readString();
          int _arg7;
          _arg7 = data.readInt();
          java.lang.String _arg8;
          _arg8 = data.readString();
          java.lang.String _arg9;
          _arg9 = data.readString();
          // The ten values go to playCoax in parameter order: musicUrl, starId, path,
          // decryptionPath, secret, play, imgUrl, func_type, starName, etag.
          this.playCoax(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9);
          reply.writeNoException();
          return true;
        }
        // Same ten-field layout as playCoax, field for field. The two calls differ only in their
        // code and in what the implementation does with the values.
        case TRANSACTION_addCoaxPlayList:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          java.lang.String _arg3;
          _arg3 = data.readString();
          java.lang.String _arg4;
          _arg4 = data.readString();
          boolean _arg5;
          _arg5 = (0!=data.readInt());
          java.lang.String _arg6;
          _arg6 = data.readString();
          int _arg7;
          _arg7 = data.readInt();
          java.lang.String _arg8;
          _arg8 = data.readString();
          java.lang.String _arg9;
          _arg9 = data.readString();
          this.addCoaxPlayList(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9);
          reply.writeNoException();
          return true;
        }
        // Argument-free step command with a void reply.
        case TRANSACTION_nextCoaxMusic:
        {
          data.enforceInterface(descriptor);
          this.nextCoaxMusic();
          reply.writeNoException();
          return true;
        }
        // Counterpart of nextCoaxMusic with its own code and the same empty payload.
        case TRANSACTION_previousCoaxMusic:
        {
          data.enforceInterface(descriptor);
          this.previousCoaxMusic();
          reply.writeNoException();
          return true;
        }
        // Argument-free command. No size or result is returned, so a caller must query separately
        // to learn the list state.
        case TRANSACTION_clearCoaxPlayList:
        {
          data.enforceInterface(descriptor);
          this.clearCoaxPlayList();
          reply.writeNoException();
          return true;
        }
        // No arguments; returns an int id.
        case TRANSACTION_getPlayingCoaxId:
        {
          data.enforceInterface(descriptor);
          int _result = this.getPlayingCoaxId();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // writeLongArray writes the array length and then each element. A null array is written as
        // length -1, which the Proxy's createLongArray turns back into null. The number of
        // elements is whatever the implementation returns; this interface does not fix it.
        case TRANSACTION_getCoaxPlayPosition:
        {
          data.enforceInterface(descriptor);
          long[] _result = this.getCoaxPlayPosition();
          reply.writeNoException();
          reply.writeLongArray(_result);
          return true;
        }
        // Argument-free toggle for the coax player.
        case TRANSACTION_coaxPlayOrPause:
        {
          data.enforceInterface(descriptor);
          this.coaxPlayOrPause();
          reply.writeNoException();
          return true;
        }
        // Unlike coaxPlayOrPause, this variant carries an explicit boolean-as-int, so the caller
        // states the wanted state instead of toggling.
        case TRANSACTION_coaxPlayOrPause2:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.coaxPlayOrPause2(_arg0);
          reply.writeNoException();
          return true;
        }
        // Returns a long array with the same encoding and null rule as getCoaxPlayPosition.
        case TRANSACTION_getCoaxTimerState:
        {
          data.enforceInterface(descriptor);
          long[] _result = this.getCoaxTimerState();
          reply.writeNoException();
          reply.writeLongArray(_result);
          return true;
        }
        // One int minute, passed unchanged.
        case TRANSACTION_setCoaxTimer:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setCoaxTimer(_arg0);
          reply.writeNoException();
          return true;
        }
        // Argument-free toggle. The resulting mode has to be read back with
        // getCurrentCoaxPlayMode.
        case TRANSACTION_toggleCoaxPlayMode:
        {
          data.enforceInterface(descriptor);
          this.toggleCoaxPlayMode();
          reply.writeNoException();
          return true;
        }
        // Returns the mode as a plain int. This layer defines no mapping from ints to modes.
        case TRANSACTION_getCurrentCoaxPlayMode:
        {
          data.enforceInterface(descriptor);
          int _result = this.getCurrentCoaxPlayMode();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Two ints in order playListId, then position. Both are ints, so a reversed order on one
        // side would go unnoticed.
        case TRANSACTION_onClickPlayListPosition:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          this.onClickPlayListPosition(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Argument-free command with a void reply.
        case TRANSACTION_reloadPlayList:
        {
          data.enforceInterface(descriptor);
          this.reloadPlayList();
          reply.writeNoException();
          return true;
        }
        // No arguments; returns an int.
        case TRANSACTION_getBrainPlayListId:
        {
          data.enforceInterface(descriptor);
          int _result = this.getBrainPlayListId();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // One int id.
        case TRANSACTION_playCollectId:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.playCollectId(_arg0);
          reply.writeNoException();
          return true;
        }
        // Returns a long. Together with getBrainTimerDuration, a caller gets two separate values
        // from two separate transactions, so they are not read atomically.
        case TRANSACTION_getBrainTimerProgress:
        {
          data.enforceInterface(descriptor);
          long _result = this.getBrainTimerProgress();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // One int minute.
        case TRANSACTION_setTimerHuman:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setTimerHuman(_arg0);
          reply.writeNoException();
          return true;
        }
        // Argument-free command.
        case TRANSACTION_resetHumanTimer:
        {
          data.enforceInterface(descriptor);
          this.resetHumanTimer();
          reply.writeNoException();
          return true;
        }
        // long result.
        case TRANSACTION_getHumanTimerDuration:
        {
          data.enforceInterface(descriptor);
          long _result = this.getHumanTimerDuration();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // long result. As with the brain timer, duration and progress come from separate calls and
        // can reflect different moments.
        case TRANSACTION_getHumanTimerProgress:
        {
          data.enforceInterface(descriptor);
          long _result = this.getHumanTimerProgress();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // long result.
        case TRANSACTION_getHumanMusicDuration:
        {
          data.enforceInterface(descriptor);
          long _result = this.getHumanMusicDuration();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // long result.
        case TRANSACTION_getHumanMusicProgress:
        {
          data.enforceInterface(descriptor);
          long _result = this.getHumanMusicProgress();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // No arguments; returns an int chosen by the implementation.
        case TRANSACTION_getFreePlayer:
        {
          data.enforceInterface(descriptor);
          int _result = this.getFreePlayer();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // One int followed by two floats, speed before pitch. The two floats share a type, so
        // swapping them on one side would pass silently.
        case TRANSACTION_setMusicSpeedAndPitch:
        {
          data.enforceInterface(descriptor);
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
        // One int in, one float out.
        case TRANSACTION_getMusicSpeed:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          float _result = this.getMusicSpeed(_arg0);
          reply.writeNoException();
          reply.writeFloat(_result);
          return true;
        }
        // One int in, one float out, like getMusicSpeed.
        case TRANSACTION_getMusicPitch:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          float _result = this.getMusicPitch(_arg0);
          reply.writeNoException();
          reply.writeFloat(_result);
          return true;
        }
        // No arguments; int result.
        case TRANSACTION_getPlayListPosition:
        {
          data.enforceInterface(descriptor);
          int _result = this.getPlayListPosition();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Returns a long, while getPlayListPosition returns an int. The Proxy must read each with
        // the matching width.
        case TRANSACTION_getPlayListMax:
        {
          data.enforceInterface(descriptor);
          long _result = this.getPlayListMax();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // long result, read with readLong.
        case TRANSACTION_getPlayListProgress:
        {
          data.enforceInterface(descriptor);
          long _result = this.getPlayListProgress();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // Argument-free command with a void reply.
        case TRANSACTION_completeBrainTimer:
        {
          data.enforceInterface(descriptor);
          this.completeBrainTimer();
          reply.writeNoException();
          return true;
        }
        // Argument-free command with a void reply. The header is written only after closeApp
        // returns normally.
        case TRANSACTION_closeApp:
        {
          data.enforceInterface(descriptor);
          this.closeApp();
          reply.writeNoException();
          return true;
        }
        // One boolean-as-int.
        case TRANSACTION_setPresetReverbEnable:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.setPresetReverbEnable(_arg0);
          reply.writeNoException();
          return true;
        }
        // One int level, passed without range checks at this layer.
        case TRANSACTION_setPresetReverbLevel:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setPresetReverbLevel(_arg0);
          reply.writeNoException();
          return true;
        }
        // Boolean result sent as 1 or 0.
        case TRANSACTION_isPresetReverbEnable:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isPresetReverbEnable();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // int result.
        case TRANSACTION_getPresetReverbLevel:
        {
          data.enforceInterface(descriptor);
          int _result = this.getPresetReverbLevel();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // A single float named x is the whole payload.
        case TRANSACTION_set3DOrientation:
        {
          data.enforceInterface(descriptor);
          float _arg0;
          _arg0 = data.readFloat();
          this.set3DOrientation(_arg0);
          reply.writeNoException();
          return true;
        }
        // A boolean-as-int, then an int. The type difference means swapping these two on one side
        // would still misread the values, not fail.
        case TRANSACTION_nextMusic:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          int _arg1;
          _arg1 = data.readInt();
          this.nextMusic(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // Boolean result.
        case TRANSACTION_isPlayListMode:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isPlayListMode();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Boolean result.
        case TRANSACTION_isPlayingHumanVoice:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isPlayingHumanVoice();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // String result, possibly null.
        case TRANSACTION_getPlayingName:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getPlayingName();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Boolean result.
        case TRANSACTION_isCollect:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isCollect();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // long result.
        case TRANSACTION_getMusicStopTime:
        {
          data.enforceInterface(descriptor);
          long _result = this.getMusicStopTime();
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        // Argument-free command.
        case TRANSACTION_justClearPlayList:
        {
          data.enforceInterface(descriptor);
          this.justClearPlayList();
          reply.writeNoException();
          return true;
        }
        // Argument-free command.
        case TRANSACTION_commitPlayListEdit:
        {
          data.enforceInterface(descriptor);
          this.commitPlayListEdit();
          reply.writeNoException();
          return true;
        }
        // Boolean result.
        case TRANSACTION_isRadioPlay:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isRadioPlay();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Argument-free toggle.
        case TRANSACTION_radioPlayOrPause:
        {
          data.enforceInterface(descriptor);
          this.radioPlayOrPause();
          reply.writeNoException();
          return true;
        }
        // int result.
        case TRANSACTION_getRadioPlayingId:
        {
          data.enforceInterface(descriptor);
          int _result = this.getRadioPlayingId();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // long array result, encoded as length then elements; null travels as length -1.
        case TRANSACTION_getRadioProgress:
        {
          data.enforceInterface(descriptor);
          long[] _result = this.getRadioProgress();
          reply.writeNoException();
          reply.writeLongArray(_result);
          return true;
        }
        // Argument-free step command.
        case TRANSACTION_nextRadioMusic:
        {
          data.enforceInterface(descriptor);
          this.nextRadioMusic();
          reply.writeNoException();
          return true;
        }
        // Argument-free step command with the same wire shape as nextRadioMusic.
        case TRANSACTION_previousRadioMusic:
        {
          data.enforceInterface(descriptor);
          this.previousRadioMusic();
          reply.writeNoException();
          return true;
        }
        // Argument-free command.
        case TRANSACTION_clearRadioPlayList:
        {
          data.enforceInterface(descriptor);
          this.clearRadioPlayList();
          reply.writeNoException();
          return true;
        }
        // One int, then seven Strings: path, name, imgUrl, realpath, decryptionPath, secret and
        // etag. Seven same-typed fields in a row mean a reordering on only one side still runs,
        // but hands each value to the wrong parameter.
        case TRANSACTION_addRadioPlayList:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          java.lang.String _arg3;
          _arg3 = data.readString();
          java.lang.String _arg4;
          _arg4 = data.readString();
          java.lang.String _arg5;
          _arg5 = data.readString();
          java.lang.String _arg6;
          _arg6 = data.readString();
          java.lang.String _arg7;
          _arg7 = data.readString();
          // Arguments reach addRadioPlayList in declaration order, so _arg1 is path and _arg7 is
          // etag.
          this.addRadioPlayList(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
          reply.writeNoException();
          return true;
        }
        // Argument-free command.
        case TRANSACTION_radioPause:
        {
          data.enforceInterface(descriptor);
          this.radioPause();
          reply.writeNoException();
          return true;
        }
        // Argument-free command.
        case TRANSACTION_radioPlay:
        {
          data.enforceInterface(descriptor);
          this.radioPlay();
          reply.writeNoException();
          return true;
        }
        // Takes an int, so its range tops out at 2147483647, unlike the long taken by coaxSeekTo
        // and humanSeek.
        case TRANSACTION_radioSeekTo:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.radioSeekTo(_arg0);
          reply.writeNoException();
          return true;
        }
        // One int minute.
        case TRANSACTION_setRadioTimer:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setRadioTimer(_arg0);
          reply.writeNoException();
          return true;
        }
        // long array result with the same length-prefixed encoding as getRadioProgress.
        case TRANSACTION_getRadioCurrentTime:
        {
          data.enforceInterface(descriptor);
          long[] _result = this.getRadioCurrentTime();
          reply.writeNoException();
          reply.writeLongArray(_result);
          return true;
        }
        // Argument-free toggle. The mode is read back with getCurrentRadioPlayMode.
        case TRANSACTION_toggleRadioPlayMode:
        {
          data.enforceInterface(descriptor);
          this.toggleRadioPlayMode();
          reply.writeNoException();
          return true;
        }
        // int result.
        case TRANSACTION_getCurrentRadioPlayMode:
        {
          data.enforceInterface(descriptor);
          int _result = this.getCurrentRadioPlayMode();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // int result. Its values are defined by the implementation, not by this layer.
        case TRANSACTION_getPlayingMusicType:
        {
          data.enforceInterface(descriptor);
          int _result = this.getPlayingMusicType();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // String result, possibly null.
        case TRANSACTION_getPlayingRadioImgUrl:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getPlayingRadioImgUrl();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // One boolean-as-int selecting direction.
        case TRANSACTION_brainPlayListNextOrPrevious:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.brainPlayListNextOrPrevious(_arg0);
          reply.writeNoException();
          return true;
        }
        // long array result.
        case TRANSACTION_getBrainPlayListTimerProgress:
        {
          data.enforceInterface(descriptor);
          long[] _result = this.getBrainPlayListTimerProgress();
          reply.writeNoException();
          reply.writeLongArray(_result);
          return true;
        }
        // int result.
        case TRANSACTION_getBrainPlayListSize:
        {
          data.enforceInterface(descriptor);
          int _result = this.getBrainPlayListSize();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // One int minute.
        case TRANSACTION_reloadBrainPlayListTimer:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.reloadBrainPlayListTimer(_arg0);
          reply.writeNoException();
          return true;
        }
        // Any code not listed falls to Binder.onTransact. That method handles framework codes such
        // as dump requests and returns false for codes it does not know.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side implementation around the remote binder. Each method obtains two pooled Parcels,
     * writes the token and arguments, makes a blocking transact with flags 0, checks the exception
     * header, reads any result, and recycles both Parcels in finally. The calling thread waits
     * until the service method returns, so a slow implementation stalls whichever thread calls it.
     */
    private static class Proxy implements com.priteza.fenroren.library.service.AIDL_MUSIC2
    {
      /**
       * The handle to the service-side Stub in the other process. It is the only state a Proxy
       * holds.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      /**
       * Returns the wrapped remote handle, so the binder can be passed on or compared.
       */
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      /**
       * Returns the same token each method writes. Proxy is private, so this method is reachable
       * only through a Proxy-typed reference inside Stub.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public java.lang.String sleepFinishAndGetMusicList() throws android.os.RemoteException
      {
        // Parcel.obtain takes a Parcel from a shared pool. It must be given back with recycle,
        // which the finally block below does.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          // The token must be the first thing written, because the service's enforceInterface
          // reads it before any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make this a two-way synchronous call. If the service process is gone, transact
          // throws DeadObjectException, a RemoteException, which propagates to the caller.
          boolean _status = mRemote.transact(Stub.TRANSACTION_sleepFinishAndGetMusicList, _data, _reply, 0);
          // readException consumes the header that writeNoException wrote. If the service side
          // instead wrote an exception there, this rethrows it in the caller, before any result is
          // read.
          _reply.readException();
          // The String is read only after the header, mirroring the service's write order.
          _result = _reply.readString();
        }
        finally {
          // Recycling in finally returns both Parcels to the pool even when transact or
          // readException throws. The result has already been copied into _result, so nothing
          // reads a recycled Parcel.
          _reply.recycle();
          _data.recycle();
        }
        // The return sits after finally so the value read inside try outlives the recycled reply.
        return _result;
      }
      @Override public void setSleepEnable(boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // true is written as 1 and false as 0, matching the 0 != readInt test in onTransact.
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setSleepEnable, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isBrainAnyPlay() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isBrainAnyPlay, _data, _reply, 0);
          _reply.readException();
          // Any non-zero int from the service counts as true.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isBrainSinglePlay() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isBrainSinglePlay, _data, _reply, 0);
          _reply.readException();
          // Same decoding as isBrainAnyPlay, under its own code.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void pauseAll() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments beyond the token. The call still blocks until the service's pauseAll
          // returns and the empty header arrives.
          boolean _status = mRemote.transact(Stub.TRANSACTION_pauseAll, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void humanPlayOrPause() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Argument-free two-way call.
          boolean _status = mRemote.transact(Stub.TRANSACTION_humanPlayOrPause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void brainPlayOrPause() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Argument-free two-way call on a separate code from humanPlayOrPause.
          boolean _status = mRemote.transact(Stub.TRANSACTION_brainPlayOrPause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Writes nine fields in exactly the order onTransact reads them. A new parameter has to go
       * into the interface declaration, this write sequence and the matching read sequence, all at
       * the same position.
       */
      @Override public void playSingleMusic(int id, int playerType, java.lang.String path, boolean defaultPlay, boolean isLastPlay, boolean isReadRaw, java.lang.String musicName, int func_type, java.lang.String secret) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          _data.writeInt(playerType);
          _data.writeString(path);
          // The three flags are written one after another as 1 or 0 ints, and nothing but position
          // marks which is which.
          _data.writeInt(((defaultPlay)?(1):(0)));
          _data.writeInt(((isLastPlay)?(1):(0)));
          _data.writeInt(((isReadRaw)?(1):(0)));
          _data.writeString(musicName);
          _data.writeInt(func_type);
          // The last field is a String. It may be null, which readString returns as null on the
          // service side.
          _data.writeString(secret);
          boolean _status = mRemote.transact(Stub.TRANSACTION_playSingleMusic, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Writes six fields: int, String, flag, String, int, String. This matches the
       * TRANSACTION_onlySinglePlay case.
       */
      @Override public void onlySinglePlay(int id, java.lang.String path, boolean isReadRaw, java.lang.String musicName, int func_type, java.lang.String secret) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          _data.writeString(path);
          _data.writeInt(((isReadRaw)?(1):(0)));
          _data.writeString(musicName);
          _data.writeInt(func_type);
          _data.writeString(secret);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onlySinglePlay, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Writes the three id, flag and volume triples in order, then isCollect. Floats go out with
       * writeFloat, matching readFloat on the other side.
       */
      @Override public void playMusicSet(int model1Id, boolean isPlay1, float volume1, int model2Id, boolean isPlay2, float volume2, int model3Id, boolean isPlay3, float volume3, boolean isCollect) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(model1Id);
          _data.writeInt(((isPlay1)?(1):(0)));
          _data.writeFloat(volume1);
          _data.writeInt(model2Id);
          _data.writeInt(((isPlay2)?(1):(0)));
          _data.writeFloat(volume2);
          _data.writeInt(model3Id);
          _data.writeInt(((isPlay3)?(1):(0)));
          _data.writeFloat(volume3);
          // isCollect is the tenth and last field; onTransact reads it into _arg9.
          _data.writeInt(((isCollect)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_playMusicSet, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void clearListId() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_clearListId, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * id goes first, then minute. This is the same order the service reads them.
       */
      @Override public void addToPlayList(int id, int minute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          _data.writeInt(minute);
          boolean _status = mRemote.transact(Stub.TRANSACTION_addToPlayList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One flag, written as 1 or 0.
       */
      @Override public void startPlayList(boolean defaultPlay) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((defaultPlay)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_startPlayList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Writes the int player selector, then the float volume.
       */
      @Override public void setVolumeAndControlPlay(int player, float volume) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          _data.writeFloat(volume);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setVolumeAndControlPlay, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Same payload as setVolumeAndControlPlay; only the code passed to transact differs.
       */
      @Override public void setVolume(int player, float volume) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          _data.writeFloat(volume);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setVolume, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Sends the int selector and reads a float reply after the header.
       */
      @Override public float getVolume(int player) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        float _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getVolume, _data, _reply, 0);
          _reply.readException();
          // readFloat must match the service's writeFloat; reading an int here would reinterpret
          // the same bits.
          _result = _reply.readFloat();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One int selector; void reply.
       */
      @Override public void play(int player) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          boolean _status = mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One int selector; void reply.
       */
      @Override public void pause(int player) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          boolean _status = mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One int selector out, a boolean read back as 0 != readInt.
       */
      @Override public boolean isPlay(int player) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isPlay, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One int selector out, one int read back.
       */
      @Override public int playingId(int player) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          boolean _status = mRemote.transact(Stub.TRANSACTION_playingId, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One int selector; void reply.
       */
      @Override public void singlePlayOrPause(int player) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          boolean _status = mRemote.transact(Stub.TRANSACTION_singlePlayOrPause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One String, which may be null.
       */
      @Override public void setHumanLoopType(java.lang.String loopType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(loopType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setHumanLoopType, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * The position goes out as an 8-byte long.
       */
      @Override public void humanSeek(long seekTo) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(seekTo);
          boolean _status = mRemote.transact(Stub.TRANSACTION_humanSeek, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void exitBrainListMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_exitBrainListMode, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One int position.
       */
      @Override public void setPlayListPosition(int position) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(position);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPlayListPosition, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * int id, then the flag as 1 or 0.
       */
      @Override public void playHumanMusic(int id, boolean isPlay) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          _data.writeInt(((isPlay)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_playHumanMusic, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One int minute.
       */
      @Override public void setTimer(int minute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(minute);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * No arguments; reads a long reply.
       */
      @Override public long getBrainTimerDuration() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getBrainTimerDuration, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; reads a long reply.
       */
      @Override public long getSingleCollectPlayListDuration() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSingleCollectPlayListDuration, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One long.
       */
      @Override public void setPlayListSingleTime(long time) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(time);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPlayListSingleTime, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * No arguments; reads an int reply.
       */
      @Override public int getCurrentHumanCategoryId() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentHumanCategoryId, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Writes the position as a long, matching readLong in the coaxSeekTo case.
       */
      @Override public void coaxSeekTo(long positon) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(positon);
          boolean _status = mRemote.transact(Stub.TRANSACTION_coaxSeekTo, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Boolean reply decoded from an int.
       */
      @Override public boolean coaxIsPlay() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_coaxIsPlay, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * String reply, possibly null.
       */
      @Override public java.lang.String getPlayingCoaxImgUrl() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayingCoaxImgUrl, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Writes ten fields in this order: musicUrl, starId, path, decryptionPath, secret, play as 1
       * or 0, imgUrl, func_type, starName, etag. All Strings go into the Parcel as given, and any
       * may be null.
       */
      @Override public void playCoax(java.lang.String musicUrl, int starId, java.lang.String path, java.lang.String decryptionPath, java.lang.String secret, boolean play, java.lang.String imgUrl, int func_type, java.lang.String starName, java.lang.String etag) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(musicUrl);
          _data.writeInt(starId);
          _data.writeString(path);
          _data.writeString(decryptionPath);
          _data.writeString(secret);
          _data.writeInt(((play)?(1):(0)));
          _data.writeString(imgUrl);
          _data.writeInt(func_type);
          _data.writeString(starName);
          _data.writeString(etag);
          boolean _status = mRemote.transact(Stub.TRANSACTION_playCoax, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Same ten writes in the same order as playCoax, but under TRANSACTION_addCoaxPlayList.
       */
      @Override public void addCoaxPlayList(java.lang.String musicUrl, int starId, java.lang.String path, java.lang.String decryptionPath, java.lang.String secret, boolean play, java.lang.String imgUrl, int func_type, java.lang.String starName, java.lang.String etag) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(musicUrl);
          _data.writeInt(starId);
          _data.writeString(path);
          _data.writeString(decryptionPath);
          _data.writeString(secret);
          _data.writeInt(((play)?(1):(0)));
          _data.writeString(imgUrl);
          _data.writeInt(func_type);
          _data.writeString(starName);
          _data.writeString(etag);
          boolean _status = mRemote.transact(Stub.TRANSACTION_addCoaxPlayList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void nextCoaxMusic() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_nextCoaxMusic, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void previousCoaxMusic() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_previousCoaxMusic, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void clearCoaxPlayList() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_clearCoaxPlayList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * No arguments; int reply.
       */
      @Override public int getPlayingCoaxId() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayingCoaxId, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Reads a long array that createLongArray allocates fresh from the reply. Changing it does
       * not affect the service's data, and a length of -1 yields null.
       */
      @Override public long[] getCoaxPlayPosition() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCoaxPlayPosition, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createLongArray();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Argument-free toggle call.
       */
      @Override public void coaxPlayOrPause() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_coaxPlayOrPause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Sends the wanted state as 1 or 0 instead of toggling.
       */
      @Override public void coaxPlayOrPause2(boolean play) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((play)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_coaxPlayOrPause2, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * long array reply with the same null and allocation rules as getCoaxPlayPosition.
       */
      @Override public long[] getCoaxTimerState() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCoaxTimerState, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createLongArray();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One int minute.
       */
      @Override public void setCoaxTimer(int minute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(minute);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setCoaxTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void toggleCoaxPlayMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_toggleCoaxPlayMode, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * No arguments; int reply.
       */
      @Override public int getCurrentCoaxPlayMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentCoaxPlayMode, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * playListId is written before position, the order onTransact reads them.
       */
      @Override public void onClickPlayListPosition(int playListId, int position) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(playListId);
          _data.writeInt(position);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onClickPlayListPosition, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void reloadPlayList() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_reloadPlayList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * No arguments; int reply.
       */
      @Override public int getBrainPlayListId() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getBrainPlayListId, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One int id.
       */
      @Override public void playCollectId(int id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_playCollectId, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * No arguments; long reply.
       */
      @Override public long getBrainTimerProgress() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getBrainTimerProgress, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One int minute.
       */
      @Override public void setTimerHuman(int minute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(minute);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setTimerHuman, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void resetHumanTimer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_resetHumanTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * No arguments; long reply.
       */
      @Override public long getHumanTimerDuration() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getHumanTimerDuration, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; long reply.
       */
      @Override public long getHumanTimerProgress() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getHumanTimerProgress, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; long reply.
       */
      @Override public long getHumanMusicDuration() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getHumanMusicDuration, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; long reply.
       */
      @Override public long getHumanMusicProgress() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getHumanMusicProgress, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; int reply.
       */
      @Override public int getFreePlayer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getFreePlayer, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Writes the int selector, then speed, then pitch, each float with writeFloat.
       */
      @Override public void setMusicSpeedAndPitch(int player, float speed, float pitch) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          _data.writeFloat(speed);
          _data.writeFloat(pitch);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMusicSpeedAndPitch, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One int out, a float read back.
       */
      @Override public float getMusicSpeed(int player) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        float _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMusicSpeed, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readFloat();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One int out, a float read back.
       */
      @Override public float getMusicPitch(int player) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        float _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(player);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMusicPitch, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readFloat();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; int reply.
       */
      @Override public int getPlayListPosition() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayListPosition, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; long reply.
       */
      @Override public long getPlayListMax() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayListMax, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; long reply.
       */
      @Override public long getPlayListProgress() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayListProgress, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void completeBrainTimer() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_completeBrainTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call. If the service process ends before writing the reply, transact
       * throws DeadObjectException here instead of returning.
       */
      @Override public void closeApp() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_closeApp, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One flag written as 1 or 0.
       */
      @Override public void setPresetReverbEnable(boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPresetReverbEnable, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One int level.
       */
      @Override public void setPresetReverbLevel(int level) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(level);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPresetReverbLevel, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Boolean reply decoded from an int.
       */
      @Override public boolean isPresetReverbEnable() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isPresetReverbEnable, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; int reply.
       */
      @Override public int getPresetReverbLevel() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPresetReverbLevel, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * The only payload after the token is the float x.
       */
      @Override public void set3DOrientation(float x) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeFloat(x);
          boolean _status = mRemote.transact(Stub.TRANSACTION_set3DOrientation, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Writes the flag as 1 or 0, then the int type.
       */
      @Override public void nextMusic(boolean next, int type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((next)?(1):(0)));
          _data.writeInt(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_nextMusic, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Boolean reply decoded from an int.
       */
      @Override public boolean isPlayListMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isPlayListMode, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Boolean reply decoded from an int.
       */
      @Override public boolean isPlayingHumanVoice() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isPlayingHumanVoice, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * String reply, possibly null.
       */
      @Override public java.lang.String getPlayingName() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayingName, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Boolean reply decoded from an int.
       */
      @Override public boolean isCollect() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCollect, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; long reply.
       */
      @Override public long getMusicStopTime() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMusicStopTime, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void justClearPlayList() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_justClearPlayList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call.
       */
      @Override public void commitPlayListEdit() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_commitPlayListEdit, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Boolean reply decoded from an int.
       */
      @Override public boolean isRadioPlay() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isRadioPlay, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Argument-free toggle call.
       */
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
      /**
       * No arguments; int reply.
       */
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
      /**
       * long array reply, created fresh by createLongArray, or null.
       */
      @Override public long[] getRadioProgress() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getRadioProgress, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createLongArray();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Argument-free two-way call.
       */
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
      /**
       * Argument-free two-way call.
       */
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
      /**
       * Argument-free two-way call.
       */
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
      /**
       * Writes the int id, then seven Strings in declaration order. The service reads them into
       * _arg1 to _arg7 by position alone.
       */
      @Override public void addRadioPlayList(int id, java.lang.String path, java.lang.String name, java.lang.String imgUrl, java.lang.String realpath, java.lang.String decryptionPath, java.lang.String secret, java.lang.String etag) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          _data.writeString(path);
          _data.writeString(name);
          _data.writeString(imgUrl);
          _data.writeString(realpath);
          _data.writeString(decryptionPath);
          _data.writeString(secret);
          _data.writeString(etag);
          boolean _status = mRemote.transact(Stub.TRANSACTION_addRadioPlayList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Argument-free two-way call.
       */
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
      /**
       * Argument-free two-way call.
       */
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
      /**
       * Writes progress as an int, matching readInt in the radioSeekTo case. A long would not fit
       * this slot.
       */
      @Override public void radioSeekTo(int progress) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(progress);
          boolean _status = mRemote.transact(Stub.TRANSACTION_radioSeekTo, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One int minute.
       */
      @Override public void setRadioTimer(int minute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(minute);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setRadioTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * long array reply, or null.
       */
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
      /**
       * Argument-free two-way call.
       */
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
      /**
       * No arguments; int reply.
       */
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
      /**
       * No arguments; int reply.
       */
      @Override public int getPlayingMusicType() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayingMusicType, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * String reply, possibly null.
       */
      @Override public java.lang.String getPlayingRadioImgUrl() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayingRadioImgUrl, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One flag written as 1 or 0.
       */
      @Override public void brainPlayListNextOrPrevious(boolean next) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((next)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_brainPlayListNextOrPrevious, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * long array reply, or null when the service returned null.
       */
      @Override public long[] getBrainPlayListTimerProgress() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getBrainPlayListTimerProgress, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createLongArray();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * No arguments; int reply.
       */
      @Override public int getBrainPlayListSize() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getBrainPlayListSize, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One int minute; the last method in the table, sent under the highest code.
       */
      @Override public void reloadBrainPlayListTimer(int minute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(minute);
          boolean _status = mRemote.transact(Stub.TRANSACTION_reloadBrainPlayListTimer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * IBinder.FIRST_CALL_TRANSACTION is 1, so this first method is code 1 and the numbering runs
     * up to 101 for reloadBrainPlayListTimer. Proxy and onTransact both look codes up here.
     * Inserting a method in the middle renumbers everything after it, which breaks a client and a
     * service built from different copies.
     */
    static final int TRANSACTION_sleepFinishAndGetMusicList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_setSleepEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_isBrainAnyPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_isBrainSinglePlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_pauseAll = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_humanPlayOrPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_brainPlayOrPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    /**
     * For example, playSingleMusic is FIRST_CALL_TRANSACTION + 7, which is code 8 on the wire.
     */
    static final int TRANSACTION_playSingleMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_onlySinglePlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_playMusicSet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_clearListId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_addToPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_startPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    /**
     * setVolumeAndControlPlay and setVolume have identical payloads, so their codes are the only
     * thing that keeps the two calls apart.
     */
    static final int TRANSACTION_setVolumeAndControlPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_setVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_play = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_isPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_playingId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_singlePlayOrPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_setHumanLoopType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_humanSeek = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_exitBrainListMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_setPlayListPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_playHumanMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_setTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_getBrainTimerDuration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_getSingleCollectPlayListDuration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_setPlayListSingleTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_getCurrentHumanCategoryId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_coaxSeekTo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_coaxIsPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_getPlayingCoaxImgUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    /**
     * playCoax and addCoaxPlayList sit next to each other at offsets 34 and 35 and share one
     * payload layout.
     */
    static final int TRANSACTION_playCoax = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_addCoaxPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_nextCoaxMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_previousCoaxMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_clearCoaxPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_getPlayingCoaxId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_getCoaxPlayPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
    static final int TRANSACTION_coaxPlayOrPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
    static final int TRANSACTION_coaxPlayOrPause2 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
    static final int TRANSACTION_getCoaxTimerState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
    static final int TRANSACTION_setCoaxTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
    static final int TRANSACTION_toggleCoaxPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
    static final int TRANSACTION_getCurrentCoaxPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
    static final int TRANSACTION_onClickPlayListPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
    static final int TRANSACTION_reloadPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 48);
    /**
     * Codes are plain ints with no gaps from 0 to 100 above FIRST_CALL_TRANSACTION, so each offset
     * belongs to exactly one method.
     */
    static final int TRANSACTION_getBrainPlayListId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 49);
    static final int TRANSACTION_playCollectId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 50);
    static final int TRANSACTION_getBrainTimerProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 51);
    static final int TRANSACTION_setTimerHuman = (android.os.IBinder.FIRST_CALL_TRANSACTION + 52);
    static final int TRANSACTION_resetHumanTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 53);
    static final int TRANSACTION_getHumanTimerDuration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 54);
    static final int TRANSACTION_getHumanTimerProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 55);
    static final int TRANSACTION_getHumanMusicDuration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 56);
    static final int TRANSACTION_getHumanMusicProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 57);
    static final int TRANSACTION_getFreePlayer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 58);
    static final int TRANSACTION_setMusicSpeedAndPitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 59);
    static final int TRANSACTION_getMusicSpeed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 60);
    static final int TRANSACTION_getMusicPitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 61);
    static final int TRANSACTION_getPlayListPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 62);
    static final int TRANSACTION_getPlayListMax = (android.os.IBinder.FIRST_CALL_TRANSACTION + 63);
    static final int TRANSACTION_getPlayListProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 64);
    static final int TRANSACTION_completeBrainTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 65);
    static final int TRANSACTION_closeApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 66);
    static final int TRANSACTION_setPresetReverbEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 67);
    static final int TRANSACTION_setPresetReverbLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 68);
    static final int TRANSACTION_isPresetReverbEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 69);
    static final int TRANSACTION_getPresetReverbLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 70);
    static final int TRANSACTION_set3DOrientation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 71);
    /**
     * nextMusic is offset 72, so its wire code is 73.
     */
    static final int TRANSACTION_nextMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 72);
    static final int TRANSACTION_isPlayListMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 73);
    static final int TRANSACTION_isPlayingHumanVoice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 74);
    static final int TRANSACTION_getPlayingName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 75);
    static final int TRANSACTION_isCollect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 76);
    static final int TRANSACTION_getMusicStopTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 77);
    static final int TRANSACTION_justClearPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 78);
    static final int TRANSACTION_commitPlayListEdit = (android.os.IBinder.FIRST_CALL_TRANSACTION + 79);
    static final int TRANSACTION_isRadioPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 80);
    static final int TRANSACTION_radioPlayOrPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 81);
    static final int TRANSACTION_getRadioPlayingId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 82);
    static final int TRANSACTION_getRadioProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 83);
    static final int TRANSACTION_nextRadioMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 84);
    static final int TRANSACTION_previousRadioMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 85);
    static final int TRANSACTION_clearRadioPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 86);
    /**
     * addRadioPlayList is offset 87, so its wire code is 88.
     */
    static final int TRANSACTION_addRadioPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 87);
    static final int TRANSACTION_radioPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 88);
    static final int TRANSACTION_radioPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 89);
    static final int TRANSACTION_radioSeekTo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 90);
    static final int TRANSACTION_setRadioTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 91);
    static final int TRANSACTION_getRadioCurrentTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 92);
    static final int TRANSACTION_toggleRadioPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 93);
    static final int TRANSACTION_getCurrentRadioPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 94);
    static final int TRANSACTION_getPlayingMusicType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 95);
    static final int TRANSACTION_getPlayingRadioImgUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 96);
    static final int TRANSACTION_brainPlayListNextOrPrevious = (android.os.IBinder.FIRST_CALL_TRANSACTION + 97);
    static final int TRANSACTION_getBrainPlayListTimerProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 98);
    static final int TRANSACTION_getBrainPlayListSize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 99);
    /**
     * The highest offset, 100, gives code 101.
     */
    static final int TRANSACTION_reloadBrainPlayListTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 100);
  }
  /**
   * Each method below throws RemoteException only on the Proxy path. There it comes from transact
   * or from an exception the service wrote into the reply. Same-process calls reach the
   * implementation directly.
   */
  public java.lang.String sleepFinishAndGetMusicList() throws android.os.RemoteException;
  public void setSleepEnable(boolean enable) throws android.os.RemoteException;
  public boolean isBrainAnyPlay() throws android.os.RemoteException;
  public boolean isBrainSinglePlay() throws android.os.RemoteException;
  public void pauseAll() throws android.os.RemoteException;
  public void humanPlayOrPause() throws android.os.RemoteException;
  public void brainPlayOrPause() throws android.os.RemoteException;
  /**
   * Nine parameters whose order is also the wire order. Reordering them here requires the same
   * change in both Proxy and onTransact.
   */
  public void playSingleMusic(int id, int playerType, java.lang.String path, boolean defaultPlay, boolean isLastPlay, boolean isReadRaw, java.lang.String musicName, int func_type, java.lang.String secret) throws android.os.RemoteException;
  public void onlySinglePlay(int id, java.lang.String path, boolean isReadRaw, java.lang.String musicName, int func_type, java.lang.String secret) throws android.os.RemoteException;
  /**
   * Ten parameters, of which the three float volumes travel as 4-byte floats.
   */
  public void playMusicSet(int model1Id, boolean isPlay1, float volume1, int model2Id, boolean isPlay2, float volume2, int model3Id, boolean isPlay3, float volume3, boolean isCollect) throws android.os.RemoteException;
  public void clearListId() throws android.os.RemoteException;
  /**
   * id and minute are both ints, so argument order at call sites is not checked by the compiler
   * beyond count and type.
   */
  public void addToPlayList(int id, int minute) throws android.os.RemoteException;
  public void startPlayList(boolean defaultPlay) throws android.os.RemoteException;
  public void setVolumeAndControlPlay(int player, float volume) throws android.os.RemoteException;
  public void setVolume(int player, float volume) throws android.os.RemoteException;
  public float getVolume(int player) throws android.os.RemoteException;
  public void play(int player) throws android.os.RemoteException;
  public void pause(int player) throws android.os.RemoteException;
  /**
   * Returns a boolean decoded from an int on the Proxy path.
   */
  public boolean isPlay(int player) throws android.os.RemoteException;
  public int playingId(int player) throws android.os.RemoteException;
  public void singlePlayOrPause(int player) throws android.os.RemoteException;
  public void setHumanLoopType(java.lang.String loopType) throws android.os.RemoteException;
  /**
   * Takes a long, unlike radioSeekTo, which takes an int.
   */
  public void humanSeek(long seekTo) throws android.os.RemoteException;
  public void exitBrainListMode() throws android.os.RemoteException;
  public void setPlayListPosition(int position) throws android.os.RemoteException;
  public void playHumanMusic(int id, boolean isPlay) throws android.os.RemoteException;
  public void setTimer(int minute) throws android.os.RemoteException;
  public long getBrainTimerDuration() throws android.os.RemoteException;
  public long getSingleCollectPlayListDuration() throws android.os.RemoteException;
  public void setPlayListSingleTime(long time) throws android.os.RemoteException;
  public int getCurrentHumanCategoryId() throws android.os.RemoteException;
  public void coaxSeekTo(long positon) throws android.os.RemoteException;
  public boolean coaxIsPlay() throws android.os.RemoteException;
  public java.lang.String getPlayingCoaxImgUrl() throws android.os.RemoteException;
  /**
   * Ten parameters; addCoaxPlayList below has the identical list.
   */
  public void playCoax(java.lang.String musicUrl, int starId, java.lang.String path, java.lang.String decryptionPath, java.lang.String secret, boolean play, java.lang.String imgUrl, int func_type, java.lang.String starName, java.lang.String etag) throws android.os.RemoteException;
  public void addCoaxPlayList(java.lang.String musicUrl, int starId, java.lang.String path, java.lang.String decryptionPath, java.lang.String secret, boolean play, java.lang.String imgUrl, int func_type, java.lang.String starName, java.lang.String etag) throws android.os.RemoteException;
  public void nextCoaxMusic() throws android.os.RemoteException;
  public void previousCoaxMusic() throws android.os.RemoteException;
  public void clearCoaxPlayList() throws android.os.RemoteException;
  public int getPlayingCoaxId() throws android.os.RemoteException;
  /**
   * On the Proxy path the array is a new copy and may be null. In the same process it is the
   * implementation's own returned object.
   */
  public long[] getCoaxPlayPosition() throws android.os.RemoteException;
  public void coaxPlayOrPause() throws android.os.RemoteException;
  public void coaxPlayOrPause2(boolean play) throws android.os.RemoteException;
  public long[] getCoaxTimerState() throws android.os.RemoteException;
  public void setCoaxTimer(int minute) throws android.os.RemoteException;
  public void toggleCoaxPlayMode() throws android.os.RemoteException;
  public int getCurrentCoaxPlayMode() throws android.os.RemoteException;
  public void onClickPlayListPosition(int playListId, int position) throws android.os.RemoteException;
  public void reloadPlayList() throws android.os.RemoteException;
  public int getBrainPlayListId() throws android.os.RemoteException;
  public void playCollectId(int id) throws android.os.RemoteException;
  public long getBrainTimerProgress() throws android.os.RemoteException;
  public void setTimerHuman(int minute) throws android.os.RemoteException;
  public void resetHumanTimer() throws android.os.RemoteException;
  public long getHumanTimerDuration() throws android.os.RemoteException;
  public long getHumanTimerProgress() throws android.os.RemoteException;
  public long getHumanMusicDuration() throws android.os.RemoteException;
  public long getHumanMusicProgress() throws android.os.RemoteException;
  public int getFreePlayer() throws android.os.RemoteException;
  /**
   * speed and pitch are both floats, so callers must keep their order; the types alone do not
   * catch a swap.
   */
  public void setMusicSpeedAndPitch(int player, float speed, float pitch) throws android.os.RemoteException;
  public float getMusicSpeed(int player) throws android.os.RemoteException;
  public float getMusicPitch(int player) throws android.os.RemoteException;
  public int getPlayListPosition() throws android.os.RemoteException;
  public long getPlayListMax() throws android.os.RemoteException;
  public long getPlayListProgress() throws android.os.RemoteException;
  public void completeBrainTimer() throws android.os.RemoteException;
  /**
   * Void on both paths; over Binder it returns only after the service replies.
   */
  public void closeApp() throws android.os.RemoteException;
  public void setPresetReverbEnable(boolean enable) throws android.os.RemoteException;
  public void setPresetReverbLevel(int level) throws android.os.RemoteException;
  public boolean isPresetReverbEnable() throws android.os.RemoteException;
  public int getPresetReverbLevel() throws android.os.RemoteException;
  public void set3DOrientation(float x) throws android.os.RemoteException;
  /**
   * next is a boolean sent as an int, followed by the int type.
   */
  public void nextMusic(boolean next, int type) throws android.os.RemoteException;
  public boolean isPlayListMode() throws android.os.RemoteException;
  public boolean isPlayingHumanVoice() throws android.os.RemoteException;
  public java.lang.String getPlayingName() throws android.os.RemoteException;
  public boolean isCollect() throws android.os.RemoteException;
  public long getMusicStopTime() throws android.os.RemoteException;
  public void justClearPlayList() throws android.os.RemoteException;
  public void commitPlayListEdit() throws android.os.RemoteException;
  public boolean isRadioPlay() throws android.os.RemoteException;
  public void radioPlayOrPause() throws android.os.RemoteException;
  public int getRadioPlayingId() throws android.os.RemoteException;
  /**
   * long array, possibly null, with a length set by the implementation.
   */
  public long[] getRadioProgress() throws android.os.RemoteException;
  public void nextRadioMusic() throws android.os.RemoteException;
  public void previousRadioMusic() throws android.os.RemoteException;
  public void clearRadioPlayList() throws android.os.RemoteException;
  /**
   * One int and seven Strings whose order is the wire order; any of the Strings may be null.
   */
  public void addRadioPlayList(int id, java.lang.String path, java.lang.String name, java.lang.String imgUrl, java.lang.String realpath, java.lang.String decryptionPath, java.lang.String secret, java.lang.String etag) throws android.os.RemoteException;
  public void radioPause() throws android.os.RemoteException;
  public void radioPlay() throws android.os.RemoteException;
  /**
   * int progress, so values above 2147483647 cannot be expressed.
   */
  public void radioSeekTo(int progress) throws android.os.RemoteException;
  public void setRadioTimer(int minute) throws android.os.RemoteException;
  /**
   * long array, possibly null.
   */
  public long[] getRadioCurrentTime() throws android.os.RemoteException;
  public void toggleRadioPlayMode() throws android.os.RemoteException;
  public int getCurrentRadioPlayMode() throws android.os.RemoteException;
  public int getPlayingMusicType() throws android.os.RemoteException;
  public java.lang.String getPlayingRadioImgUrl() throws android.os.RemoteException;
  public void brainPlayListNextOrPrevious(boolean next) throws android.os.RemoteException;
  /**
   * long array, possibly null.
   */
  public long[] getBrainPlayListTimerProgress() throws android.os.RemoteException;
  public int getBrainPlayListSize() throws android.os.RemoteException;
  /**
   * The last declared method; its code is the highest constant above.
   */
  public void reloadBrainPlayListTimer(int minute) throws android.os.RemoteException;
}
