package com.gallarex.community.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CoLogger;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.zentador.libcomusic.bean.AuthBean;
import com.zentador.libcomusic.common.MusicApi;

import retrofit2.Response;

public class DreamAudioPlayer {

    /**
     * These values choose whether obtainPlayer installs the resolving media source factory; any
     * other value builds no player at all.
     */
    public static final int NET_MODEL = 0;
    public static final int NATIVE_MODEL = 1;

    public interface Listener {
        void onDreamMetadataChanged(DreamMetadata metadata);

        void onPlayStateChanged(DreamPlayState dreamPlayState);
    }

    private static final String TAG = "DreamAudioPlayer";
    private Context mContext;
    private Listener mListener;
    private MediaSource.Factory factory;
    private ExoPlayer mPlayer;
    /**
     * Fixed at construction; the two-argument constructor uses NET_MODEL.
     */
    private int model = NET_MODEL;

    public DreamAudioPlayer(int model, Context context, Listener listener) {
        mContext = context;
        mListener = listener;
        this.model = model;
    }

    public DreamAudioPlayer(Context context, Listener listener) {
        this(NET_MODEL, context, listener);
    }

    // Resolves internal "CoApp://play?id=..&type=.." uris to the real music url before loading
    private static MediaSource.Factory createMediaSouceFactory(Context context) {
        // The resolver runs when each data source is opened, so the blocking syncCall happens
        // there rather than in the caller of play.
        ResolvingDataSource.Factory factory = new ResolvingDataSource.Factory(new DefaultHttpDataSource.Factory(), dataSpec -> {
            Uri uri = dataSpec.uri;
            Log.d(TAG, "createMediaSouceFactory: " + uri);
            String id = uri.getQueryParameter("id");
            // Any uri that has an "id" query parameter counts as internal and must also carry a
            // numeric "type". A uri without one, such as a plain https link, passes through
            // unchanged.
            if (id != null) {
                int type = Integer.parseInt(uri.getQueryParameter("type"));
                Response<AuthBean> author = CoHttp.api(MusicApi.class)
                        .authPlay(type, id).syncCall();
                DataSpec.Builder builder = dataSpec.buildUpon();
                // Only the first play_music_meta entry of the response body is used as the real
                // URL.
                String musicUrl = author.body().getPlay_music_meta().get(0).getMusic_url();
                builder.setUri(musicUrl);

                return builder.build();
            } else {
                return dataSpec.buildUpon()
                        .setUri(uri)
                        .build();
            }
        });
        return new DefaultMediaSourceFactory(context).setDataSourceFactory(factory);
    }

    /**
     * Synchronized so that concurrent first calls from play, pause or stop create a single player.
     * The factory is built once and kept, even in NATIVE_MODEL, where it is not used.
     */
    private synchronized ExoPlayer obtainPlayer() {
        if (mPlayer == null) {
            if (factory == null) {
                factory = createMediaSouceFactory(mContext);
            }
            if (model == NATIVE_MODEL) {
                mPlayer = new ExoPlayer.Builder(mContext)
                        .setHandleAudioBecomingNoisy(true)
                        .build();
            } else if (model == NET_MODEL) {
                mPlayer = new ExoPlayer.Builder(mContext)
                        .setHandleAudioBecomingNoisy(true)
                        .setMediaSourceFactory(factory)
                        .build();
            }
            // The listener is added before setPlayWhenReady(true), so the change from the default
            // false reaches onPlayWhenReadyChanged and sets mPlayWhenReady.
            mPlayer.addListener(playerListener);
            mPlayer.setPlayWhenReady(true);
        }
        return mPlayer;
    }

    public void seekTo(long current) {
      try {
          // Seeking is ignored until a player exists, and any exception from the seek is only
          // printed.
          if (mPlayer != null) {
              CoLogger.d("seekTo current " + current + " duration = " + mPlayer.getDuration());
              mPlayer.seekTo(current);
          }
      } catch (Exception e) {
          e.printStackTrace();
      }
    }

    /**
     * Maps DreamPlayState codes to readable names for logging; unknown codes give an empty string.
     */
    public static String printPlaybackState(int state) {
        switch (state) {
            case DreamPlayState.STATE_IDLE:
                return "STATE_IDLE";
            case DreamPlayState.STATE_PLAYING:
                return "STATE_PLAYING";
            case DreamPlayState.STATE_PAUSE:
                return "STATE_PAUSE";
            case DreamPlayState.STATE_LOADING:
                return "STATE_LOADING";
            default:
                return "";
        }
    }

    /**
     * The last playback state and playWhenReady flag are cached because each callback reports only
     * one of them, and invalitePlayState needs both.
     */
    private int mPlaybackState = Player.STATE_IDLE;
    private boolean mPlayWhenReady = false;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(@Player.State int playbackState) {
            CoLogger.d("onPlaybackStateChanged " + printPlaybackState(playbackState));
            mPlaybackState = playbackState;
            invalitePlayState(playbackState, mPlayWhenReady);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            mPlayWhenReady = playWhenReady;
            invalitePlayState(mPlaybackState, playWhenReady);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            CoLogger.d("error" + error.getLocalizedMessage());
        }

        @Override
        public void onMetadata(@NonNull Metadata metadata) {
            CoLogger.d("onMetadata");
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            CoLogger.d("onMediaMetadataChanged");
            // Extras exist only on items built by the play overloads. For the id overload, "extra"
            // and "uri" are absent and come back null, and for the uri overload the id is -1.
            if (mediaMetadata.extras != null) {
                int id = mediaMetadata.extras.getInt("id");
                int type = mediaMetadata.extras.getInt("type");
                String extra = mediaMetadata.extras.getString("extra");
                String uri = mediaMetadata.extras.getString("uri");
                Log.d(TAG, "onMediaMetadataChanged: extra = " + extra);
                invaliteMetadata(id, type, uri, extra);
            } else {
                Log.d(TAG, "onMediaMetadataChanged: mediaMetadata.extras == null");
            }
        }
    };

    /**
     * BUFFERING maps to LOADING. READY maps to PLAYING or PAUSE depending on playWhenReady. IDLE,
     * ENDED and any other value map to IDLE. The position is stored with the elapsedRealtime of
     * the snapshot so that DreamPlayState can extrapolate from it.
     */
    private void invalitePlayState(int playbackState, boolean playWhenReady) {
        if (mListener != null) {
            DreamPlayState dreamPlayState = new DreamPlayState();
            dreamPlayState.updateTime = SystemClock.elapsedRealtime();
            dreamPlayState.position = mPlayer.getCurrentPosition();
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    dreamPlayState.state = DreamPlayState.STATE_LOADING;
                    break;
                case Player.STATE_IDLE:
                    dreamPlayState.state = DreamPlayState.STATE_IDLE;
                    break;
                case Player.STATE_READY: {
                    dreamPlayState.state = playWhenReady ? DreamPlayState.STATE_PLAYING
                            : DreamPlayState.STATE_PAUSE;
                    break;
                }
                case Player.STATE_ENDED:
                    dreamPlayState.state = DreamPlayState.STATE_IDLE;
                    break;
                default:
                    dreamPlayState.state = DreamPlayState.STATE_IDLE;
            }
            mListener.onPlayStateChanged(dreamPlayState);
        }
    }

    private void invaliteMetadata(int id, int type, String uri, String extra) {
        if (mListener != null) {
            DreamMetadata dreamMetadata = new DreamMetadata();
            dreamMetadata.id = id;
            dreamMetadata.type = type;
            dreamMetadata.extra = extra;
            dreamMetadata.uri = uri;
            mListener.onDreamMetadataChanged(dreamMetadata);
        }
    }

    public void play(int type, int id) {
        CoLogger.d("play funcType");
        CoLogger.d("play:" + type + "/" + id);
        Uri.Builder internalUri = new Uri.Builder()
                .scheme("CoApp")
                .authority("play")
                .appendQueryParameter("id", id + "")
                .appendQueryParameter("type", type + "");
        ExoPlayer player = obtainPlayer();
        // The current playback is stopped before the new item replaces it, and prepare must come
        // before play.
        player.stop();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(id + "_" + type)
                .setExtras(bundle)
                .build();
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(internalUri.build())
                .setMediaMetadata(metadata)
                .build();
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    /**
     * The id is stored as -1 to mark a uri-based track, and the caller's extra string travels in
     * the metadata so the listener gets it back.
     */
    public void play(int type, String uri, String extra) {
        CoLogger.d("play uri");
        CoLogger.d("uri:" + uri);
        ExoPlayer player = obtainPlayer();
        player.stop();
        Bundle bundle = new Bundle();
        bundle.putInt("id", -1);
        bundle.putInt("type", type);
        bundle.putString("extra", extra);
        bundle.putString("uri", uri);
        Log.d(TAG, "play: " + extra);
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(uri)
                .setExtras(bundle)
                .build();
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(uri))
                .setMediaMetadata(metadata)
                .build();
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    /**
     * Resumes the current item without changing it; on a fresh player this creates one with no
     * media.
     */
    public void play() {
        CoLogger.d("play");
        obtainPlayer().play();
    }

    public void pause() {
        CoLogger.d("pause");
        obtainPlayer().pause();
    }

    public void stop() {
        CoLogger.d("stop");
        obtainPlayer().stop();
    }

    public synchronized void release() {
        CoLogger.d("release");
        if (mPlayer != null) {
            // The listener is cleared before the player is released, so no state or metadata
            // callbacks reach it from here on.
            mListener = null;
            mContext = null;
            mPlayer.release();
            mPlayer = null;
        }
    }
}
