/*
 * Activity base that caches the current media metadata and playback state from the shared
 * CoMusicServiceConnection. A callback is registered in onStart and removed in onStop, so changes
 * arrive only while the activity is started. Each change is fed into updatePlayerView, which
 * subclasses can override to redraw. refreshPlayerView pulls both values from the connection
 * directly.
 */
package com.fenroren.commonlib.base;

import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;

public abstract class BaseMusicActivity extends BaseActivity{

    private MediaMetadata mMediaMetadata;
    private PlaybackState mPlaybackState;

    /**
     * This method is where the two cached fields are stored. An override that skips super leaves
     * them stale, and the callback would then pair each new value with an old one.
     */
    public void updatePlayerView(MediaMetadata mediaMetadata, PlaybackState playbackState) {
        mMediaMetadata = mediaMetadata;
        mPlaybackState = playbackState;
    }

    @Override
    protected void onStart() {
        super.onStart();
        CoMusicServiceConnection.getInstance().addListener(playbackCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CoMusicServiceConnection.getInstance().removeListener(playbackCallback);
    }

    private final PlaybackCallback playbackCallback=new PlaybackCallback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            // Only the state changed, so it is paired with the last cached metadata.
            // onMetadataChanged does the reverse.
            updatePlayerView(mMediaMetadata,state);
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            updatePlayerView(metadata,mPlaybackState);
        }
    };

    public void refreshPlayerView(){
        // Reads straight from the connection, so the cached values can be brought up to date
        // without waiting for a callback.
        mMediaMetadata = CoMusicServiceConnection.getInstance().getNowPlaying();
        mPlaybackState = CoMusicServiceConnection.getInstance().getPlaybackState();
            updatePlayerView(mMediaMetadata,mPlaybackState);
    }

    public PlaybackState getPlaybackState() {
        return mPlaybackState;
    }

    public MediaMetadata getMediaMetadata() {
        return mMediaMetadata;
    }
}
