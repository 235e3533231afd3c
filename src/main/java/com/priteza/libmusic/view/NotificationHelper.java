/*
 * Builds and maintains a single music-player notification with an expanded and a collapsed custom
 * layout. Each layout has play/pause, previous and next buttons that broadcast
 * MusicService.NotificationReceiver.ACTION_STATUS_BAR with an "extra" string, and tapping the
 * notification opens a configurable activity. init must run first: it fetches the
 * NotificationManager, the package name and the current AudioBean, then builds the notification
 * once. showPlayStatus and showPauseStatus rebuild views and notification through resetRemoveViews
 * and set the toggle icon. showLoadStatus then loads album art into them through Glide
 * NotificationTargets. Every update posts the notification at once and again one second later
 * through mHandler.
 */
package com.priteza.libmusic.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.libmusic.R;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.AudioController;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.model.AudioBean;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 通知辅助类
 */
public class NotificationHelper {
    /**
     * Channel id used both when creating the channel on Android 8.0+ and when building each
     * notification; the name is what the system settings show for the channel.
     */
    public static final  String                CHANNEL_ID          = "channel_id_audio";
    public static final  String                CHANNEL_NAME        = "channel_name_audio";
    /**
     * Single id passed to every notify call and to both Glide targets, so each post replaces the
     * notification already shown rather than adding another.
     */
    public static final  int                   NOTIFICATION_ID     = 0x111;
    /**
     * Expanded layout (setCustomBigContentView); mSmallRemoteViews below is the collapsed one
     * (setContent). Both are created together, so code checks only mRemoteViews before using both.
     */
    private              RemoteViews           mRemoteViews;
    private              RemoteViews           mSmallRemoteViews;
    private              AudioBean             mAudioBean;
    private              String                packageName;
    private              Notification          mNotification;
    private              NotificationManager   mNotificationManager;
    /**
     * Latest target for the expanded album image; a target whose load finishes after a newer one
     * was created sees that it is no longer this field and drops its bitmap.
     * notificationTargetSmall does the same for the collapsed layout.
     */
    private              NotificationTarget    notificationTarget;
    private              NotificationHelperListener mListener;
    private              NotificationTarget    notificationTargetSmall;
    /**
     * Bound to the looper of the thread that first calls getInstance, since the singleton is
     * created then. Any message, whatever its what value, re-posts the current mNotification under
     * NOTIFICATION_ID; callers send what 1 after a 1000 ms delay.
     */
    private              Handler               mHandler            = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                mNotificationManager.notify(NOTIFICATION_ID, mNotification);
            } catch (Exception e) {

            }
        }
    };

    /**
     * Called synchronously at the end of init, after the notification has been built, so
     * getNotification returns a non-null object inside the callback.
     */
    public interface NotificationHelperListener {
        void onNotificationInit();
    }


    /**
     * The JVM initializes this holder class only on the first getInstance call, so the instance
     * and its Handler are created lazily, exactly once.
     */
    private static class SingletonHolder {
        private static NotificationHelper instance = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * 初始化通知
     */
    public void init(NotificationHelperListener listener) {
        // Requires XinChaoMusicHelper.getContext() to be set already; every other method uses
        // mNotificationManager and packageName from here.
        mNotificationManager = (NotificationManager) XinChaoMusicHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        this.packageName = XinChaoMusicHelper.getContext().getPackageName();
        this.mAudioBean = AudioController.getInstance().getNowPlaying();
        // With nothing playing, an empty AudioBean stands in so initRemoteViews and showLoadStatus
        // do not return early and the notification still gets built.
        if (this.mAudioBean == null) this.mAudioBean = new AudioBean();
        //初始化与音乐相关信息
        initNotification();

        // Calling init again replaces the listener and the AudioBean, but the notification is not
        // rebuilt because initNotification skips when one exists.
        this.mListener = listener;
        if (listener != null)
            listener.onNotificationInit();
    }


    private void initNotification() {
        // Built only once; later rebuilds happen in resetRemoveViews, which repeats this setup and
        // must be kept in step with it when layouts, buttons or channel settings change.
        if (mNotification == null) {

            initRemoteViews();

            // 点击跳转到主界面
            Intent intent = new Intent();
            String notificationIntentClassName = XinChaoMusicHelper.getNotificationIntentActivityName();
            // Fallback activity when the host app has configured none.
            if (notificationIntentClassName == null)
                notificationIntentClassName = "com.ixlanex.brainmusic.BrainMusicActivity";
            ComponentName cm = new ComponentName(XinChaoMusicHelper.getContext(), notificationIntentClassName);
            intent.setComponent(cm);

            // Request code 0 for the activity; the broadcast buttons use 1, 2 and 3.
            PendingIntent pendingIntent = PendingIntent.getActivity(XinChaoMusicHelper.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Channels exist only from Android 8.0 on; creating one whose id already exists does
            // not add a second channel. IMPORTANCE_LOW posts without sound, and lights and
            // vibration are also turned off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(false);
                channel.enableVibration(false);
                mNotificationManager.createNotificationChannel(channel);
            }
            mNotification = new NotificationCompat.Builder(XinChaoMusicHelper.getContext(), CHANNEL_ID)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.fenroren_backstageplay_img_album)
                    .setCustomBigContentView(mRemoteViews)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContent(mSmallRemoteViews)
                    .build();

            // Sets the track name, starts the album-art loads and posts the notification for the
            // first time.
            showLoadStatus(mAudioBean);
        }
    }

    private void initRemoteViews() {
        if (mAudioBean == null)
            return;
        mRemoteViews = new RemoteViews(packageName, R.layout.cosleeplib_remote_view_music_player);
        // The name view gets the app-wide title and the artist view gets the track name.
        mRemoteViews.setTextViewText(R.id.text_view_name, XinChaoMusicHelper.getNotificationTitle());
        mRemoteViews.setTextViewText(R.id.text_view_artist, mAudioBean.name);


        mSmallRemoteViews = new RemoteViews(packageName, R.layout.cosleeplib_remote_view_music_player_small);
        mSmallRemoteViews.setTextViewText(R.id.text_view_name, XinChaoMusicHelper.getNotificationTitle());
        mSmallRemoteViews.setTextViewText(R.id.text_view_artist, mAudioBean.name);


        //播放暂停事件
        Intent playIntent = new Intent(MusicService.NotificationReceiver.ACTION_STATUS_BAR);
        playIntent.putExtra("extra", "play_pause");
        // Each button uses its own request code because intents differing only in extras match the
        // same PendingIntent; with one code, FLAG_UPDATE_CURRENT would overwrite the extra and
        // every button would send the last one, "play_next".
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(XinChaoMusicHelper.getContext(), 1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.button_play_toggle, playPendingIntent);
        mSmallRemoteViews.setOnClickPendingIntent(R.id.button_play_toggle, playPendingIntent);


        //上一首
        Intent lastIntent = new Intent(MusicService.NotificationReceiver.ACTION_STATUS_BAR);
        lastIntent.putExtra("extra", "play_previous");
        PendingIntent lastPendingIntent = PendingIntent.getBroadcast(XinChaoMusicHelper.getContext(), 2, lastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.button_play_last, lastPendingIntent);
        // Previous and next icons are set here, but the play toggle icon is not; showPlayStatus
        // and showPauseStatus set it.
        mRemoteViews.setImageViewResource(R.id.image_view_play_last, R.mipmap.ic_notification_previous);
        mSmallRemoteViews.setOnClickPendingIntent(R.id.button_play_last, lastPendingIntent);
        mSmallRemoteViews.setImageViewResource(R.id.image_view_play_last, R.mipmap.ic_notification_previous);


        //下一首
        Intent nextIntent = new Intent(MusicService.NotificationReceiver.ACTION_STATUS_BAR);
        nextIntent.putExtra("extra", "play_next");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(XinChaoMusicHelper.getContext(), 3, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.button_play_next, nextPendingIntent);
        mRemoteViews.setImageViewResource(R.id.image_view_play_next, R.mipmap.ic_notification_next);
        mSmallRemoteViews.setOnClickPendingIntent(R.id.button_play_next, nextPendingIntent);
        mSmallRemoteViews.setImageViewResource(R.id.image_view_play_next, R.mipmap.ic_notification_next);
    }

    /**
     * 获取到当前Notification
     */
    public Notification getNotification() {
        // Null before init. After each play or pause a new object is returned, so a reference kept
        // earlier points to a notification that later updates no longer touch.
        return mNotification;
    }


    /**
     * 加载图片中
     */
    public void showLoadStatus(final AudioBean audioBean) {
        // The argument is stored even when null; after that getPicPath returns "" and
        // resetRemoveViews returns early, so play or pause only change the toggle icon on the
        // existing views.
        this.mAudioBean = audioBean;
        if (this.mAudioBean == null)
            return;
        try {
            if (mRemoteViews != null) {
                mRemoteViews.setTextViewText(R.id.text_view_artist, this.mAudioBean.name);
                // Glide sets the bitmap into image_view_album of the given views and reposts the
                // given notification under NOTIFICATION_ID. Assigning the field before the load
                // starts is what lets the override below tell current loads from earlier ones.
                notificationTarget = new NotificationTarget(
                        XinChaoMusicHelper.getContext(),
                        R.id.image_view_album,
                        mRemoteViews,
                        mNotification,
                        NOTIFICATION_ID
                ) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A call made before this load finished replaced the field, so this bitmap
                        // belongs to older views and would overwrite newer art; it is dropped.
                        if (this != notificationTarget)
                            return;
                        try {
                            super.onResourceReady(resource, transition);
                        } catch (Exception e) {

                        }
                    }
                };
                RequestBuilder<Bitmap> requestBuilder = Glide.with(XinChaoMusicHelper.getContext())
                        .asBitmap();
                // No album picture means the bundled placeholder image is loaded instead of a URL.
                if (TextUtils.isEmpty(getPicPath())) {
                    requestBuilder
                            .load(R.mipmap.fenroren_backstageplay_img_album);
                } else {
                    requestBuilder
                            .load(getPicPath());
                }
                // Expanded art is center-cropped and then given corners of radius 10 px; a failed
                // load shows the placeholder.
                requestBuilder
                        .transforms(new CenterCrop(), new RoundedCorners(10))
                        .error(R.mipmap.fenroren_backstageplay_img_album)
                        .into(notificationTarget);


                mSmallRemoteViews.setTextViewText(R.id.text_view_artist, this.mAudioBean.name);
                notificationTargetSmall = new NotificationTarget(
                        XinChaoMusicHelper.getContext(),
                        R.id.image_view_album,
                        mSmallRemoteViews,
                        mNotification,
                        NOTIFICATION_ID
                ) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (this != notificationTargetSmall)
                            return;
                        try {
                            super.onResourceReady(resource, transition);
                        } catch (Exception e) {

                        }
                    }
                };
                RequestBuilder<Bitmap> smallRequestBuilder = Glide.with(XinChaoMusicHelper.getContext())
                        .asBitmap();

                if (TextUtils.isEmpty(getPicPath())) {
                    smallRequestBuilder.load(R.mipmap.fenroren_backstageplay_img_album);
                } else {
                    smallRequestBuilder.load(getPicPath());
                }
                // Collapsed art gets only 30 px rounded corners, without center crop, and the same
                // placeholder on error.
                smallRequestBuilder.apply(new RequestOptions().transform(new RoundedCorners(30)).error(R.mipmap.fenroren_backstageplay_img_album)).into(notificationTargetSmall);


                // Posts at once with the new text while the art is still loading. Removing pending
                // messages before sending a new one means a burst of calls ends in a single
                // repost, one second after the last call.
                mNotificationManager.notify(NOTIFICATION_ID, mNotification);
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        } catch (Exception e) {
        }
    }


    public String getPicPath() {
        // Example: albumPic "a.jpg" becomes "a.jpg?imageView2/2/w/150", while "a.jpg?v=2", which
        // already has a query, becomes "a.jpg?v=2|imageView2/2/w/150".
        if (mAudioBean == null || TextUtils.isEmpty(mAudioBean.albumPic))
            return "";
        String picPath;
        if (!mAudioBean.getAlbumPic().contains("?"))
            picPath = mAudioBean.getAlbumPic() + "?imageView2/2/w/150";
        else
            picPath = mAudioBean.getAlbumPic() + "|imageView2/2/w/150";
        return picPath;
    }

    /**
     * 播放中
     */
    public void showPlayStatus() {
        // Views and notification are rebuilt first, so the toggle icon must be set afterwards on
        // the new views. showLoadStatus then points fresh Glide targets at the new notification.
        resetRemoveViews();
        //控制图标
        if (mRemoteViews != null) {
            // The stop image is shown while playing.
            mRemoteViews.setImageViewResource(R.id.image_view_play_toggle, R.mipmap.ic_notification_stop);
            mSmallRemoteViews.setImageViewResource(R.id.image_view_play_toggle, R.mipmap.ic_notification_stop);
            showLoadStatus(mAudioBean);
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * 暂停
     */
    public void showPauseStatus() {
        resetRemoveViews();
        //控制图标
        if (mRemoteViews != null) {
            // The start image is shown while paused.
            mRemoteViews.setImageViewResource(R.id.image_view_play_toggle, R.mipmap.ic_notification_start);
            mSmallRemoteViews.setImageViewResource(R.id.image_view_play_toggle, R.mipmap.ic_notification_start);
            showLoadStatus(mAudioBean);
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Builds fresh RemoteViews and a fresh Notification on every play or pause. Reused RemoteViews
     * would keep piling up actions. After this call, getNotification returns a new object; the
     * callers then load the album art into it through showLoadStatus, whose new targets replace
     * the earlier ones.
     */
    private void resetRemoveViews() {
        // With no AudioBean the old views and notification are kept and callers change their icons
        // in place.
        if (mAudioBean == null)
            return;
        mRemoteViews = new RemoteViews(packageName, R.layout.cosleeplib_remote_view_music_player);
        mRemoteViews.setTextViewText(R.id.text_view_name, XinChaoMusicHelper.getNotificationTitle());
        mRemoteViews.setTextViewText(R.id.text_view_artist, mAudioBean.name);


        mSmallRemoteViews = new RemoteViews(packageName, R.layout.cosleeplib_remote_view_music_player_small);
        mSmallRemoteViews.setTextViewText(R.id.text_view_name, XinChaoMusicHelper.getNotificationTitle());
        mSmallRemoteViews.setTextViewText(R.id.text_view_artist, mAudioBean.name);

        //播放暂停事件
        Intent playIntent = new Intent(MusicService.NotificationReceiver.ACTION_STATUS_BAR);
        playIntent.putExtra("extra", "play_pause");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(XinChaoMusicHelper.getContext(), 1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.button_play_toggle, playPendingIntent);
        mSmallRemoteViews.setOnClickPendingIntent(R.id.button_play_toggle, playPendingIntent);


        //上一首
        Intent lastIntent = new Intent(MusicService.NotificationReceiver.ACTION_STATUS_BAR);
        lastIntent.putExtra("extra", "play_previous");
        PendingIntent lastPendingIntent = PendingIntent.getBroadcast(XinChaoMusicHelper.getContext(), 2, lastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.button_play_last, lastPendingIntent);
        mRemoteViews.setImageViewResource(R.id.image_view_play_last, R.mipmap.ic_notification_previous);
        mSmallRemoteViews.setOnClickPendingIntent(R.id.button_play_last, lastPendingIntent);
        mSmallRemoteViews.setImageViewResource(R.id.image_view_play_last, R.mipmap.ic_notification_previous);

        //下一首
        Intent nextIntent = new Intent(MusicService.NotificationReceiver.ACTION_STATUS_BAR);
        nextIntent.putExtra("extra", "play_next");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(XinChaoMusicHelper.getContext(), 3, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.button_play_next, nextPendingIntent);
        mRemoteViews.setImageViewResource(R.id.image_view_play_next, R.mipmap.ic_notification_next);
        mSmallRemoteViews.setOnClickPendingIntent(R.id.button_play_next, nextPendingIntent);
        mSmallRemoteViews.setImageViewResource(R.id.image_view_play_next, R.mipmap.ic_notification_next);


        // 点击跳转到主界面
        Intent intent = new Intent();
        String notificationIntentClassName = XinChaoMusicHelper.getNotificationIntentActivityName();
        if (notificationIntentClassName == null)
            notificationIntentClassName = "com.ixlanex.brainmusic.BrainMusicActivity";
        ComponentName cm = new ComponentName(XinChaoMusicHelper.getContext(), notificationIntentClassName);
        intent.setComponent(cm);

        PendingIntent pendingIntent = PendingIntent.getActivity(XinChaoMusicHelper.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Runs on every rebuild; since a channel with this id already exists after init, this does
        // not create another one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            mNotificationManager.createNotificationChannel(channel);
        }
        // The new object replaces mNotification, but the system shows it only once showLoadStatus
        // or a caller passes it to notify.
        mNotification = new NotificationCompat.Builder(XinChaoMusicHelper.getContext(), CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.fenroren_backstageplay_img_album)
                .setCustomBigContentView(mRemoteViews)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContent(mSmallRemoteViews)
                .build();
    }

    private void clearRemoteViewActions(RemoteViews remoteViews) {
        if (remoteViews == null)
            return;
        try {
            Field field = RemoteViews.class.getDeclaredField("mActions");
            field.setAccessible(true);
            Object o = field.get(remoteViews);
            ((ArrayList) o).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
