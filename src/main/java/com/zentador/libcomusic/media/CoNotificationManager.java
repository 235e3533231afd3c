/*
 * Shows one media-style notification for a CompoundPlayer, keeps it in step with the player, and
 * turns taps on its buttons back into player calls. setPlayer attaches a listener whose play-state
 * and song changes post a start-or-update message to a main-looper Handler. The handler rebuilds
 * the notification from the media session metadata and the player's states, then posts it under
 * one fixed id. Album art is loaded off the main thread with Glide and comes back as a tagged
 * message, so a result is applied only if its tag matches the latest request. A broadcast receiver
 * for the button intents is registered when the notification first appears and unregistered in
 * stopNotification, and the NotificationListener hears of each post and cancellation.
 */
package com.zentador.libcomusic.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;
import com.zentador.libcomusic.R;
import com.zentador.libcomusic.common.CompoundPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CoNotificationManager {

    /**
     * Channel created in the constructor with low importance; every builder in createNotification
     * posts to it.
     */
    private static final String NOW_PLAYING_CHANNEL_ID = "com.zentador.musicapp.NOW_PLAYING";
    /**
     * Coalesced by postStartOrUpdateNotification, so at most one of these waits in the queue at a
     * time.
     */
    private static final int MSG_START_OR_UPDATE_NOTIFICATION = 0;
    /**
     * Carries the art request's tag in arg1 and the Bitmap in obj.
     */
    private static final int MSG_UPDATE_NOTIFICATION_BITMAP = 1;
    /**
     * The same id is used for notify, cancel and both listener callbacks, so each update replaces
     * the one shown notification.
     */
    private static final int NOW_PLAYING_NOTIFICATION_ID = 45872;
    private static final int NOTIFICATION_LARGE_ICON_SIZE = 144; // px

    /**
     * Used both as the cancel-button intent and as the delete intent, so a swipe and the cancel
     * button both lead to stopNotification(true).
     */
    private static final String ACTION_DISMISS = "com.google.android.exoplayer.dismiss";
    public static final String ACTION_PAUSE = "com.google.android.exoplayer.pause";
    public static final String ACTION_PLAY = "com.google.android.exoplayer.play";
    public static final String ACTION_PREVIOUS = "com.google.android.exoplayer.prev";
    public static final String ACTION_NEXT = "com.google.android.exoplayer.next";
    /**
     * The receiver drops a broadcast whose value here differs from the current instanceIdCounter.
     */
    public static final String EXTRA_INSTANCE_ID = "INSTANCE_ID";
    private final PendingIntent dismissPendingIntent;

    /**
     * Static, so it counts across all instances; each constructor bumps it and then stamps its
     * value into that instance's pending intents as request code and extra.
     */
    private static int instanceIdCounter = 0;

    private final NotificationBroadcastReceiver notificationBroadcastReceiver;
    private final PlayerListener playerListener;
    private final NotificationManagerCompat notificationManager;
    private final Handler mHandler;
    private final NotificationListener notificationListener;
    private final MediaControllerCompat controllerCompat;
    private final IntentFilter intentFilter;

    private NotificationCompat.Action playAction;
    private NotificationCompat.Action pauseAction;
    private NotificationCompat.Action nextAction;
    private NotificationCompat.Action previousAction;

    private Context mContext;
    private CompoundPlayer player;
    private boolean isNotificationStarted;
    /**
     * Bumped each time createNotification asks for art; a bitmap message is applied only while its
     * tag still equals this, so with tags 3 then 4 issued, a late result tagged 3 is ignored.
     */
    private int currentNotificationTag;
    private RequestOptions mGlideOtions;
    /**
     * URI of the art last requested; compared against the metadata URI to decide whether to
     * reload.
     */
    private Uri mCurrentIconUri;
    /**
     * Cached art for mCurrentIconUri; null means none loaded yet or the last load failed, and
     * either case triggers a new load.
     */
    private Bitmap mCurrentBitmap;
    private MediaSessionCompat.Token mMediaSessionToken;

    /**
     * Reused across updates while the action list is unchanged; set back to null when
     * createNotification returns null.
     */
    private NotificationCompat.Builder builder;
    /**
     * Actions already added to builder, used to detect when a new builder is needed.
     */
    private List<NotificationCompat.Action> builderActions;

    public CoNotificationManager(Context context, MediaSessionCompat.Token sessionToken, NotificationListener listener) {
        mContext = context;
        mMediaSessionToken = sessionToken;
        NotificationUtil.createNotificationChannel(
                context,
                NOW_PLAYING_CHANNEL_ID,
                R.string.notification_channel,
                R.string.notification_channel_description,
                NotificationManagerCompat.IMPORTANCE_LOW);
        // Incremented before any pending intent is created, so this instance's intents carry the
        // new value.
        instanceIdCounter++;
        notificationBroadcastReceiver = new NotificationBroadcastReceiver();
        playerListener = new PlayerListener();
        notificationManager = NotificationManagerCompat.from(context);
        // Main looper, so every rebuild and notify runs on the main thread, the same thread the
        // Glide observer delivers on.
        mHandler = new Handler(Looper.getMainLooper(), new NotificationHandlerCallback());
        notificationListener = listener;
        controllerCompat = new MediaControllerCompat(context, sessionToken);
        // Glide shows the fallback art when the load model is null; DATA caches the fetched source
        // on disk.
        mGlideOtions = new RequestOptions().fallback(R.mipmap.default_art).diskCacheStrategy(DiskCacheStrategy.DATA);
        // init action
        intentFilter = new IntentFilter();
        createPlaybackActions(mContext);
        intentFilter.addAction(ACTION_NEXT);
        intentFilter.addAction(ACTION_PREVIOUS);
        intentFilter.addAction(ACTION_PLAY);
        intentFilter.addAction(ACTION_PAUSE);
        // Built after the four play actions and shares their request code; it differs from them
        // only by action string.
        dismissPendingIntent = createBroadcastIntent(ACTION_DISMISS, context, instanceIdCounter);
        intentFilter.addAction(ACTION_DISMISS);
    }

    public void hideNotification() {
        setPlayer(null);
    }

    public void showNotificationForPlayer(CompoundPlayer player) {
        setPlayer(player);
    }

    /**
     * If a rebuild is already queued, another is not sent, so a burst of listener events leads to
     * one rebuild.
     */
    private void postStartOrUpdateNotification() {
        if (!mHandler.hasMessages(MSG_START_OR_UPDATE_NOTIFICATION)) {
            mHandler.sendEmptyMessage(MSG_START_OR_UPDATE_NOTIFICATION);
        }
    }

    private void postUpdateNotificationBitmap(Bitmap bitmap, int notificationTag) {
        // arg2 is unused and set to -1.
        mHandler.obtainMessage(MSG_UPDATE_NOTIFICATION_BITMAP, notificationTag, -1, bitmap).sendToTarget();
    }

    /**
     * Built once per instance; getAction picks from these same four objects on every rebuild.
     */
    private void createPlaybackActions(Context context) {
        playAction =
                new NotificationCompat.Action(
                        R.mipmap.exo_icon_play,
                        context.getString(R.string.exo_controls_play_description),
                        createBroadcastIntent(ACTION_PLAY, mContext, instanceIdCounter));
        pauseAction =
                new NotificationCompat.Action(
                        R.mipmap.exo_icon_pause,
                        context.getString(R.string.exo_controls_pause_description),
                        createBroadcastIntent(ACTION_PAUSE, context, instanceIdCounter));
        nextAction = new NotificationCompat.Action(
                R.mipmap.exo_icon_next,
                context.getString(R.string.exo_controls_next_description),
                createBroadcastIntent(ACTION_NEXT, mContext, instanceIdCounter));
        previousAction = new NotificationCompat.Action(
                R.mipmap.exo_icon_previous,
                context.getString(R.string.exo_controls_previous_description),
                createBroadcastIntent(ACTION_PREVIOUS, mContext, instanceIdCounter));
    }

    /**
     * The package is set so the broadcast goes to this app. All intents of one instance share the
     * request code and differ only by action, so each is a distinct PendingIntent.
     * FLAG_UPDATE_CURRENT refreshes the extras, and FLAG_IMMUTABLE is added from API 23.
     */
    private static PendingIntent createBroadcastIntent(String action, Context context, int instanceId) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_INSTANCE_ID, instanceId);
        return PendingIntent.getBroadcast(
                context, instanceId, intent,
                Util.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Sets the {@link Player} to use as the source of information to show in the notification.
     *
     * @param player The player to use.
     */
    public void setPlayer(CompoundPlayer player) {
        // Passing the current player again does nothing, so its listener is never added twice.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
            // The notification is stopped only when the player is cleared; swapping one player for
            // another keeps it and rebuilds it.
            if (player == null) {
                stopNotification(false);
            }
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            // Queued rather than built here, so the build runs through the handler with any other
            // pending events.
            postStartOrUpdateNotification();
        }
    }

    /**
     * Returns the cached bitmap when no reload is needed. Otherwise it starts an async load and
     * returns null, and the callback later posts the result. Because && binds tighter than ||, a
     * reload happens when a non-null URI differs from the stored one, or whenever no bitmap is
     * cached. A null URI with no cache loads the fallback art.
     */
    private Bitmap getCurrentLargeIcon(@NonNull BitmapCallback callback) {
        Uri iconUri = controllerCompat.getMetadata().getDescription().getIconUri();
        String currentUriString = iconUri != null ? iconUri.toString() : null;
        String currentIconUriString = mCurrentIconUri != null ? mCurrentIconUri.toString() : null;
        if (currentUriString != null && !currentUriString.equals(currentIconUriString) || mCurrentBitmap == null) {
            // The icon has changed or no bitmap is cached yet: load it in the background.
            mCurrentIconUri = iconUri;
            Single.create(new SingleOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(@NonNull SingleEmitter<Bitmap> emitter) throws Throwable {
                            // Blocking get is fine here because subscribeOn moves it to the io
                            // scheduler.
                            emitter.onSuccess(
                                    Glide.with(mContext)
                                    .applyDefaultRequestOptions(mGlideOtions)
                                    .asBitmap()
                                    .load(iconUri)
                                    .submit(NOTIFICATION_LARGE_ICON_SIZE, NOTIFICATION_LARGE_ICON_SIZE)
                                    .get());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Bitmap>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onSuccess(@NonNull Bitmap bitmap) {
                            // A newer URI was requested while this one loaded, so the stale result
                            // is dropped.
                            if (!Util.areEqual(iconUri, mCurrentIconUri)) {
                                return;
                            }
                            mCurrentBitmap = bitmap;
                            if (mCurrentBitmap != null) {
                                callback.onBitmap(mCurrentBitmap);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Clearing the cache makes the next rebuild try the load again.
                            if (Util.areEqual(iconUri, mCurrentIconUri)) {
                                mCurrentBitmap = null;
                            }
                        }
                    });
            return null;
        }
        return mCurrentBitmap;
    }

    private CharSequence getCurrentContentTitle() {
        return controllerCompat.getMetadata().getDescription().getTitle();
    }

    private CharSequence getCurrentSubText() {
        // No sub text is shown.
        return null;
    }

    private CharSequence getCurrentContentText() {
        return controllerCompat.getMetadata().getDescription().getSubtitle();
    }

    @Nullable
    private NotificationCompat.Builder createNotification(
            CompoundPlayer player,
            @Nullable NotificationCompat.Builder builder,
            boolean ongoing,
            @Nullable Bitmap largeIcon) {
        // Idle with an empty timeline means there is nothing to show: null is returned and the
        // caller stops the notification.
        boolean isIdle = player.isStateIdle();
        boolean isEmpty = player.isEmptyCurrentTimeline();
        List<NotificationCompat.Action> actions;
        if (isIdle && isEmpty) {
            // Reset so the next non-null build starts a fresh builder.
            builderActions = null;
            return null;
        } else {
            actions = getAction(mContext, player);
        }
        // getAction reuses the same four Action objects, so list equality tells whether the
        // buttons changed. A play/pause swap gives a new builder because addAction only appends.
        if (builder == null || !actions.equals(builderActions)) {
            builder = new NotificationCompat.Builder(mContext, NOW_PLAYING_CHANNEL_ID);
            builderActions = actions;
            for (int i = 0, count = actions.size(); i < count; i++) {
                builder.addAction(actions.get(i));
            }
        }

        androidx.media.app.NotificationCompat.MediaStyle mediaStyle =
                new androidx.media.app.NotificationCompat.MediaStyle();
        mediaStyle.setMediaSession(mMediaSessionToken);
        // Indices match getAction's order: previous, play-or-pause, next.
        mediaStyle.setShowActionsInCompactView(0, 1, 2);
        // The cancel button appears only when the notification is not ongoing, that is when the
        // user may dismiss it.
        mediaStyle.setShowCancelButton(!ongoing);
        mediaStyle.setCancelButtonIntent(dismissPendingIntent);
        builder.setStyle(mediaStyle);
        builder.setDeleteIntent(dismissPendingIntent);

        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setOngoing(ongoing)
                .setColor(Color.TRANSPARENT)
                .setColorized(true)
                .setSmallIcon(R.mipmap.lazy_notification)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setDefaults(0);
        builder.setShowWhen(false).setUsesChronometer(false);

        builder.setContentTitle(getCurrentContentTitle());
        builder.setContentText(getCurrentContentText());
        builder.setSubText(getCurrentSubText());

        // A bitmap passed from the handler is used as is; otherwise art is requested under a new
        // tag.
        if (largeIcon == null) {
            // The tag is bumped first, so this callback holds the value the handler will compare
            // against.
            largeIcon = getCurrentLargeIcon(new BitmapCallback(++currentNotificationTag));
        }
        // Left unset while the art loads; the bitmap message later triggers a rebuild that sets
        // it.
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // Tapping the body fires the session's activity intent.
        builder.setContentIntent(controllerCompat.getSessionActivity());
        builder.setOnlyAlertOnce(true);
        return builder;
    }

    /**
     * Fixed order of previous, play-or-pause, next, which the compact view indices depend on.
     */
    private List<NotificationCompat.Action> getAction(Context context, CompoundPlayer player) {
        List<NotificationCompat.Action> actions = new ArrayList<>(3);
        {
            actions.add(previousAction);
            if (shouldShowPauseButton(player)) {
                actions.add(pauseAction);
            } else {
                actions.add(playAction);
            }
            actions.add(nextAction);
        }
        return actions;
    }

    /**
     * Pause is shown when any of the first three slots is neither ended nor idle and has
     * playWhenReady set. With states {ENDED, READY, IDLE} and whenReadys {true, true, false}, slot
     * 1 qualifies, so pause is shown.
     */
    private boolean shouldShowPauseButton(CompoundPlayer player) {
        int[] states = player.getPlayStates();
        boolean[] whenReadys = player.getPlayWhenReadys();
        boolean typeCurrentPlay = false;
        // Reads three entries from each array, so both must hold at least three.
        for (int i = 0; i < 3; i++) {
            if (states[i] != Player.STATE_ENDED && states[i] != Player.STATE_IDLE
                    && whenReadys[i]) {
                // 当前功能类型的播放控制
                typeCurrentPlay = true;
                break;
            }
        }
        return typeCurrentPlay;
    }

    /**
     * In white-noise mode any of the three slots that is buffering or ready with playWhenReady
     * makes it ongoing; otherwise only slot 0 counts. With slot 0 paused and slot 2 playing, it is
     * ongoing only in white-noise mode.
     */
    protected boolean getOngoing(CompoundPlayer player) {
        int[] states = player.getPlayStates();
        boolean[] whenReadys = player.getPlayWhenReadys();
        boolean mutePlay = player.isWhiteNoise();
        if (mutePlay) {
            boolean typeCurrentPlay = false;
            for (int i = 0; i < 3; i++) {
                if ((states[i] == Player.STATE_BUFFERING || states[i] == Player.STATE_READY) && whenReadys[i]) {
                    // 当前功能类型的播放控制
                    typeCurrentPlay = true;
                    break;
                }
            }
            return typeCurrentPlay;
        }
        return (states[0] == Player.STATE_BUFFERING || states[0] == Player.STATE_READY) && whenReadys[0];
    }

    private void startOrUpdateNotification(CompoundPlayer player, @Nullable Bitmap bitmap) {
        boolean ongoing = getOngoing(player);
        builder = createNotification(player, builder, ongoing, bitmap);
        if (builder == null) {
            // A null builder means nothing to show, so an already-shown notification is cancelled.
            stopNotification(false);
            return;
        }
        Notification notification = builder.build();
        notificationManager.notify(NOW_PLAYING_NOTIFICATION_ID, notification);
        // The receiver is registered once per start; stopNotification unregisters it, so the next
        // start registers it again.
        if (!isNotificationStarted) { // 仅在第一次触发
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the export flag must be given; NOT_EXPORTED accepts only broadcasts
                // from this app.
                mContext.registerReceiver(notificationBroadcastReceiver, intentFilter,
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(notificationBroadcastReceiver, intentFilter);
            }
        }
        if (notificationListener != null) {
            notificationListener.onNotificationPosted(
                    NOW_PLAYING_NOTIFICATION_ID,
                    notification,
                    ongoing || !isNotificationStarted);
        }
        // Set after the listener call so that call can still see whether this was the first post.
        isNotificationStarted = true;
    }

    private void stopNotification(boolean dismissedByUser) {
        // Guard keeps unregisterReceiver from running when the receiver is not registered, which
        // would throw.
        if (isNotificationStarted) {
            isNotificationStarted = false;
            // A queued rebuild would repost the notification after the cancel. Pending bitmap
            // messages can stay, as the handler drops them while the notification is not started.
            mHandler.removeMessages(MSG_START_OR_UPDATE_NOTIFICATION);
            notificationManager.cancel(NOW_PLAYING_NOTIFICATION_ID);
            mContext.unregisterReceiver(notificationBroadcastReceiver);
            if (notificationListener != null) {
                notificationListener.onNotificationCancelled(NOW_PLAYING_NOTIFICATION_ID, dismissedByUser);
            }
        }
    }

    /** Listener for the notification state changes. */
    public interface NotificationListener {
        /**
         * dismissedByUser is true only when the dismiss broadcast caused the stop.
         */
        void onNotificationCancelled(int notificationId, boolean dismissedByUser);

        /**
         * ongoing is true when playback is active or this is the first post since the notification
         * started.
         */
        void onNotificationPosted(int notificationId, Notification notification, boolean ongoing);
    }

    /**
     * Binds a loaded bitmap to the tag of the request that asked for it.
     */
    public final class BitmapCallback {
        private final int notificationTag;

        private BitmapCallback(int notificationTag) {
            this.notificationTag = notificationTag;
        }

        public void onBitmap(final Bitmap bitmap) {
            // Null bitmaps are not forwarded, so the notification keeps its current art.
            if (bitmap != null) {
                postUpdateNotificationBitmap(bitmap, notificationTag);
            }
        }
    }

    /**
     * Only play-state and song changes lead to a rebuild; onEvents is ignored.
     */
    private class PlayerListener implements CompoundPlayer.Listener {
        @Override
        public void onEvents(CompoundPlayer player, Player.Events events) {
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            postStartOrUpdateNotification();
        }

        @Override
        public void onSongChanged() {
            postStartOrUpdateNotification();
        }
    }

    private class NotificationHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_OR_UPDATE_NOTIFICATION:
                    // The player may have been cleared after this message was queued.
                    if (player != null) {
                        startOrUpdateNotification(player, /* largeIcon= */ null);
                    }
                    return true;
                case MSG_UPDATE_NOTIFICATION_BITMAP:
                    // Art is applied only while the notification is showing and the tag still
                    // matches the latest request.
                    if (player != null
                            && isNotificationStarted
                            && currentNotificationTag == msg.arg1) {
                        startOrUpdateNotification(player, (Bitmap) msg.obj);
                    }
                    return true;
                default:
                    // Returning false lets the Handler fall back to its own handleMessage.
                    return false;
            }
        }
    }

    private class NotificationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Read once so every check and call below uses the same player.
            final CompoundPlayer player = CoNotificationManager.this.player;
            if (player == null
                    || !isNotificationStarted
                    || intent.getIntExtra(EXTRA_INSTANCE_ID, instanceIdCounter) != instanceIdCounter) {
                return;
            }
            String action = intent.getAction();
            if (ACTION_PLAY.equals(action)) {
                // Acts as a toggle once prepared; an unprepared player starts the current item
                // instead.
                if (player.isPrepared()) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                } else {
                    player.playCurrentItem();
                }
            } else if (ACTION_PAUSE.equals(action)) {
                player.pause();
            } else if (ACTION_PREVIOUS.equals(action)) {
                player.previous();
            } else if (ACTION_NEXT.equals(action)) {
                player.next(true);
            } else if (ACTION_DISMISS.equals(action)) {
                // Reports a user dismissal, which cancels the notification and unregisters this
                // receiver.
                stopNotification(true);
            }
        }
    }
}
