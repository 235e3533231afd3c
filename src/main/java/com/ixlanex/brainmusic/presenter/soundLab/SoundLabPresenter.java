/*
 * Plays a looping heartbeat sound from the app's assets and lets the caller pause, resume, change
 * the volume and match the playback speed to a heart rate.
 */
package com.ixlanex.brainmusic.presenter.soundLab;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.priteza.utils.ExoPlayerUtils;

public class SoundLabPresenter {
    private static final String MALE_HEART_BEAT = "heart_sound2.mp3";
    private static final String FEMALE_HEART_BEAT = "heart_sound_female.mp3";
    private final ExoPlayer mHeartPlayer;

    public SoundLabPresenter(Context context, int gender) {
        mHeartPlayer = ExoPlayerUtils.initPlayer(context, 1f, null);
        // Gender 1 selects the male recording; any other value selects the female one.
        ExoPlayerUtils.playAssetsLoop(context, mHeartPlayer, gender == 1 ? MALE_HEART_BEAT : FEMALE_HEART_BEAT, false);
    }

    public void pauseHeartMusic() {
        if (mHeartPlayer != null) mHeartPlayer.pause();
    }

    public void playHeartMusic() {
        if (mHeartPlayer != null) mHeartPlayer.play();
    }

    public void setStep(int step) {
        // Step 1 plays at full volume; every other step plays at half volume.
        if (mHeartPlayer != null) mHeartPlayer.setVolume(step == 1 ? 1f : 0.5f);
    }

    public void setSpeedByHbr(int hbr) {
        // Speed is the rate relative to 60 beats per minute, so 72 gives 1.2 and 30 gives 0.5,
        // while pitch stays at 1.
        float speed = hbr / 60f;
        if (mHeartPlayer != null) {
            mHeartPlayer.setPlaybackParameters(new PlaybackParameters(speed,1f));
        }
    }

    public void release() {
        if (mHeartPlayer != null){
            mHeartPlayer.stop();
            mHeartPlayer.release();
        }
    }
}
