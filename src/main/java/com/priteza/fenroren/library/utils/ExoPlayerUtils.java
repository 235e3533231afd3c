package com.priteza.fenroren.library.utils;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.ixlanex.brainmusic.utils.Sinnger;
import com.zentador.libcomusic.common.CoAesCipherDataSource;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * One-track ExoPlayer helpers of the older screens: make a player, and play an asset, a file or a
 * url on it, once or looping. A file or url with a secret is encrypted; it is read through the AES
 * source with the key the secret gives (Sinnger.GetKey).
 */
public class ExoPlayerUtils {

    /**
     * Builds a default player with the given volume and optional listener; it is not released
     * here, so the caller owns it.
     */
    public static SimpleExoPlayer initPlayer(Context context, float volume, @Nullable Player.Listener listener) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        player.setVolume(volume);
        if (listener != null) {
            player.addListener(listener);
        }
        return player;
    }

    /**
     * True while the player is set to play and has something to play.
     */
    public static boolean isPlay(@Nullable Player player) {
        // STATE_IDLE and STATE_ENDED both count as not playing even while playWhenReady is true,
        // e.g. after a non-looping track finishes.
        return player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED;
    }

    /**
     * Only sets playWhenReady; a null player is ignored and nothing is prepared or seeked here.
     */
    public static void play(@Nullable Player player) {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public static void pause(@Nullable Player player) {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Assets never take a secret, so they are read without a key.
     */
    public static void playAssets(Context context, ExoPlayer player, String assetName, boolean play) {
        prepare(context, player, assetUri(assetName), null, play, false);
    }

    public static void playAssetsLoop(Context context, ExoPlayer player, String assetName, boolean play) {
        prepare(context, player, assetUri(assetName), null, play, true);
    }

    /**
     * Non-looping; a null or empty secret reads the file as plain data.
     */
    public static void playFile(Context context, ExoPlayer player, String path, boolean play, String secret) {
        prepare(context, player, fileUri(path), secret, play, false);
    }

    public static void playFile(Context context, ExoPlayer player, String path, boolean play, boolean loop, String secret) {
        prepare(context, player, fileUri(path), secret, play, loop);
    }

    public static void playFileLoop(Context context, ExoPlayer player, String path, boolean play, String secret) {
        prepare(context, player, fileUri(path), secret, play, true);
    }

    /**
     * The url is parsed as given and read without a key.
     */
    public static void playUrl(Context context, ExoPlayer player, String url, boolean play) {
        prepare(context, player, Uri.parse(url), null, play, false);
    }

    /**
     * readRaw: path names a bundled asset rather than a file; streamType: AudioManager.STREAM_ALARM
     * plays as an alarm, anything else as media.
     */
    public static void playFileOrAssets(Context context, ExoPlayer player, String path, boolean play, boolean loop,
                                        boolean readRaw, int streamType, String secret) {
        // Attributes are set before preparing; the false argument keeps the player from handling
        // audio focus itself.
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(streamType == AudioManager.STREAM_ALARM ? C.USAGE_ALARM : C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build(), false);
        // With readRaw the secret is ignored and the path is taken as an asset name.
        if (readRaw) {
            prepare(context, player, assetUri(path), null, play, loop);
        } else {
            prepare(context, player, fileUri(path), secret, play, loop);
        }
    }

    private static Uri assetUri(String assetName) {
        return Uri.parse("asset:///" + assetName);
    }

    private static Uri fileUri(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file:"))) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path == null ? "" : path));
    }

    private static void prepare(Context context, ExoPlayer player, Uri uri, @Nullable String secret, boolean play, boolean loop) {
        // A null player makes every play* call a no-op.
        if (player == null) {
            return;
        }
        // DefaultDataSource serves asset, file and http(s) uris alike, so one factory covers every
        // caller.
        DataSource.Factory upstream = new DefaultDataSource.Factory(context);
        DataSource.Factory factory = upstream;
        // The key is derived once per prepare, and every DataSource the factory creates shares
        // that same key array.
        if (!TextUtils.isEmpty(secret)) {
            final byte[] key = Sinnger.GetKey(secret);
            final CoAesCipherDataSource.Factory aes = new CoAesCipherDataSource.Factory(context, upstream);
            factory = () -> new KeyedDataSource(aes.createDataSource(), key);
        }
        // setMediaSource replaces whatever the player held, so calling any play* again switches
        // tracks.
        player.setMediaSource(new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri)));
        // REPEAT_MODE_ONE loops just this single item.
        player.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        // playWhenReady is set before prepare: with play true playback starts once buffered, with
        // false the track loads but stays paused.
        player.setPlayWhenReady(play);
        player.prepare();
    }

    /** Hands the key to the AES source with every read it opens. */
    private static final class KeyedDataSource implements DataSource {
        /**
         * The AES source that every call is forwarded to.
         */
        private final DataSource upstream;
        private final byte[] key;

        KeyedDataSource(DataSource upstream, byte[] key) {
            this.upstream = upstream;
            this.key = key;
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            upstream.addTransferListener(transferListener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            // Only open changes the request: the key is attached as the DataSpec's custom data,
            // while uri, position and length stay as given.
            return upstream.open(dataSpec.buildUpon().setCustomData(key).build());
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return upstream.read(buffer, offset, length);
        }

        @Nullable
        @Override
        public Uri getUri() {
            return upstream.getUri();
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return upstream.getResponseHeaders();
        }

        @Override
        public void close() throws IOException {
            upstream.close();
        }
    }
}
