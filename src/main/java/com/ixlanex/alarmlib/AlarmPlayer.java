/*
 * Plays an alarm's looping sound through CoPlayer and drives the vibration that goes with it. The
 * five-argument playMusic can first start a NoPainWakeTask, which ticks on the main looper every
 * 50 ms and raises the player volume from silence toward the ring volume. That task starts
 * vibration once the clock reaches the ramp's finish minute. Play settings are kept in fields so
 * that, when CoPlayer reports an authentication error, the listener's emitter can replay the sound
 * with a new model under the same settings. stopAll tears down the ramp, the vibration and the
 * player, in that order.
 */
package com.ixlanex.alarmlib;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.utils.CoLogger;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.model.CoPlayState;
import com.priteza.player.CoPlayer;

import java.util.Arrays;
import java.util.Calendar;

public class AlarmPlayer {
    private final Context mContext;

    private CoPlayer mCoPlayer;
    private final OnOperationPlayerListener onOperationPlayerListener;
    private Vibrator mVibrator;
    private final OnPlayMusicAuthErrorListener onPlayMusicAuthErrorListener;
    private NoPainWakeTask mNoPainWakeTask;
    /**
     * Settings from the latest playMusic call; the auth-error emitter reads them back to replay,
     * so each overload stores its settings before playback starts.
     */
    boolean isVibrate;
    int noPainWakeTime;
    int ringVolume;
    boolean isAlwaysPlayOutsideSound;
    /**
     * Guards startVibrate so repeated calls, such as every ramp tick in the finish minute, do not
     * restart the pattern; only cancelVibrate resets it.
     */
    private boolean isVibrating;

    public AlarmPlayer(Context context) {
        this(context, null, null);
    }

    public AlarmPlayer(Context context, OnPlayMusicAuthErrorListener onPlayMusicAuthErrorListener) {
        this(context, null, onPlayMusicAuthErrorListener);
    }

    public AlarmPlayer(Context context, OnOperationPlayerListener onOperationPlayerListener,
                       OnPlayMusicAuthErrorListener onPlayMusicAuthErrorListener) {
        this.mContext = context.getApplicationContext();
        this.onOperationPlayerListener = onOperationPlayerListener;
        this.onPlayMusicAuthErrorListener = onPlayMusicAuthErrorListener;
    }

    /**
     * Creates the player lazily and attaches the state listener to it; releasePlayer nulls the
     * field, so the next call builds a fresh player with a fresh listener.
     */
    private void ensureInitPlayer() {
        if (mCoPlayer == null) {
            mCoPlayer = new CoPlayer();
            mCoPlayer.setStateListener(new CoPlayer.OnStateListener() {
                @Override
                public void onStateChanged(AudioBean audioParams, CoPlayState state) {
                    CoLogger.d("BaseAlarmService => state：" + state.getState() + "，errorCode：" + state.getErrorCode());
                    // state 3 with error code 32: authentication failure, let the listener supply new music
                    if (state.getState() == 3 && state.getErrorCode() == 32) {
                        if (onPlayMusicAuthErrorListener != null) {
                            onPlayMusicAuthErrorListener.onPlayMusicAuthError(new OnPlayMusicAuthErrorResultEmitter() {
                                @Override
                                public void emitterResult(MusicInfoModel model) {
                                    // Replays through the five-argument overload with the stored
                                    // fields. After the three-argument overload, ringVolume and
                                    // noPainWakeTime keep whatever was stored last, which is 0 if
                                    // they were never set, meaning no ramp.
                                    playMusic(model, isAlwaysPlayOutsideSound, ringVolume, noPainWakeTime, isVibrate);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * ringVolume is a percentage and noPainWakeTime is in minutes; a value of 0 or less skips the
     * ramp and starts vibration at once.
     */
    public void playMusic(MusicInfoModel model, boolean isAlwaysPlayOutsideSound, int ringVolume, int noPainWakeTime, boolean isVibrate) {
        this.isAlwaysPlayOutsideSound=isAlwaysPlayOutsideSound;
        this.ringVolume=ringVolume;
        this.noPainWakeTime=noPainWakeTime;
        this.isVibrate=isVibrate;
        if (noPainWakeTime > 0) {
            // Minutes to milliseconds: 5 minutes gives 5 * 60 * 1000 = 300000 ms, which the task
            // covers in 300000 / 50 = 6000 ticks.
            long targetTime = (long) noPainWakeTime * 60 * 1000;
            final long noPainFinishTime = System.currentTimeMillis()+targetTime;
            // A ringVolume of 80 becomes a total of 0.8, which scales each channel's model volume
            // during the ramp.
            startNoPainWake(targetTime, (float) ringVolume / 100, model, new ProgressListener() {
                @Override
                public void onProgressChange(float percent) {
                    super.onProgressChange(percent);
                    int[] currentTime = getTargetTimeHourAndMinute(System.currentTimeMillis());
                    int[] targetTime = getTargetTimeHourAndMinute(noPainFinishTime);
                    // Compares only hour and minute, so vibration starts on the first tick whose
                    // wall-clock minute equals the finish minute, up to a minute before the ramp
                    // ends. For example, a ramp ending at 07:30:40 starts vibrating on the first
                    // tick at or after 07:30:00.
                    if (Arrays.equals(currentTime, targetTime)){
                        if (isVibrate) {
                            startVibrate();
                        }
                    }
                }
            });
        } else {
            if (isVibrate) {
                startVibrate();
            }
        }
        // When this runs on the main thread, the posted first tick runs only after this call
        // returns. That tick therefore acts on the player created here and replaces the model
        // volume set below with the ramped one.
        playMusic(model, isAlwaysPlayOutsideSound);
    }

    /**
     * Plays at the model's own volumes with no ramp; vibration, if requested, starts right after
     * playback begins.
     */
    public void playMusic(MusicInfoModel model, boolean isAlwaysPlayOutsideSound, boolean isVibrate) {
        this.isAlwaysPlayOutsideSound = isAlwaysPlayOutsideSound;
        this.isVibrate=isVibrate;
        playMusic(model, isAlwaysPlayOutsideSound);
        if (isVibrate) {
            startVibrate();
        }
    }

    /**
     * Lowest-level entry: notifies the listener, maps the model onto an AudioBean, then replaces
     * any current player with a new looping one.
     */
    public void playMusic(MusicInfoModel model, boolean isAlwaysPlayOutsideSound) {
        this.isAlwaysPlayOutsideSound = isAlwaysPlayOutsideSound;
        if (onOperationPlayerListener != null) {
            onOperationPlayerListener.onStartPlayMusic();
        }

        AudioBean audioParams = new AudioBean();
        audioParams.setId(model.getFunc_id1());
        audioParams.setId2(model.getFunc_id2());
        audioParams.setId3(model.getFunc_id3());
        audioParams.setFuncType(model.getFunc_type1());
        audioParams.setVolume1(model.getVolume1());
        audioParams.setVolume2(model.getVolume2());
        audioParams.setVolume3(model.getVolume3());
        // A raw-read channel is addressed by path, with its id zeroed, instead of by its function
        // id; each of the three channels is checked separately.
        if (model.isReadRaw1()) {
            audioParams.setId(0);
            audioParams.setmPath(model.getPath1());
        }
        if (model.isReadRaw2()) {
            audioParams.setId2(0);
            audioParams.setmPath2(model.getPath2());
        }
        if (model.isReadRaw3()) {
            audioParams.setId3(0);
            audioParams.setmPath3(model.getPath3());
        }

        // The previous player is paused and released before ensureInitPlayer builds its
        // replacement, so the old sound does not run alongside the new one.
        releasePlayer();
        ensureInitPlayer();
        mCoPlayer.setVolume(model.getVolume1(), model.getVolume2(), model.getVolume3());
        mCoPlayer.setLoop(true);
        // isAlwaysPlayOutsideSound selects the music stream; otherwise the ring stream is used.
        mCoPlayer.setAudioStreamType(isAlwaysPlayOutsideSound ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_RING);
        mCoPlayer.prepare(audioParams);
        mCoPlayer.play();
    }

    public void stopMusic() {
        if (onOperationPlayerListener != null) {
            onOperationPlayerListener.onStopPlayMusic();
        }
        releasePlayer();
    }

    /**
     * Pauses before releasing, and nulls the field so later calls know to create a new player.
     */
    private void releasePlayer() {
        if (mCoPlayer != null) {
            mCoPlayer.pause();
            mCoPlayer.release();
            mCoPlayer = null;
        }
    }

    /**
     * Called by the ramp on each tick; ensureInitPlayer keeps it from dereferencing a null player.
     */
    private void setPlayerVolume(float vol1, float vol2, float vol3) {
        ensureInitPlayer();
        mCoPlayer.setVolume(vol1, vol2, vol3);
    }

    /**
     * Stops any earlier ramp, which also fires that ramp's onProgressEnd, before starting the new
     * one, so one task adjusts the volume at a time.
     */
    private void startNoPainWake(long targetTime, float totalVolume, MusicInfoModel model, ProgressListener progressListener) {
        if (mNoPainWakeTask != null) {
            mNoPainWakeTask.stop();
            mNoPainWakeTask = null;
        }
        mNoPainWakeTask = new NoPainWakeTask(targetTime, totalVolume, model.getVolume1(), model.getVolume2(), model.getVolume3(), progressListener);
        mNoPainWakeTask.start();
    }

    private void stopNoPainWake() {
        if (mNoPainWakeTask != null) {
            mNoPainWakeTask.stop();
            mNoPainWakeTask = null;
        }
    }

    public void startVibrate() {
        if (mVibrator == null) {
            mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (isVibrating) return;
        // In Vibrator's pattern format this waits 100 ms, vibrates 2000, pauses 1000, vibrates
        // 1000 and pauses 3000; repeat index 0 loops the whole pattern until cancel.
        long[] pattern = new long[]{100, 2000, 1000, 1000, 3000};
        mVibrator.vibrate(pattern, 0);
        isVibrating = true;
    }

    public void cancelVibrate() {
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        isVibrating = false;
    }

    /**
     * The ramp is stopped first because a later tick would call setPlayerVolume and recreate the
     * player that stopMusic releases.
     */
    public void stopAll() {
        stopNoPainWake();
        cancelVibrate();
        stopMusic();
    }



    /**
     * Uses the default time zone's calendar with a 24-hour clock; a timestamp at 14:05 local time
     * yields [14, 5].
     */
    public int[] getTargetTimeHourAndMinute(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return new int[]{calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    /**
     * Reschedules itself on the main looper every 50 ms until currentTime reaches targetTime. It
     * tracks elapsed time by adding 50 per tick rather than by reading the clock.
     */
    private final class NoPainWakeTask implements Runnable {
        private long currentTime;
        private final long targetTime;
        private final float totalVolume;
        private final float volume1, volume2, volume3;
        private final ProgressListener mProgressListener;
        private Handler mMainHandler = new Handler(Looper.getMainLooper());
        /**
         * Ensures onProgressEnd fires once, whether the ramp finishes on its own or stop is
         * called.
         */
        private boolean mIsNotifyListenerEnd = false;

        public NoPainWakeTask(long targetTime, float totalVolume,
                              float volume1, float volume2, float volume3,
                              ProgressListener progressListener) {
            this.targetTime = targetTime;
            this.totalVolume = totalVolume;
            this.volume1 = volume1;
            this.volume2 = volume2;
            this.volume3 = volume3;
            this.mProgressListener = progressListener;
        }

        /**
         * A targetTime of 0 or less posts nothing and sends no start event; removeCallbacks drops
         * any pending run of this task before the new post.
         */
        public void start() {
            if (targetTime > 0) {
                if (mMainHandler != null) {
                    mMainHandler.removeCallbacks(this);
                    mMainHandler.post(this);
                }

                if (mProgressListener != null) {
                    mProgressListener.onProgressStart();
                }
            }
        }

        /**
         * Removes all pending runs and nulls the handler, so a later start on the same task no
         * longer posts anything.
         */
        public void stop() {
            if (mMainHandler != null) {
                mMainHandler.removeCallbacksAndMessages(null);
                mMainHandler = null;
            }
            if (!mIsNotifyListenerEnd) {
                if (mProgressListener != null) {
                    mProgressListener.onProgressEnd();
                    mIsNotifyListenerEnd = true;
                }
            }
        }

        @Override
        public void run() {
            long nextInterval = 50;
            if (currentTime < targetTime) {
                // percent is computed before currentTime advances, so the first tick gives 0 and
                // the last stays below 1: for 300000 ms, the last tick gives 299950 / 300000 ≈
                // 0.99983.
                float percent = (float) currentTime / targetTime;
                if (mProgressListener != null) {
                    mProgressListener.onProgressChange(percent);
                }

                currentTime += nextInterval;
                // Each channel gets total * model volume * percent; with a total of 0.8 and a
                // model volume of 1.0 at the halfway mark, that is 0.8 * 1.0 * 0.5 = 0.4.
                float vol1 = totalVolume * volume1 * percent;
                float vol2 = totalVolume * volume2 * percent;
                float vol3 = totalVolume * volume3 * percent;
                setPlayerVolume(vol1, vol2, vol3);

                mMainHandler.postDelayed(this, nextInterval);
            } else {
                // Reached on the tick after the last ramp step; the task stops posting itself and
                // leaves the volume at the last value it set.
                if (!mIsNotifyListenerEnd) {
                    if (mProgressListener != null) {
                        mProgressListener.onProgressEnd();
                        mIsNotifyListenerEnd = true;
                    }
                }
            }
        }
    }

    /**
     * A class rather than an interface, so callers override only the callbacks they need; all
     * three default to doing nothing.
     */
    public static class ProgressListener {
        public void onProgressStart() {}
        public void onProgressChange(float percent) {}
        public void onProgressEnd() {}
    }

    public interface OnOperationPlayerListener {
        void onStartPlayMusic();
        void onStopPlayMusic();
    }

    /**
     * Called on authentication failure; calling the given emitter with a replacement model
     * restarts playback.
     */
    public interface OnPlayMusicAuthErrorListener {
        void onPlayMusicAuthError(OnPlayMusicAuthErrorResultEmitter emitter);
    }

    public interface OnPlayMusicAuthErrorResultEmitter{
        void emitterResult(MusicInfoModel model);
    }

}
