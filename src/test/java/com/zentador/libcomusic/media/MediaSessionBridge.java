/*
 * Links Robolectric shadows of MediaSession, MediaController and its TransportControls through
 * static registries, so one test process acts as a single media-session service. Sessions and
 * controllers register themselves when constructed, and state a session sets is stored per session
 * token for any controller holding that token to read. Session updates reach the matching
 * controllers' callbacks as posts to the main looper, so they arrive only once that looper is run.
 * Controller calls go the other way, finding sessions by token and invoking their dispatch methods
 * by reflection. The registries are static and persist across tests until reset is called.
 */
package com.zentador.libcomusic.media;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.ResultReceiver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test host: the system's media-session service, which Robolectric leaves out. A controller's
 * transport controls and commands reach the session with the same token (through the session's
 * own dispatch, on its looper); the session's events, metadata, state and queue reach the
 * controllers' getters and callbacks. Use with {@code @Config(shadows = {MediaSessionBridge.Session.class,
 * MediaSessionBridge.Controller.class, MediaSessionBridge.Controls.class})}.
 */
public final class MediaSessionBridge {
    /**
     * Shared by every shadow instance; the maps below are keyed by session token, so controllers
     * and sessions meet only through an equal token.
     */
    private static final List<MediaSession> SESSIONS = new ArrayList<>();
    private static final List<Controller> CONTROLLERS = new ArrayList<>();
    private static final Map<MediaSession.Token, MediaMetadata> METADATA = new HashMap<>();
    private static final Map<MediaSession.Token, PlaybackState> STATES = new HashMap<>();
    private static final Map<MediaSession.Token, List<MediaSession.QueueItem>> QUEUES = new HashMap<>();

    private MediaSessionBridge() {
    }

    /**
     * Calls the named MediaSession method on each registered session with this token, with a
     * RemoteUserInfo for this app's own package, pid and uid prepended as the caller; for example
     * seekTo(5000) becomes dispatchSeekTo(RemoteUserInfo, long) with the values [info, 5000L].
     */
    private static void dispatch(MediaSession.Token token, String name, Class<?>[] types, Object... args) {
        // Iterates a copy, so a session constructed during a dispatched call can register without
        // a ConcurrentModificationException.
        for (MediaSession session : new ArrayList<>(SESSIONS)) {
            if (session.getSessionToken().equals(token)) {
                Class<?>[] all = new Class<?>[types.length + 1];
                Object[] values = new Object[args.length + 1];
                all[0] = MediaSessionManager.RemoteUserInfo.class;
                values[0] = new MediaSessionManager.RemoteUserInfo(
                        RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), Process.myUid());
                System.arraycopy(types, 0, all, 1, types.length);
                System.arraycopy(args, 0, values, 1, args.length);
                try {
                    // The lookup uses the parameter types with RemoteUserInfo first; a name or
                    // signature that does not match throws NoSuchMethodException, surfaced below
                    // as IllegalStateException.
                    Method m = MediaSession.class.getDeclaredMethod(name, all);
                    // The dispatch methods are not public, so access must be opened before
                    // invoking.
                    m.setAccessible(true);
                    m.invoke(session, values);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Forgets the sessions and controllers of earlier tests. */
    public static void reset() {
        // Clears all five registries; since they are static, a test that skips this sees sessions,
        // controllers and stored state from earlier tests.
        SESSIONS.clear();
        CONTROLLERS.clear();
        METADATA.clear();
        STATES.clear();
        QUEUES.clear();
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        /**
         * Direct runs the real constructor instead of the shadow's, which would otherwise call
         * itself again.
         */
        @Direct
        void __constructor__(Context context, String tag, Bundle sessionInfo);
    }

    private interface Delivery {
        void to(MediaController.Callback callback);
    }

    /**
     * Each callback of each controller whose token matches the session's gets its own post to the
     * main looper, so nothing is delivered until a test idles that looper.
     */
    private static void deliver(MediaSession session, Delivery delivery) {
        for (Controller c : new ArrayList<>(CONTROLLERS)) {
            if (c.real.getSessionToken().equals(session.getSessionToken())) {
                for (MediaController.Callback cb : new ArrayList<>(c.getCallbacks())) {
                    new Handler(Looper.getMainLooper()).post(() -> delivery.to(cb));
                }
            }
        }
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        MediaSession real;

        /**
         * Only for API 29 and above, the constructor signature taking a Bundle of session info.
         */
        @Implementation(minSdk = 29)
        protected void __constructor__(Context context, String tag, Bundle sessionInfo) {
            reflector(SessionReflector.class, real).__constructor__(context, tag, sessionInfo);
            // Registered after the real constructor has run, so the session already has its token
            // when dispatch compares it.
            SESSIONS.add(real);
        }

        @Implementation
        protected void sendSessionEvent(String event, Bundle extras) {
            deliver(real, cb -> cb.onSessionEvent(event, extras));
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // Stored before the callbacks are posted, so a callback that calls getMetadata on its
            // controller reads this new value; setQueue and setPlaybackState follow the same
            // order.
            METADATA.put(real.getSessionToken(), metadata);
            deliver(real, cb -> cb.onMetadataChanged(metadata));
        }

        @Implementation
        protected void setQueue(List<MediaSession.QueueItem> queue) {
            QUEUES.put(real.getSessionToken(), queue);
            deliver(real, cb -> cb.onQueueChanged(queue));
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            STATES.put(real.getSessionToken(), state);
            deliver(real, cb -> cb.onPlaybackStateChanged(state));
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        MediaController real;

        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            // The parent shadow sets up the controller first; the controller is then added so
            // session updates reach its callbacks.
            super.__constructor__(context, token);
            CONTROLLERS.add(this);
        }

        @Implementation
        protected MediaMetadata getMetadata() {
            // Returns null until the session with this token has set metadata; the queue and
            // playback-state getters behave the same way.
            return METADATA.get(real.getSessionToken());
        }

        @Implementation
        protected List<MediaSession.QueueItem> getQueue() {
            return QUEUES.get(real.getSessionToken());
        }

        @Implementation
        protected PlaybackState getPlaybackState() {
            return STATES.get(real.getSessionToken());
        }

        @Implementation
        protected void sendCommand(String command, Bundle args, ResultReceiver cb) {
            // Routed to the session's dispatchCommand, so the session's own command handling
            // receives the command, its arguments and the result receiver.
            dispatch(real.getSessionToken(), "dispatchCommand",
                    new Class<?>[]{String.class, Bundle.class, ResultReceiver.class}, command, args, cb);
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class Controls {
        @RealObject
        MediaController.TransportControls real;

        /**
         * TransportControls is an inner class of MediaController; its this$0 field holds the
         * controller that created it, whose token picks the target session.
         */
        private MediaSession.Token token() {
            MediaController controller = ReflectionHelpers.getField(real, "this$0");
            return controller.getSessionToken();
        }

        @Implementation
        protected void play() {
            // An empty type array still passes the prepended RemoteUserInfo, so this resolves
            // dispatchPlay(RemoteUserInfo).
            dispatch(token(), "dispatchPlay", new Class<?>[0]);
        }

        @Implementation
        protected void pause() {
            dispatch(token(), "dispatchPause", new Class<?>[0]);
        }

        @Implementation
        protected void skipToNext() {
            dispatch(token(), "dispatchNext", new Class<?>[0]);
        }

        @Implementation
        protected void skipToPrevious() {
            dispatch(token(), "dispatchPrevious", new Class<?>[0]);
        }

        @Implementation
        protected void seekTo(long position) {
            dispatch(token(), "dispatchSeekTo", new Class<?>[]{long.class}, position);
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            dispatch(token(), "dispatchPlayFromMediaId", new Class<?>[]{String.class, Bundle.class}, mediaId, extras);
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            dispatch(token(), "dispatchCustomAction", new Class<?>[]{String.class, Bundle.class}, action, args);
        }
    }
}
