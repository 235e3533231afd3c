package com.ixlanex.brainmusic.service;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.ext.gvr.GvrAudioProcessor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.MusicBrainPlayModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;

import io.realm.Realm;

import rx.Observer;

public class MusicPlusBrainService extends Service {
    MusicBrainPlayModel model1,model2,model3;
    private SimpleExoPlayer player,player2,player3;
    private GvrAudioProcessor gvrAudioProcessor1,gvrAudioProcessor2,gvrAudioProcessor3;

    private PlayerTimer playerTimer;
    private long musicTimerProgress,playListPositionBaseTime;

    private Handler handler;
    private MediaSessionCompat session;
    private ComponentName mComponentName;
    private int playType;
    private AudioManager am ;
    private AudioManager.OnAudioFocusChangeListener afChangeListener ;
    int lastAudioFoucs;
    boolean lastFocusIsPlay,lastFocusIsPlay2,lastFocusIsPlay3,lastFocusIsPlay4,lastFocusIsPlay5,lastFocusIsPlay6;

    private float volume = 1f,volume2  = 1f,volume3 = 1f;

    long[] mHits = new long[3];
    private boolean isClickHeadestHook = false;
    private boolean isPlayingHumanVoice = false;
    boolean   isLastPlay1 = true;
    boolean    isLastPlay2 = true;
    boolean    isLastPlay3 = true;

    private Realm realm = Realm.getDefaultInstance();

    private boolean  isPlayingRadio = false;

    private boolean  isPlayingCoax = false;


    private void initPlayer1(){
        TrackSelector trackSelector = new DefaultTrackSelector();
        LoadControl loadControl = new DefaultLoadControl();

        RenderersFactory renderersFactory = new DefaultRenderersFactory(this) {
            @Override
            protected AudioProcessor[] buildAudioProcessors() {
                // The GVR processor is used only on API 19 and up. Below that, gvrAudioProcessor1
                // stays null, so any use of it must null-check.
                if (Build.VERSION.SDK_INT >= 19) {
                    // The field is assigned only when this factory builds its audio processors, so
                    // it is set during newSimpleInstance below.
                    gvrAudioProcessor1 = new GvrAudioProcessor();
                    return new AudioProcessor[]{
                            gvrAudioProcessor1,
                    };
                } else {
                    return super.buildAudioProcessors();
                }

            }
        };
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory,trackSelector,loadControl);
        // The stored volume is reapplied so a rebuilt player keeps the last level.
        player.setVolume(volume);

    }

    public void initAudioManager(){
        am = (AudioManager)getSystemService(AUDIO_SERVICE);
        mComponentName = new ComponentName(getPackageName(), MediaButtonIntentReceiver.class.getName());
        afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    //永久性丧失焦点
                    System.out.println("AUDIOFOCUS_LOSS");

                    // The snapshot must be taken before the pause calls below. Otherwise every
                    // flag reads false and nothing resumes on AUDIOFOCUS_GAIN.
                    lastFocusIsPlay = isPlay();
                    lastFocusIsPlay2 = isPlay2();
                    lastFocusIsPlay3 = isPlay3();
                    lastFocusIsPlay4 = isPlay4();
                    lastFocusIsPlay5 = isPlayRadio();
                    lastFocusIsPlay6 = isPlayCoax();
                    pause();
                    pause2();
                    pause3();
                    pause4();
                    pauseRadio();
                    pauseCoax();
                    lastAudioFoucs = focusChange;

                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    //短暂性丧失焦点，在收到AUDIOFOCUS_GAIN回调 前不会再收到新的回调
                    System.out.println("AUDIOFOCUS_LOSS_TRANSIENT");
                    lastFocusIsPlay = isPlay();
                    lastFocusIsPlay2 = isPlay2();
                    lastFocusIsPlay3 = isPlay3();
                    lastFocusIsPlay4 = isPlay4();
                    lastFocusIsPlay5 = isPlayRadio();
                    lastFocusIsPlay6 = isPlayCoax();
                    pause();
                    pause2();
                    pause3();
                    pause4();
                    pauseRadio();
                    pauseCoax();
                    lastAudioFoucs = focusChange;

                }  else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    //短暂性丧失焦点，但是可以安静的播放，这里同样暂停全部播放
                    System.out.println("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    // Ducking is treated like a transient loss, so everything is paused. Unlike
                    // the two loss branches, lastAudioFoucs is not updated here.
                    lastFocusIsPlay = isPlay();
                    lastFocusIsPlay2 = isPlay2();
                    lastFocusIsPlay3 = isPlay3();
                    lastFocusIsPlay4 = isPlay4();
                    lastFocusIsPlay5 = isPlayRadio();
                    lastFocusIsPlay6 = isPlayCoax();
                    pause();
                    pause2();
                    pause3();
                    pause4();
                    pauseRadio();
                    pauseCoax();
                }  else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    System.out.println("AUDIOFOCUS_GAIN");
                    //重新获得焦点时，只在定时未结束的情况下恢复之前的播放
                    if (musicTimerProgress == -2 || (playerTimer != null && playerTimer.isRunning() &&
                            musicTimerProgress!= -1)){
                        // Each source is restored independently from its own snapshot flag.
                        // Several may resume together.
                        if (lastFocusIsPlay){
                            play();
                        }    if (lastFocusIsPlay2){
                            play2();
                        }
                        if (lastFocusIsPlay3){
                            play3();
                        }    if (lastFocusIsPlay4){
                            play4();
                        }
                        if (lastFocusIsPlay5){
                            playRadio();
                        }
                        if (lastFocusIsPlay6){
                            playCoax();
                        }

                    }

                }
            }
        };

        int result = am.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        // Media button handling is registered only when focus is granted. On a denied request, no
        // key events reach this service.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        {

            // API 21 and up route buttons through a MediaSession. Older versions use the legacy
            // receiver component.
            if (Build.VERSION.SDK_INT >= 21){
                setMediaButtonEvent();
            }else {
                am.registerMediaButtonEventReceiver(mComponentName);
            }
        }
    }

    /**
     * 点击了mediaBtn播放键，耳机线控键时按单击、双击、三连击区分
     */
    private void mediaButtonPlay(){
        if(!isClickHeadestHook){
            playType = 1;
            // A play/pause key cannot multi-click, so the toggle runs at once as a single click.
            handler.removeCallbacks(runnableToggle);
            handler.postDelayed(runnableToggle,0);
        }else {
            //记录最近三次点击的时间，用于判断连击
            System.arraycopy(mHits,1,mHits,0,mHits.length-1);
            long currentMillis = SystemClock.uptimeMillis();
            mHits[mHits.length-1] = currentMillis;

            // Presses are kept in a sliding window of the last three uptimes. For example, presses
            // at 1000, 1300 and 1600 ms give 1600 - 1000 = 600 < 800, so the result is a triple
            // click. Presses at 1000 and 1600 alone give a double click.
            if(currentMillis-mHits[0]<800){
                //三连击
                playType = 3;
            }else if( currentMillis-mHits[1]<800){
                //双击
                playType = 2;
            }else {
                playType = 1;
            }
            // Each headset-hook press cancels the pending toggle and reschedules it 800 ms later.
            // Only the last press in a burst runs runnableToggle, with the highest playType
            // reached.
            handler.removeCallbacks(runnableToggle);
            handler.postDelayed(runnableToggle,800);
        }


    }

    /**
     * 点击了mediaBtn上键，切换下一首
     */
    private void mediaButtonUp(){
        handleCommandIntent(new Intent().setAction("com.ixlanex.brainmusic.ACTION.PLAY_NEXT"));
    }

    /**
     * 点击了mediaBtn下键，切换上一首
     */
    private void mediaButtonDown(){
        handleCommandIntent(new Intent().setAction("com.ixlanex.brainmusic.ACTION.PLAY_LAST"));
    }

    @TargetApi(21)
    private void setMediaButtonEvent() {
        session = new MediaSessionCompat(this, "tag");
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
        session.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onCommand(String command, Bundle extras, ResultReceiver cb) {
                super.onCommand(command, extras, cb);

            }

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                if (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
                    KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    // 有可能为空，触发事件非单个左右键，如多媒体键盘等
                    if(event != null){
                        int keycode = event.getKeyCode();
                        switch( keycode )
                        {
                            case KeyEvent.KEYCODE_HEADSETHOOK:// 按下键
                                // This flag must be set before super.onMediaButtonEvent below.
                                // That call dispatches to onPlay/onPause, which read it in
                                // mediaButtonPlay to choose the click-counting path.
                                isClickHeadestHook = true;
                                break;
                            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                isClickHeadestHook = false;
                                break;
                            default:
                                break;

                        }
                    }

                }

                // Passing the event to super is what triggers onPlay/onPause/onSkip*. Returning
                // early here would drop every media button.
                return super.onMediaButtonEvent(mediaButtonEvent);
            }

            @Override
            public void onPlay() {
                super.onPlay();
                // Both onPlay and onPause go through the same toggle path. The session's own state
                // does not decide play versus pause.
                mediaButtonPlay();

            }

            @Override
            public void onPause() {
                super.onPause();
                // This deliberately matches onPlay, so either callback toggles.
                mediaButtonPlay();
            }

            @Override
            public void onSkipToNext() {
                super.onSkipToNext();
                mediaButtonUp();
            }

            @Override
            public void onSkipToPrevious() {
                super.onSkipToPrevious();
                mediaButtonDown();
            }
        });

        // Advertising ACTION_PLAY_PAUSE with a paused state lets the session receive play/pause
        // key events.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .setState(PlaybackStateCompat.STATE_PAUSED, 0, 0, 0)
                .build();

        session.setPlaybackState(state);
        //变成活动状态，处于活动状态才有效
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                | MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
        // The session only receives media buttons while active.
        session.setActive(true);

    }

    @TargetApi(21)
    private void unRegisterMediaButton(){
        // Both operands are null checks, so evaluating both is harmless. The method returns if
        // either is missing.
        if (am==null|mComponentName==null) return ;
        am.unregisterMediaButtonEventReceiver(mComponentName);
        // The session exists only if setMediaButtonEvent ran, which happens on API 21 and up after
        // focus was granted.
        if (session != null){
            session.setCallback(null);
            session.setActive(false);
            session.release();
        }
    }

    private void initPlayer2(){
        TrackSelector trackSelector = new DefaultTrackSelector();
        LoadControl loadControl = new DefaultLoadControl();

        RenderersFactory renderersFactory = new DefaultRenderersFactory(this) {
            @Override
            protected AudioProcessor[] buildAudioProcessors() {
                if (Build.VERSION.SDK_INT >= 19) {
                    gvrAudioProcessor2 = new GvrAudioProcessor();
                    return new AudioProcessor[]{
                            gvrAudioProcessor2,
                    };
                } else {
                    return super.buildAudioProcessors();
                }

            }
        };
        player2 = ExoPlayerFactory.newSimpleInstance(renderersFactory,trackSelector,loadControl);
        player2.setVolume(volume2);

    }

    private void initPlayer3(){
        TrackSelector trackSelector = new DefaultTrackSelector();
        LoadControl loadControl = new DefaultLoadControl();

        RenderersFactory renderersFactory = new DefaultRenderersFactory(this) {
            @Override
            protected AudioProcessor[] buildAudioProcessors() {
                if (Build.VERSION.SDK_INT >= 19) {
                    gvrAudioProcessor3 = new GvrAudioProcessor();
                    return new AudioProcessor[]{
                            gvrAudioProcessor3,
                    };
                } else {
                    return super.buildAudioProcessors();
                }

            }
        };
        player3 = ExoPlayerFactory.newSimpleInstance(renderersFactory,trackSelector,loadControl);
        player3.setVolume(volume3);

    }
    //播放声音，playerType : 播放器类型 path ： 声音路径 defaultPlay： 是否播放
    private void playSingleMusic(final int id,final int playerType, String path, boolean defaultPlay,boolean isLastPlay, boolean isReadRaw, String musicName, final int func_type, String secret){

        // Snapshots are cleared so a later AUDIOFOCUS_GAIN cannot resume sources that were playing
        // before this new selection.
        lastFocusIsPlay = false;
        lastFocusIsPlay2 = false;
        lastFocusIsPlay3 = false;
        lastFocusIsPlay4 = false;
        lastFocusIsPlay5 = false;
        lastFocusIsPlay6 = false;

        isPlayingHumanVoice = false;
        isPlayingRadio = false;
        isPlayingCoax = false;

        // Other background sources run by AlarmService are paused when a track starts here.
        MusicPlusBrainService.this.startService(new Intent(MusicPlusBrainService.this,AlarmService.class)
                .setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));

        Utils.delayLoad(0, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Long aLong) {
                // Defaults apply when no record matches id: normal speed and no pitch shift.
                float speed = 1,pitch = 0;
                if(realm.where(MusicPlusBrainListModel.class).equalTo("id",id).findAll().size()>0){
                    speed = realm.where(MusicPlusBrainListModel.class).equalTo("id",id).findFirst().getSpeed();
                    pitch = realm.where(MusicPlusBrainListModel.class).equalTo("id",id).findFirst().getPitch();
                }
                try {
                    // Pitch is honoured only for VIP members. If the member lookup throws, pitch
                    // is forced to 0 as well.
                    if (!BaseApplicationLike.getInstance().getMember().isVip()){
                        pitch = 0;
                    }
                } catch (Exception e) {
                    pitch = 0;
                }
                // Only slots 1 to 3 are handled. Any other playerType applies no speed or pitch.
                switch (playerType){
                    case 1:
                        System.out.println("setMusicSpeed1:"+speed);
                        MusicPlusBrainService.this.setMusicSpeedAndPitch(1,speed, pitch);
                        break;
                    case 2:
                        System.out.println("setMusicSpeed2:"+speed);
                        MusicPlusBrainService.this.setMusicSpeedAndPitch(2,speed, pitch);
                        break;
                    case 3:
                        System.out.println("setMusicSpeed3:"+speed);
                        MusicPlusBrainService.this.setMusicSpeedAndPitch(3,speed, pitch);
                        break;
                }
            }
        });

        MusicBrainPlayModel model = new MusicBrainPlayModel(id,playerType,path,defaultPlay,isLastPlay,isReadRaw,musicName,func_type);
        // This assigns the model and starts the track on the matching player. Any other playerType
        // leaves all players untouched but still schedules history and play count below.
        switch (playerType){
            case 1:
                this.model1 = model;
                this.isLastPlay1 = model.isLastPlay();
                if (model.isReadRaw()){
                    ExoPlayerUtils.playAssetsLoop(this,player,model.getPath(),model.isDefaultPlay());
                }else{
                    ExoPlayerUtils.playFileLoop(this,player,model.getPath(),model.isDefaultPlay(),secret);

                }
                // Starting a mix slot always pauses player 4, the radio and the coax source, so
                // they never overlap with the mix.
                pause4();
                pauseRadio();
                pauseCoax();
                break;
            case 2:
                this.model2 = model;
                this.isLastPlay2 = model.isLastPlay();
                if (model.isReadRaw()){
                    ExoPlayerUtils.playAssetsLoop(this,player2,model.getPath(),model.isDefaultPlay());
                }else{
                    ExoPlayerUtils.playFileLoop(this,player2,model.getPath(),model.isDefaultPlay(),secret);
                }
                pause4();
                pauseRadio();
                pauseCoax();
                break;
            case 3:
                this.model3 = model;
                this.isLastPlay3 = model.isLastPlay();
                if (model.isReadRaw()){
                    ExoPlayerUtils.playAssetsLoop(this,player3,model.getPath(),model.isDefaultPlay());
                }else{
                    ExoPlayerUtils.playFileLoop(this,player3,model.getPath(),model.isDefaultPlay(),secret);
                }
                pause4();
                pauseRadio();
                pauseCoax();
                break;
        }
        // The history update is debounced. Rapid track changes within 5 s record only the last
        // one.
        handler.removeCallbacks( runnableUpdatePlayHistory);
        handler.postDelayed(runnableUpdatePlayHistory, 5000);
        //增加播放热度
        try {
            // A failure to raise the play count is logged and does not stop playback.
            updatePlayCount(model.getId(), model.getFunc_type());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the player has been set up for the new track.
        checkPause();

    }

    private void playMusicSet(int model1Id,boolean isPlay1, float volume1, int model2Id,boolean isPlay2, float volume2, int model3Id,boolean isPlay3, float volume3){
        // When no separate isLastPlay is given, each slot's isPlay value is reused as its
        // isLastPlay.
        playMusicSet( model1Id, isPlay1,isPlay1, volume1, model2Id, isPlay2,isPlay2, volume2, model3Id, isPlay3,isPlay3, volume3);
    }

    private void playMusicSet(final int model1Id, final boolean isPlay1, final boolean isLastPlay1, final float volume1, final int model2Id, final boolean isPlay2, final boolean isLastPlay2, final float volume2, final int model3Id, final boolean isPlay3, final boolean isLastPlay3, final float volume3 ){
        Utils.delayLoad(0, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // A slot whose id has no MusicPlusBrainListModel record is skipped. Its player
                // keeps whatever it had, and its volume is not changed.
                if(realm.where(MusicPlusBrainListModel.class).equalTo("id",model1Id).findAll().size()>0){
                    MusicPlusBrainListModel model1 = realm.where(MusicPlusBrainListModel.class).equalTo("id",model1Id).findFirst();
                    playSingleMusic(model1Id,1,model1.getRealPath(),isPlay1,isLastPlay1,model1.isReadRaw(),model1.getMusicdesc(),model1.getFunc_type(),model1.getSecretTrue());
                    // Volume is set after playSingleMusic has loaded the track into player 1.
                    setVolume(volume1);
                    System.out.println("Set setPlayer1");

                }
                if(realm.where(MusicPlusBrainListModel.class).equalTo("id",model2Id).findAll().size()>0){
                    MusicPlusBrainListModel model2 = realm.where(MusicPlusBrainListModel.class).equalTo("id",model2Id).findFirst();
                    playSingleMusic(model2Id,2,model2.getRealPath(),isPlay2,isLastPlay2,model2.isReadRaw(),model2.getMusicdesc(),model2.getFunc_type(),model2.getSecretTrue());
                    setVolume2(volume2);
                    System.out.println("Set setPlayer2");
                }
                System.out.println("Before Set setPlayer3");
                if(realm.where(MusicPlusBrainListModel.class).equalTo("id",model3Id).findAll().size()>0){
                    MusicPlusBrainListModel model3 = realm.where(MusicPlusBrainListModel.class).equalTo("id",model3Id).findFirst();
                    playSingleMusic(model3Id,3,model3.getRealPath(),isPlay3,isLastPlay3,model3.isReadRaw(),model3.getMusicdesc(),model3.getFunc_type(),model3.getSecretTrue());
                    setVolume3(volume3);
                    System.out.println("Set setPlayer3");
                }
                // This is recomputed only after all three slots have been set up.
                playListPositionBaseTime = getPlayListPositionBaseTime();

            }
        });
    }

}
