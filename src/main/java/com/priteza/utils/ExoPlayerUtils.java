/*
 * Static helpers that load audio into a caller-owned ExoPlayer from three kinds of source: asset
 * files under audio/, plain files or URIs, and encrypted files. Encrypted files are read through
 * AitripDataSourceFactory when a non-empty secret is given. Each load path builds a
 * ProgressiveMediaSource, wraps it in LoopingMediaSource when looping, prepares the player and
 * sets audio attributes derived from a legacy stream type. Start and pause work only through
 * playWhenReady, so isPlay reports the requested state rather than whether audio is sounding.
 */
package com.priteza.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.priteza.exoplayer.AitripDataSourceFactory;
import com.ixlanex.brainmusic.utils.Sinnger;
import com.fenroren.commonlib.utils.ContextUtils;

public class ExoPlayerUtils {
    /**
     * Built once when the class loads, from ContextUtils.getApp(), so that application must exist
     * before this class is first used.
     */
    private final static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(ContextUtils.getApp()).build();
    /**
     * Created on the first unencrypted file load with that call's context, then reused for every
     * later one.
     */
    private static DataSource.Factory dataSourceFactory;

    /**
     * The listener is optional; the returned player belongs to the caller.
     */
    public static ExoPlayer initPlayer(Context context, float volume, Player.Listener listener) {
        ExoPlayer player=new ExoPlayer.Builder(context).build();
        player.setVolume(volume);
        if (listener != null) {
            player.addListener(listener);
        }
        return player;
    }

    public static void play(ExoPlayer player) {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public static boolean isPlay(ExoPlayer player) {
        if (player != null) {
            return player.getPlayWhenReady();
        } else {
            return false;
        }
    }

    public static void pause(ExoPlayer player) {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * isAssets picks the source; key is used only for files, where an empty or null key means an
     * unencrypted load.
     */
    public static void playFileOrAssets(Context context, ExoPlayer player, String filePath, boolean loop, boolean playWhenReady,
                                        boolean isAssets, int streamType,String key) {
        if (isAssets) {
            playAssets(context, player, filePath, loop, playWhenReady, streamType);
        } else {
            playFile(context, player, filePath, loop, playWhenReady, streamType,key);
        }
    }

    /**
     * Sinnger splits the secret into the key and IV strings that the decrypting data source needs.
     */
    private static void playEncryptionFileBySecret(Context context, ExoPlayer player, String filePath,
                                                   boolean loop, boolean playWhenReady, int streamType,String secret) {
        playEncryptionFile(context, player, filePath, loop, playWhenReady, streamType,
                Sinnger.GetKeyStr(secret),Sinnger.GetivStr(secret));
    }

    private static void playEncryptionFile(Context context, ExoPlayer player, String filePath,
                                           boolean loop, boolean playWhenReady,  int streamType,
                                           String keyStr,String ivStr) {
        if (player != null) {
            AitripDataSourceFactory aitripDataSourceFactory = new AitripDataSourceFactory(context,
                    Util.getUserAgent(context, ""), bandwidthMeter, keyStr,ivStr);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(aitripDataSourceFactory).createMediaSource(MediaItem.fromUri(filePath));
            if (loop) {
                // LoopingMediaSource with no count repeats the source indefinitely.
                player.prepare(new LoopingMediaSource(mediaSource));
            } else {
                player.prepare(mediaSource);
            }
            player.setPlayWhenReady(playWhenReady);
            int usage = Util.getAudioUsageForStreamType(streamType);
            int contentType = Util.getAudioContentTypeForStreamType(streamType);
            // false leaves audio focus handling off for file playback, unlike asset playback.
            player.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(usage)
                            .setContentType(contentType)
                            .build(),
                    false);
        }
    }

    private static void playFile(Context context, ExoPlayer player, String filePath, boolean loop, boolean playWhenReady, int streamType,String secret) {
        // Any non-empty secret sends the load down the encrypted path instead.
        if (!TextUtils.isEmpty(secret)) {
            playEncryptionFileBySecret(context, player, filePath, loop, playWhenReady, streamType,secret);
            return;
        }
        if (player != null) {
            // A later call with another context still gets the factory built with the first one.
            if (dataSourceFactory == null) {
                dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, ""), bandwidthMeter);
            }
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(filePath));
            if (loop) {
                player.prepare(new LoopingMediaSource(mediaSource));
            } else {
                player.prepare(mediaSource);
            }
            player.setPlayWhenReady(playWhenReady);
            // Util converts the legacy stream type into the usage and content type that
            // AudioAttributes needs.
            int usage = Util.getAudioUsageForStreamType(streamType);
            int contentType = Util.getAudioContentTypeForStreamType(streamType);
            player.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(usage)
                            .setContentType(contentType)
                            .build(),
                    false);
        }
    }

    public static void playFile(Context context, ExoPlayer player, String filePath, boolean loop, boolean playWhenReady,String secret) {
        // Stream type 3 is used when the caller gives none.
        playFile(context, player, filePath, loop, playWhenReady, 3,secret);
    }


    /**
     * Plays once and starts at once: no loop, and playWhenReady is true.
     */
    public static void playFile(Context context, SimpleExoPlayer player, String filePath,String key) {
        playFile(context, player, filePath, false, true,key);
    }

    public static void playFile(Context context, ExoPlayer player, String filePath, boolean playWhenReady,String secret) {
        playFile(context, player, filePath, false, playWhenReady,secret);
    }

    private static void playAssets(Context context, ExoPlayer player, String filePath, boolean loop, boolean playWhenReady) {
        playAssets(context, player, filePath, loop, playWhenReady, 3);
    }

    /**
     * Stops the player first, then builds a fresh bandwidth meter and factory on each call instead
     * of using the shared ones.
     */
    private static void playAssets(Context context, ExoPlayer player, String filePath, boolean loop, boolean playWhenReady, int streamType) {

        if (player != null) {

            player.stop();

            DefaultBandwidthMeter defaultBandwidthMeter1 = new DefaultBandwidthMeter.Builder(context).build();
            DefaultDataSourceFactory defaultDataSourceFactory =
                    new DefaultDataSourceFactory(context, Util.getUserAgent(context, ""), defaultBandwidthMeter1);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(MediaItem.fromUri("asset:///audio/" + filePath));


            // playWhenReady is set before prepare here, whereas file loads set it after.
            player.setPlayWhenReady(playWhenReady);
            if (loop) {
                player.prepare(new LoopingMediaSource(mediaSource));
            } else {
                player.prepare(mediaSource);
            }
            int usage = Util.getAudioUsageForStreamType(streamType);
            int contentType = Util.getAudioContentTypeForStreamType(streamType);
            // true lets ExoPlayer manage audio focus for asset playback.
            player.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(usage)
                            .setContentType(contentType)
                            .build(),
                    true);

        }
    }

    /**
     * Single play of an asset with no loop.
     */
    public static void playAssets(Context context, ExoPlayer player, String filePath, boolean playWhenReady) {
        playAssets(context, player, filePath, false, playWhenReady);
    }

    /**
     * Same as playAssets but loops the asset indefinitely.
     */
    public static void playAssetsLoop(Context context, ExoPlayer player, String filePath, boolean playWhenReady) {
        playAssets(context, player, filePath, true, playWhenReady);
    }
}
