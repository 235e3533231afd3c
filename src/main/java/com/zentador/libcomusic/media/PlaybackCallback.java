package com.zentador.libcomusic.media;

import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.bean.CountDownInfo;
import com.zentador.libcomusic.bean.ReverbEffect;

import java.util.List;

/**
 * Gets player state pushed to clients. Playback state and metadata changes must be handled; queue,
 * countdown, audio effect, queue info, reverb and play-mode changes are optional and default to
 * doing nothing.
 */
public interface PlaybackCallback {

    void onPlaybackStateChanged(PlaybackState playbackState);

    void onMetadataChanged(MediaMetadata mediaMetadata);

    default void onQueueChanged(List<CoMediaItem> queue) {
    }

    default void onCountDownChanged(CountDownInfo countDownInfo) {
    }

    default void onAudioEffectChanged(int effect) {
    }

    default void onQueueInfoChanged(QueueInfo queueInfo) {
    }

    default void onReverbEffectChanged(ReverbEffect reverbEffect) {
    }

    // 播放模式变化
    default void onPlayModeChanged(int playMode) {
    }
}
