/*
 * Keeps a list of DreamAudioPlayer clients that share one lazily built ExoPlayer, and releases
 * that ExoPlayer once the last client leaves. Clients join with newPlayer and leave with
 * releasePlayer. exoPlayer() builds the player on first request. It uses a media source factory
 * that wraps an HTTP data source in a resolving layer, sets the player to start when ready and to
 * pause on audio-becoming-noisy events, and attaches the inner listener.
 */
package com.gallarex.community.utils;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class DreamAudioControl {
    private Context mContext;
    /**
     * Registered clients. A player added twice appears twice, and List.remove drops only one copy,
     * so the shared player stays alive until every copy is removed.
     */
    private List<DreamAudioPlayer> mPlayList;
    /**
     * Null until exoPlayer() first runs and again after release(), so the next exoPlayer() call
     * builds a fresh instance.
     */
    private ExoPlayer realPlayer;

    DreamAudioControl(Context context) {
        mContext = context;
        mPlayList = new ArrayList<>();
    }

    void newPlayer(DreamAudioPlayer player) {
        mPlayList.add(player);
    }

    void releasePlayer(DreamAudioPlayer player) {
        // Removing a player that was never added leaves the list unchanged. If the list is then
        // empty, release() still runs, which does nothing when no player exists.
        mPlayList.remove(player);

        // Release the shared player once no one uses it anymore
        if (mPlayList.isEmpty()) {
            release();
        }
    }

    private ExoPlayer exoPlayer() {
        if (realPlayer == null) {
            realPlayer = new ExoPlayer.Builder(mContext)
                            .setMediaSourceFactory(createMediaSourceFacotory(mContext))
                    .setHandleAudioBecomingNoisy(true)
                    .build();
            // Set once at build time, so media later prepared on this player starts as soon as it
            // is ready without a separate play call.
            realPlayer.setPlayWhenReady(true);
            realPlayer.addListener(new PlayerListener());
        }
        return realPlayer;
    }

    private void release() {
        if (realPlayer != null) {
            realPlayer.release();
            // Clearing the field is what lets exoPlayer() build a new player, since a released
            // ExoPlayer cannot be used again.
            realPlayer = null;
        }
    }

    void play(int position, int type) {

    }

    private MediaSource.Factory createMediaSourceFacotory(Context context) {
        // Every request made through the HTTP factory first passes the DataSpec to the resolver,
        // which can replace it before the connection opens.
        ResolvingDataSource.Factory wrappedDataSourceFactory = new ResolvingDataSource.Factory(
                new DefaultHttpDataSource.Factory(),
                new ResolvingDataSource.Resolver() {
                    @Override
                    public DataSpec resolveDataSpec(DataSpec dataSpec) throws IOException {
                        return null;
                    }
                }
        );
        return new DefaultMediaSourceFactory(context).setDataSourceFactory(wrappedDataSourceFactory);
    }

    private class PlayerListener implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(@Player.State int state) {

        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }
    }
}
