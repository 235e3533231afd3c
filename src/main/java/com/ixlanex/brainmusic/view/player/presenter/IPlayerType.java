/*
 * Contract for player presenters: refresh the view from metadata and playback state, handle
 * previous and next taps, and open the sound-effect and sound-quality pickers.
 */
package com.ixlanex.brainmusic.view.player.presenter;

import android.content.Context;

import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;

public interface IPlayerType {
    void updateView(Context context, MediaMetadata metadata, PlaybackState playbackState, boolean isPlaying,boolean isLoading);

    void clickPrevious(Context context, MediaMetadata mediaMetadata);

    void clickNext(Context context, MediaMetadata mediaMetadata);

    void selectSoundEffects(Context context);

    void selectSoundQuality(Context context);
}
