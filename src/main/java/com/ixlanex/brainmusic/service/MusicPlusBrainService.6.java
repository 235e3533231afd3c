package com.ixlanex.brainmusic.service;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.priteza.fenroren.library.base.RxBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.OSUtils;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.HumanPlayModel;
import com.ixlanex.brainmusic.model.MusicBrainPlayModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayCountStatics;

import io.realm.Realm;
import io.realm.RealmList;
import java.util.List;
import java.util.Random;

public class MusicPlusBrainService extends Service {
    private SimpleExoPlayer player, player2, player3, player4, playerRadio;
    private boolean isPlayingHumanVoice = false;
    private MediaSessionCompat session;

    private Realm realm = Realm.getDefaultInstance();

    /**
     * Null players are skipped, and each release exception is swallowed so one failing player does
     * not stop the rest from being released.
     */
    private void releasePlayer(SimpleExoPlayer... players) {
        for (SimpleExoPlayer p : players) {
            if (p != null) {
                try {
                    p.release();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Queues an asynchronous Realm transaction, so the count changes later on Realm's worker
     * thread. The synchronized lock covers only the queuing, not the write. A func_type/music_id
     * pair with no row yet gets a new row with count 1.
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findAll().size() == 0) {
                    PlayCountStatics playCount = realm.createObject(PlayCountStatics.class);
                    playCount.setFunc_type(func_type);
                    playCount.setMusic_id(id);
                    playCount.setMusic_count(1);
                } else {
                    // An entry counts as vip only if a MusicPlusBrainListModel with this id exists
                    // and its needcoin is "1". An id with no list entry is treated as not vip.
                    boolean vip = false;
                    if(realm.where(MusicPlusBrainListModel.class)
                            .equalTo("id", id)
                            .findAll().size()>0) {
                        vip = "1".equals(realm.where(MusicPlusBrainListModel.class)
                                .equalTo("id", id)
                                .findFirst()
                                .getNeedcoin());
                    }
                    PlayCountStatics playCount = realm.where(PlayCountStatics.class)
                            .equalTo("music_id", id)
                            .equalTo("func_type", func_type)
                            .findFirst();
                    int music_count = playCount.getMusic_count();
                    // The step is 1 for non-vip entries and 1 or 2 at random for vip ones, since
                    // nextInt(2) yields 0 or 1. For example, a vip count of 5 becomes 6 or 7.
                    playCount.setMusic_count((vip ? (random.nextInt(2) + 1) : 1) + music_count);
                }
            }
        });

    }

    /**
     * An empty or null list returns early and leaves currentHeartId unchanged.
     */
    private void playHeartMusic(int heartId, List<Integer> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        currentHeartId = heartId;
    }

    private boolean isPlayingHumanVoice() {
        return isPlayingHumanVoice;
    }

    /**
     * The notification and session are refreshed first, so they show the new state even when no
     * timer exists. Timers pause in state 1 only when none of the three mix players plays, and
     * resume in state 3 only when one does.
     */
    private void checkPause() {
        showNotification();
        if (playerTimer != null) {
            switch (playerTimer.getCurrentState()) {
                case 1:
                    if (!isAnyPlay()) {
                        playerTimer.pause();
                    }
                    break;
                case 3:
                    if (isAnyPlay()) {
                        playerTimer.resume();
                    }
                    break;
            }
        }
        if (brainPlayListTimer != null) {
            if (isPlayListMode) {
                switch (brainPlayListTimer.getCurrentState()) {
                    case 1:
                        if (!isAnyPlay()) {
                            brainPlayListTimer.pause();
                        }
                        break;
                    case 3:
                        if (isAnyPlay()) {
                            brainPlayListTimer.resume();
                        }
                        break;
                }
            } else {
                // Outside playlist mode the list timer is cancelled, not paused, so leaving
                // playlist mode stops its countdown.
                brainPlayListTimer.cancel();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void updateSession() {
        if (session != null) {
            final MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, getPlayingName());
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, getResources().getString(R.string.app_name_raw));
            if (isPlayingHumanVoice() && model4 != null && !TextUtils.isEmpty(model4.getMusicImg())) {
                Glide.with(this)
                        .asBitmap()
                        .load(model4.getMusicImg())
                        .apply(new RequestOptions().error(R.mipmap.fenroren_backstageplay_bg))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource);
                                session.setMetadata(metadataBuilder.build());
                                updatePlaybackState(isAnyPlay()||isPlay4()||isPlayRadio());
                            }
                        });
            } else if (isPlayingRadio && !TextUtils.isEmpty(radioImgUrl)) {
                Glide.with(this)
                        .asBitmap()
                        .load(radioImgUrl)
                        .apply(new RequestOptions().error(R.mipmap.fenroren_backstageplay_bg))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource);
                                session.setMetadata(metadataBuilder.build());
                                updatePlaybackState(isAnyPlay()||isPlay4()||isPlayRadio());
                            }
                        });
            } else if (isPlayingCoax && !TextUtils.isEmpty(coaxImgUrl)) {
                Glide.with(this)
                        .asBitmap()
                        .load(coaxImgUrl)
                        .apply(new RequestOptions().error(R.mipmap.fenroren_backstageplay_bg))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource);
                                session.setMetadata(metadataBuilder.build());
                                updatePlaybackState(isAnyPlay()||isPlay4()||isPlayRadio());
                            }
                        });
            } else {

                Glide.with(this).asBitmap().load(R.mipmap.fenroren_backstageplay_bg).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource);
                        session.setMetadata(metadataBuilder.build());
                        updatePlaybackState(isAnyPlay()||isPlay4()||isPlayRadio());
                    }
                });
            }
            // This runs before any Glide callback, so the session always has text metadata even if
            // the image never loads.
            session.setMetadata(metadataBuilder.build());
            updatePlaybackState(isAnyPlay()||isPlay4()||isPlayRadio());
        }
    }

    /**
     * Position is reported as unknown because the session reflects a mix of players, not a single
     * track. Playing means any of the three mix players, player4 or the radio is playing.
     */
    private void updatePlaybackState(boolean isPlaying) {
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                );
        if (isPlaying) {
            stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, SystemClock.elapsedRealtime());
        } else {
            stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED,PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,SystemClock.elapsedRealtime());
        }

        session.setPlaybackState(stateBuilder.build());
        // Flags and active state are reapplied on every update, so the session keeps handling
        // media buttons after each state change.
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        session.setActive(true);
    }

    /**
     * The session is updated even when isShowNotify is false. Only the notification itself depends
     * on the flag.
     */
    private void showNotification() {
        updateSession();
        if (isShowNotify) {
            NotificationChannel channel = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This channel id must equal the one given to the builder below, or the
                // notification has no channel on Android O and later. Sound and vibration are
                // turned off so repeated updates stay silent.
                channel = new NotificationChannel("FenroRen.Music", "FenroRen.Music.Service",
                        NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                channel.setSound(null, null);
            }

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is null below O, so the same version check must guard this call.
            // Creating an existing channel again does not reset the user's settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(channel);
            }
            Intent mainIntent = new Intent(this, BrainMusicActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
            Notification notification = new NotificationCompat.Builder(this, "FenroRen.Music")
                    .setSmallIcon(R.mipmap.ic_notification_app_logo)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setContent(getSmallContentView())
                    .setCustomBigContentView(getBigContentView())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setGroup(GROUP_KEY)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setOngoing(true)
                    .build();
            // The fixed id 499 makes each call replace the same foreground notification instead of
            // adding a new one.
            startForeground(499, notification);
        }
    }

    private RemoteViews mContentViewSmall;
    private RemoteViews mContentViewBig;

    /**
     * The RemoteViews is built once and reused. updateRemoteViews runs setUpRemoteView again on
     * each call, so buttons and colours follow the current mode.
     */
    private RemoteViews getSmallContentView() {
        if (this.mContentViewSmall == null) {
            this.mContentViewSmall = new RemoteViews(this.getPackageName(), R.layout.remote_view_music_player_small);
            setUpRemoteView(this.mContentViewSmall);
        }
        updateRemoteViews(this.mContentViewSmall);
        return mContentViewSmall;
    }

    private RemoteViews getBigContentView() {
        if (this.mContentViewBig == null) {
            this.mContentViewBig = new RemoteViews(this.getPackageName(), R.layout.remote_view_music_player);
            setUpRemoteView(this.mContentViewBig);
        }
        updateRemoteViews(this.mContentViewBig);
        return this.mContentViewBig;
    }

    private void setUpRemoteView(RemoteViews remoteView) {
        // Previous and next buttons are shown only for human voice, radio, coax, or a playlist
        // with more than one item. Otherwise they are hidden and both send the STOP.EMPTY action.
        if (isPlayingHumanVoice() || isPlayingRadio || isPlayingCoax || (isPlayListMode && brainPlayList != null && brainPlayList.size() > 1)) {
            remoteView.setViewVisibility(R.id.image_view_play_last, View.VISIBLE);
            remoteView.setViewVisibility(R.id.image_view_play_next, View.VISIBLE);
            remoteView.setImageViewResource(R.id.image_view_play_last, R.mipmap.ic_notification_previous);
            remoteView.setImageViewResource(R.id.image_view_play_next, R.mipmap.ic_notification_next);
            remoteView.setOnClickPendingIntent(R.id.button_play_last, getPendingIntent("com.ixlanex.brainmusic.ACTION.PLAY_LAST", 11));
            remoteView.setOnClickPendingIntent(R.id.button_play_next, getPendingIntent("com.ixlanex.brainmusic.ACTION.PLAY_NEXT", 608));
        } else {
            remoteView.setViewVisibility(R.id.image_view_play_last, View.INVISIBLE);
            remoteView.setViewVisibility(R.id.image_view_play_next, View.INVISIBLE);
            remoteView.setOnClickPendingIntent(R.id.button_play_last, getPendingIntent("com.ixlanex.brainmusic.ACTION.STOP.EMPTY", 371));
            remoteView.setOnClickPendingIntent(R.id.button_play_next, getPendingIntent("com.ixlanex.brainmusic.ACTION.STOP.EMPTY", 371));
        }
        remoteView.setImageViewResource(R.id.image_view_close, R.mipmap.attention_time_set_close);
        remoteView.setOnClickPendingIntent(R.id.button_close, getPendingIntent("com.ixlanex.brainmusic.ACTION.STOP_SERVICE", 499));
        // These throwaway TextViews are never shown. They are styled with the platform
        // notification text appearance so their colour can be read and applied to the icons and
        // text. This keeps the custom layout legible on light and dark notification backgrounds.
        TextView tv = new TextView(this);
        TextView tv2 = new TextView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv.setTextAppearance(android.R.style.TextAppearance_Material_Notification_Title);
                tv2.setTextAppearance(android.R.style.TextAppearance_Material_Notification_Info);
            } else {
                tv.setTextAppearance(this, android.R.style.TextAppearance_Material_Notification_Title);
                tv2.setTextAppearance(this, android.R.style.TextAppearance_Material_Notification_Info);
            }
        } else {
            tv.setTextAppearance(this, android.R.style.TextAppearance_StatusBar_EventContent_Title);
            tv2.setTextAppearance(this, android.R.style.TextAppearance_StatusBar_EventContent);
        }

        // On these ROMs the version split differs from the one above. At M and below both views
        // take the title style, so name and artist get the same colour.
        if (OSUtils.isEmui() || OSUtils.isFlyme() || OSUtils.isOppo()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                tv.setTextAppearance(android.R.style.TextAppearance_Material_Notification_Title);
                tv2.setTextAppearance(android.R.style.TextAppearance_Material_Notification_Info);
            } else {
                tv.setTextAppearance(this, android.R.style.TextAppearance_StatusBar_EventContent_Title);
                tv2.setTextAppearance(this, android.R.style.TextAppearance_StatusBar_EventContent_Title);
            }
        }

        int color = tv.getCurrentTextColor();
        int color2 = tv2.getCurrentTextColor();
        remoteView.setInt(R.id.image_view_play_last, "setColorFilter", color);
        remoteView.setInt(R.id.image_view_play_next, "setColorFilter", color);
        remoteView.setInt(R.id.image_view_close, "setColorFilter", color);
        remoteView.setInt(R.id.image_view_play_toggle, "setColorFilter", color);
        remoteView.setInt(R.id.text_view_name, "setTextColor", color);
        remoteView.setInt(R.id.text_view_artist, "setTextColor", color2);
        remoteView.setOnClickPendingIntent(R.id.button_play_toggle, getPendingIntent("com.ixlanex.brainmusic.ACTION.PLAY_TOGGLE", 865));
    }

    /**
     * Every broadcast uses request code 0. The PendingIntents stay distinct only because their
     * actions differ, since extras are ignored when matching intents.
     */
    private PendingIntent getPendingIntent(String action, int reqCode) {
        Intent i = new Intent(action);
        i.putExtra("FLAG", "");
        return PendingIntent.getBroadcast(this, 0, i, 0);
    }

    /**
     * The same priority as updateSession applies: human voice, radio, coax, playlist item name,
     * then the mix. A mix of three models reads "A+B+C". If model1 is null, the text starts with
     * "+".
     */
    private String getPlayingName() {
        StringBuilder buffer = new StringBuilder();
        if (isPlayingHumanVoice()) {
            if (model4 != null) {
                buffer.append(model4.getMusicName());
            }
        } else if (isPlayingRadio) {
            if (!TextUtils.isEmpty(radioName)) {
                buffer.append(radioName);
            }
        } else if (isPlayingCoax) {
            if (!TextUtils.isEmpty(coaxName)) {
                buffer.append(coaxName).append("的哄睡故事");
            }
        } else if (isPlayListMode && !TextUtils.isEmpty(listItemName)) {
            buffer.append(listItemName);
        } else {
            if (model1 != null) {
                buffer.append(model1.getMusicName());
            }
            if (model2 != null) {
                buffer.append("+").append(model2.getMusicName());
            }
            if (model3 != null) {
                buffer.append("+").append(model3.getMusicName());
            }
        }
        return buffer.toString();
    }

    private void updateRemoteViews(RemoteViews remoteView) {
        setUpRemoteView(remoteView);
        remoteView.setTextViewText(R.id.text_view_name, getResources().getString(R.string.app_real_name));
        remoteView.setTextViewText(R.id.text_view_artist, getPlayingName());
        // Unlike the session state, this toggle icon also counts coax playback as playing.
        remoteView.setImageViewResource(R.id.image_view_play_toggle, isAnyPlay() || isPlay4()||isPlayRadio()||isPlayCoax() ? R.mipmap.ic_notification_stop : R.mipmap.ic_notification_start);
        remoteView.setImageViewResource(R.id.image_view_album, R.mipmap.fenroren_backstageplay_img_album);
    }

    /**
     * Only player numbers 1–3 are handled. Any other value changes nothing. With auto control, a
     * volume of 0 or less pauses that player and any positive volume starts it, so a slider drag
     * from 0 resumes playback.
     */
    private void setVolume(int player, float volume, boolean isAutoControlPlay) {
        float min = 0f;
        switch (player) {
            case 1:
                setVolume(volume);
                lastVolume = volume;
                if (isAutoControlPlay) {
                    // stop play
                    if (volume <= min && isPlay()) {
                        pause();
                    }
                    // start play
                    if (volume > min && !isPlay()) {
                        play();
                    }
                }
                break;
            case 2:
                setVolume2(volume);
                lastVolume2 = volume;
                if (isAutoControlPlay) {
                    // stop play
                    if (volume <= min && isPlay2()) {
                        pause2();
                    }
                    // start play
                    if (volume > min && !isPlay2()) {
                        play2();
                    }
                }
                break;
            case 3:
                setVolume3(volume);
                lastVolume3 = volume;
                if (isAutoControlPlay) {
                    // stop play
                    if (volume <= min && isPlay3()) {
                        pause3();
                    }
                    // start play
                    if (volume > min && !isPlay3()) {
                        play3();
                    }
                }
                break;
        }
    }

    private boolean isAnyPlay() {
        return isPlay() || isPlay2() || isPlay3();
    }

    /**
     * True only when exactly one of the three mix players is playing.
     */
    private boolean isSinglePlay() {
        return (isPlay() && !isPlay2() && !isPlay3())
                || (isPlay2() && !isPlay() && !isPlay3())
                || (isPlay3() && !isPlay() && !isPlay2());
    }

    /**
     * Players are nulled after release so later null checks skip them and nothing calls a released
     * player.
     */
    private void initBus() {
        RxBus.getDefault().toObserverable(String.class).subscribe(s -> {
            if ("stopMusicPlusService".equals(s)) {
                releasePlayer(player, player2, player3, player4, playerRadio);
                player = null;
                player2 = null;
                player3 = null;
                player4 = null;
                playerRadio = null;
                stopSelf();
            }
        });
    }

    private float lastVolume = 0f;
    private float lastVolume2 = 0f;
    private float lastVolume3 = 0f;

    int lastChangePlayer = 2;

    /**
     * An idle player is preferred in the order 2, 1, 3. When all three play, players are reused in
     * the rotation 2, 1, 3, 2 and so on. Picking an idle player also sets lastChangePlayer to the
     * one after it in that rotation. While lastChangePlayer stays within 1–3, -1 is never
     * returned.
     */
    private int getFreePlayer() {
        int whichPlayer = -1;
        if (!isPlay2()) {
            whichPlayer = 2;
            lastChangePlayer = 1;
        } else if (!isPlay()) {
            whichPlayer = 1;
            lastChangePlayer = 3;
        } else if (!isPlay3()) {
            whichPlayer = 3;
            lastChangePlayer = 2;
        } else {
            switch (lastChangePlayer) {
                case 3:
                    whichPlayer = 3;
                    lastChangePlayer--;
                    break;
                case 2:
                    whichPlayer = 2;
                    lastChangePlayer--;
                    break;
                case 1:
                    whichPlayer = 1;
                    lastChangePlayer = 3;
                    break;
            }

        }
        return whichPlayer;
    }

    private void brainPlayOrPause() {
        checkSleepModeMusic();
        // The players that were playing are recorded before pausing so the next toggle resumes
        // only those.
        if (isAnyPlay()) {
            musicStopTime = System.currentTimeMillis();
            isLastPlay1 = isPlay();
            isLastPlay2 = isPlay2();
            isLastPlay3 = isPlay3();
            pause();
            pause2();
            pause3();
            pause4();//human
            pauseCoax();
            pauseRadio();
            checkPause();
        } else {
            // Resuming the mix clears the other modes, so name, art and buttons fall back to mix
            // mode.
            isPlayingHumanVoice = false;
            isPlayingRadio = false;
            isPlayingCoax = false;
            startService(new Intent(this, AlarmService.class).setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
            // If nothing was recorded as playing, all three start and are marked as playing. The
            // flags start as true, so the first toggle resumes all three.
            if (!isLastPlay1 && !isLastPlay2 && !isLastPlay3) {
                play();
                play2();
                play3();
                isLastPlay1 = true;
                isLastPlay2 = true;
                isLastPlay3 = true;
                pause4();//human
                pauseRadio();
                pauseCoax();
                checkPause();
            } else {
                if (isLastPlay1) {
                    play();
                }
                if (isLastPlay2) {
                    play2();
                }
                if (isLastPlay3) {
                    play3();
                }
                pause4();//human
                pauseRadio();
                pauseCoax();
                checkPauseCoax();
                checkPause();
                checkPause2();
            }
        }
    }

    private boolean isPlayListMode = false;

    MusicBrainPlayModel model1, model2, model3;

    HumanPlayModel model4;

    private BrainPlayListTimer brainPlayListTimer;

    String listItemName = "";

    String GROUP_KEY = "com.ixlanex.brainmusic.MUSIC_SERVICE";
    private PlayerTimer playerTimer;

    boolean isShowNotify;

    /**
     * These record which mix players were playing at the last pause. They are read by
     * brainPlayOrPause to decide what to resume.
     */
    boolean isLastPlay1 = true, isLastPlay2 = true, isLastPlay3 = true;

    private int currentHeartId = 0;

    private long musicStopTime;

    private RealmList<BrainMusicCollect> brainPlayList = new RealmList<>();

    private boolean isPlayingRadio = false;
    private boolean isPlayingCoax = false;
    private String radioName, coaxName;
    private String radioImgUrl, coaxImgUrl;

    private Random random = new Random();

}
