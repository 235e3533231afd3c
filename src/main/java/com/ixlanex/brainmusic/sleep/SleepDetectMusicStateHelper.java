/*
 * Wraps a music controller for a sleep-detection session. It switches on sleep mode, fetches and
 * caches the played-music list as JSON, and totals the play time from that cache. A six-slot
 * rolling window of per-minute samples records whether music was playing without wired headphones,
 * and `isMusicPlaying` reports whether any sample in the window is true. The activity is held
 * weakly and is used only to obtain the audio service.
 */
package com.ixlanex.brainmusic.sleep;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.libmusic.model.IMusicController;
import com.ixlanex.brainmusic.model.SleepMusicRecord;
import com.ixlanex.brainmusic.ui.activity.NewSleepRunActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class SleepDetectMusicStateHelper {

    private IMusicController controller;
    private boolean canDoAnyThing;
    private String musicList;
    private Handler handler;
    /**
     * Held weakly so this helper does not keep the activity alive; after `releaseAll`,
     * `getNewSleepRunActivity` returns null.
     */
    private WeakReference<NewSleepRunActivity> newSleepRunActivity;

    public SleepDetectMusicStateHelper(IMusicController controller, NewSleepRunActivity newSleepRunActivity, Handler handler) {
        this.handler = handler;
        this.controller = controller;
        if (newSleepRunActivity == null) {
            this.newSleepRunActivity = null;
        } else {
            this.newSleepRunActivity = new WeakReference<>(newSleepRunActivity);
        }
        this.canDoAnyThing = true;
    }

    /**
     * Drops the activity reference and the handler.
     */
    public void releaseAll() {
        if (this.newSleepRunActivity != null) {
            this.newSleepRunActivity.clear();
        }
        canDoAnyThing = false;
        handler = null;
    }

    private NewSleepRunActivity getNewSleepRunActivity() {
        return newSleepRunActivity == null ? null : newSleepRunActivity.get();
    }

    private boolean isPlayIng = false;

    public void setPlayIng(boolean playIng) {
        isPlayIng = playIng;
    }

    /**
     * Returns 1 if any of the last six per-minute samples was true, and 0 otherwise, including
     * while all slots are still at their initial false.
     */
    private int isMusicPlaying() {
        for (boolean result : playStateMinuteList) {
            if (result)
                return 1;
        }
        return 0;
    }

    public void setSleepModeEnable() {
        try {
            controller.setSleepMode(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also caches the list in `musicList` for `getPlayTime`. On a controller failure it returns ""
     * and leaves the cache untouched.
     */
    public String getPlayHistoryList() {
        try {
            musicList = controller.getSleepMusicList();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return musicList;
    }

    /**
     * Reads only the cache filled by `getPlayHistoryList`, so it returns 0 until that has been
     * called. The total is in whole minutes, with spans of zero or less skipped.
     */
    public int getPlayTime() {
        if (TextUtils.isEmpty(musicList)) {
            return 0;
        }

        List<SleepMusicRecord> records = JSON.parseArray(musicList, SleepMusicRecord.class);
        if (ListUtils.isEmpty(records))
            return 0;

        long time = 0;
        for (SleepMusicRecord record : records) {
            if (record.getPlayMusicEndTime() - record.getPlayMusicStartTime() > 0) {
                time += record.getPlayMusicEndTime() - record.getPlayMusicStartTime();
            }
        }

        return (int) (time / (1000 * 60));
    }

    private AudioManager audioManager;

    /**
     * The AudioManager is fetched lazily from the activity on first use and then reused.
     */
    private boolean isWiredHeadsetOn() {
        if (audioManager == null) {
            audioManager = (AudioManager) getNewSleepRunActivity().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager.isWiredHeadsetOn();
    }


    // 播放状态记录表
    private boolean[] playStateMinuteList = new boolean[6];
    // 音乐播放状态检测
    private Runnable runnableCheckPlayState = new Runnable() {
        @Override
        public void run() {

            // Shifts every sample one slot toward the front and drops the oldest, so [a,b,c,d,e,f]
            // becomes [b,c,d,e,f,f] before the last slot is rewritten.
            System.arraycopy(playStateMinuteList, 1, playStateMinuteList, 0, playStateMinuteList.length - 1);
            try {
                // True only while playback is flagged and no wired headset is plugged in. If the
                // headset check throws, the last slot keeps the copied previous sample.
                playStateMinuteList[playStateMinuteList.length - 1] = !isPlayIng || isWiredHeadsetOn() ? false : true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Re-posts itself so a sample is taken every 60 seconds.
            handler.postDelayed(runnableCheckPlayState, 1000 * 60);
        }
    };
}
