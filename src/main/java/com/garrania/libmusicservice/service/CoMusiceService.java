/*
 * Runs a media-browser service that plays one track at a time through an ExoPlayer attached to a
 * media session. Session clients either prepare a track by media id, passing a serialized
 * CoMediaItem in the extras, or resume the track stored in shared preferences. CoPlaybackPreparer
 * sends both paths to preparePlaylist, which records the track in fields and gives the player a
 * placeholder URI holding its id and type. When the player opens that URI, the resolver in
 * createMediaSourceFactory calls the auth API, swaps in the real music URL and attaches key and IV
 * bytes. CoQueueNavigator reports the description built in preparePlaylist.
 */
package com.garrania.libmusicservice.service;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CommonUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.garrania.libmusicservice.Aes128DataSource;
import com.garrania.libmusicservice.bean.CoMediaItem;
import com.zentador.libcomusic.bean.AuthBean;
import com.zentador.libcomusic.bean.MusicMeta;
import com.zentador.libcomusic.common.MusicApi;
import com.ixlanex.brainmusic.utils.Sinnger;

import java.io.File;
import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class CoMusiceService extends MediaBrowserServiceCompat {

    private ExoPlayer player;
    protected MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    private int mediaType;
    private long mediaId;
    private String extraId;
    /**
     * Opened in onCreate from the private "lazy_recent_song" file; onPrepare reads the keys mid,
     * type, title and extra from it, and nothing in this class writes them.
     */
    private SharedPreferences storage;
    /**
     * Built by preparePlaylist and returned by CoQueueNavigator for the session metadata; it is
     * null until the first prepare, and the navigator reports an empty description until then.
     */
    private MediaDescriptionCompat mediaDescription;
    /**
     * Created in initializePlayer and released in onDestroy.
     */
    private SimpleCache cache;

    @Override
    public void onCreate() {
        super.onCreate();

        Intent intent = new Intent();
        // The session activity is named by a class string rather than a class literal, so this
        // module needs no compile-time dependency on it.
        intent.setComponent(new ComponentName(this, "com.zenvitor.xinchao.lazymodelib.LazyModeActivity"));
        PendingIntent sessionActivityPendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        mediaSession = new MediaSessionCompat(this, CoMusiceService.class.getSimpleName());
        mediaSession.setSessionActivity(sessionActivityPendingIntent);
        mediaSession.setActive(true);
        // Publishing the token lets MediaBrowserCompat clients connect to this session.
        setSessionToken(mediaSession.getSessionToken());

        // The player must exist before the connector below receives it through setPlayer.
        initializePlayer();

        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        // The connector takes metadata from CoQueueNavigator and hands prepare and play requests
        // to CoPlaybackPreparer; both read and write this service's fields.
        mediaSessionConnector.setQueueNavigator(new CoQueueNavigator(mediaSession));
        mediaSessionConnector.setPlaybackPreparer(new CoPlaybackPreparer());
        mediaSessionConnector.setPlayer(player);

        storage = getSharedPreferences("lazy_recent_song", Context.MODE_PRIVATE);
    }

    /**
     * Runs the auth request synchronously on the calling thread, here the resolver while a data
     * source opens. PARAM_TYPE must parse as an int. A parse failure or request error is swallowed
     * and returns null, as does a response with no body.
     */
    private static AuthBean reqeustAuthApi(String PARAM_ID, String PARAM_TYPE) {
        AuthBean authBean = null;
        Response<AuthBean> bean = null;
        try {
            bean = CoHttp.api(MusicApi.class).authPlay(Integer.parseInt(PARAM_TYPE), PARAM_ID).syncCall();
        } catch (Exception e) {
            // a failed request yields no auth data
        }
        if (bean != null) {
            authBean = bean.body();
        }
        return authBean;
    }
    /**
     * Builds the chain resolver, Aes128DataSource, CacheDataSource, DefaultHttpDataSource. Each
     * open therefore first turns the placeholder URI into the real URL plus key material, then
     * reads through Aes128DataSource over the cached HTTP source.
     */
    private static MediaSource.Factory createMediaSourceFactory(Context context, Cache cache) {
        CacheDataSource.Factory factory = new CacheDataSource.Factory().setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory()).setCache(cache);
        Aes128DataSource.Factory aesFactory = new Aes128DataSource.Factory(context, factory);
        ResolvingDataSource.Factory resolvingDataSourceFactory = new ResolvingDataSource.Factory(aesFactory, new ResolvingDataSource.Resolver() {
            @Override
            public DataSpec resolveDataSpec(DataSpec dataSpec) throws IOException {
                Uri uri = dataSpec.uri;
                // Both parameters come from the placeholder URI built in preparePlaylist.
                String PARAM_ID = uri.getQueryParameter("PARAM_ID");
                String PARAM_TYPE = uri.getQueryParameter("PARAM_TYPE");
                AuthBean bean = reqeustAuthApi(PARAM_ID, PARAM_TYPE);
                // Missing auth data, an empty meta list, or a meta without a secret or URL all
                // fail the load with the same DataSourceException reason code, which reaches the
                // player as a playback error.
                if (bean == null) {
                    throw new DataSourceException(2006);
                }
                List<MusicMeta> list = bean.getPlay_music_meta();
                if (list == null || list.size() == 0) {
                    throw new DataSourceException(2006);
                }
                // Only the first meta entry is used.
                MusicMeta meta = list.get(0);
                if (meta == null || CommonUtils.isEmpty(meta.getSecret()) || CommonUtils.isEmpty(meta.getMusic_url())) {
                    throw new DataSourceException(2006);
                }
                DataSpec.Builder builder = dataSpec.buildUpon();
                String secret = meta.getSecret();
                // Key and IV both come from the one secret; the custom data carries them as the
                // pair {key, iv} to the next source in the chain, Aes128DataSource.
                byte[] key = Sinnger.GetKey(secret);
                byte[] iv = Sinnger.Getiv(secret);
                builder.setCustomData(new Object[]{key, iv});
                // Replacing the placeholder means the cache and HTTP layers below see only the
                // real music URL.
                builder.setUri(meta.getMusic_url());
                DataSpec newSpec = builder.build();
                return newSpec;
            }
        });
        return new DefaultMediaSourceFactory(context).setDataSourceFactory(resolvingDataSourceFactory);
    }
    private void initializePlayer() {
        // NoOpCacheEvictor removes nothing automatically. Only one SimpleCache may use a folder at
        // a time, which is why onDestroy releases it.
        cache = new SimpleCache(new File(getCacheDir(), "lazyCache"), new NoOpCacheEvictor());
        // setHandleAudioBecomingNoisy pauses playback when audio output becomes noisy, for example
        // when headphones are unplugged.
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(createMediaSourceFactory(getApplicationContext(), cache))
                .setHandleAudioBecomingNoisy(true)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The session is released first and the player next; the cache goes last because the
        // player's data sources read from it.
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (cache != null) {
            cache.release();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stops playback when the task is swiped away; the player stays usable for a later
        // prepare.
        player.stop();
    }

    /**
     * Stores the track and its description before loading, so the navigator has the title when
     * session metadata updates. The stored mediaType and extraId come from the arguments, while
     * the URI uses the item's own mediaId and mediaType.
     */
    private void preparePlaylist(CoMediaItem mediaItem, int mediaType, String extraId, boolean playWhenReady, String title) {
        this.mediaId = mediaItem.mediaId;
        this.mediaType = mediaType;
        this.extraId = extraId;
        Bundle bundle = new Bundle();
        bundle.putInt("mediaType", this.mediaType);
        bundle.putLong("mediaId", this.mediaId);
        bundle.putString("extraId", this.extraId);
        mediaDescription = new MediaDescriptionCompat.Builder()
                .setTitle(title)
                .setDescription(title)
                .setExtras(bundle)
                .build();
        // playWhenReady is set first so playback starts once prepare completes when requested.
        // stop() drops the old media before the new item is set, and REPEAT_MODE_ONE loops the
        // single track.
        player.setPlayWhenReady(playWhenReady);
        player.stop();
        player.setRepeatMode(Player.REPEAT_MODE_ONE);

        Uri.Builder builder = new Uri.Builder()
                .scheme("CoApp")
                .authority("play")
                .appendQueryParameter("PARAM_ID", mediaItem.mediaId + "")
                .appendQueryParameter("PARAM_TYPE", mediaItem.mediaType + "");
        player.setMediaItem(MediaItem.fromUri(builder.build()));
        player.prepare();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // The root has a fixed id, and onLoadChildren sends a null result for every parent.
        return new BrowserRoot("@empty@", new Bundle());
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY the system does not recreate the service after killing it;
        // playback is driven through the session.
        return START_NOT_STICKY;
    }

    /**
     * Returns the same description for every window index, since the timeline holds only the one
     * item set in preparePlaylist.
     */
    class CoQueueNavigator extends TimelineQueueNavigator {

        public CoQueueNavigator(MediaSessionCompat mediaSession) {
            super(mediaSession);
        }

        @Override
        public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
            if (mediaDescription != null) {
                return mediaDescription;
            }
            return new MediaDescriptionCompat.Builder().build();
        }
    }

    class CoPlaybackPreparer implements MediaSessionConnector.PlaybackPreparer {

        @Override
        public long getSupportedPrepareActions() {
            // Search and URI requests are advertised too, but their callbacks below are empty, so
            // they have no effect.
            return PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                    | PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                    | PlaybackStateCompat.ACTION_PREPARE_FROM_URI | PlaybackStateCompat.ACTION_PLAY_FROM_URI
                    | PlaybackStateCompat.ACTION_PREPARE;
        }

        @Override
        public void onPrepare(boolean playWhenReady) {
            // Resumes the track stored in preferences. A missing or non-positive mid (the default
            // is -1) loads nothing. The track is always prepared paused, whatever playWhenReady
            // says.
            long mediaId = storage.getLong("mid", -1L);
            if (mediaId > 0) {
                int type = storage.getInt("type", 0);
                String title = storage.getString("title", null);
                String extra = storage.getString("extra", null);
                CoMediaItem item = new CoMediaItem.Builder().setMediaId(mediaId).setMediaType(type).setExtraId(extra).setTitle(title).build();
                prepare(item, false);
            }
        }

        @Override
        public void onPrepareFromMediaId(String mediaId, boolean playWhenReady, Bundle extras) {
            // The mediaId string is ignored; the track comes from a Serializable CoMediaItem under
            // the key comediaitem. Without extras or that key, the request is dropped. Otherwise
            // playback starts once ready.
            CoMediaItem mediaItem = extras == null ? null : (CoMediaItem) extras.getSerializable("comediaitem");
            if (mediaItem == null) {
                return;
            }
            prepare(mediaItem, true);
        }

        @Override
        public void onPrepareFromSearch(String query, boolean playWhenReady, Bundle extras) {

        }

        @Override
        public void onPrepareFromUri(Uri uri, boolean playWhenReady, Bundle extras) {

        }

        @Override
        public boolean onCommand(Player player, String command, Bundle extras, ResultReceiver cb) {
            return false;
        }

        private void prepare(CoMediaItem mediaItem, boolean playWhenReady) {
            // The item's title must be non-null, because toString is called on it.
            preparePlaylist(mediaItem, mediaItem.mediaType, mediaItem.extraId, playWhenReady, mediaItem.title.toString());
        }
    }
}
