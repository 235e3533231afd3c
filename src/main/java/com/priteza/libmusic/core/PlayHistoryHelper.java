/*
 * Keeps a list of tracks played in sleep mode, each with a resource id, a type code and start and
 * end times, and serializes that list to JSON on request. setPlayerMusic closes out the open
 * record before opening one for the new track. checkAndSaveRecord moves the open record into the
 * list once it has played for more than five seconds.
 */
package com.priteza.libmusic.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.SleepMusicRecord;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryHelper {

    /**
     * 睡眠模式记录
     */
    private List<SleepMusicRecord> sleepMusicRecords = new ArrayList<>();
    /**
     * 当前正在播放的音乐记录
     */
    private SleepMusicRecord currentRecord;
    private boolean isSleepMode = false;

    /**
     * 只有睡眠模式 才保存历史记录
     */
    public void setSleepMode(boolean sleepMode) {
        isSleepMode = sleepMode;
    }

    /**
     * 将当前的音乐记录添加到队列中
     */
    private void addToList() {
        if (currentRecord != null) {
            sleepMusicRecords.add(currentRecord);
        }
        currentRecord = null;
    }

    /**
     * 清空睡眠模式记录列表
     */
    public void clearSleepModeMusicList() {
        sleepMusicRecords.clear();
    }

    /**
     * 当前的音乐播放时间大于5s 做一次记录
     */
    public void checkAndSaveRecord() {
        if (currentRecord == null) {
            return;
        }
        // A record is saved only after more than 5000 ms of play. A shorter one stays open and is
        // dropped when setPlayerMusic replaces it.
        if (System.currentTimeMillis() - currentRecord.getPlayMusicStartTime() > 5000) {
            currentRecord.setPlayMusicEndTime(System.currentTimeMillis());
            addToList();
        }
    }

    /**
     * 做当前播放音乐的set
     */
    public void setPlayerMusic(AudioBean audioBean) {
        if (audioBean == null) {
            return;
        }
        // Outside sleep mode the call returns before touching the open record, so nothing is saved
        // or replaced.
        if (!isSleepMode) {
            return;
        }

        checkAndSaveRecord();


        String resId = "";
        int type = 0;
        // Maps the function type to a resource id and a type code. 4 and 19 give type 2, 25 gives
        // 4 and 29 gives 5, each with the single id. 2 and 5 give type 0 with three ids joined, so
        // 7, 8 and 9 become "7,8,9".
        switch (audioBean.getFuncType()) {
            case 4:
            case 19:
                resId = String.valueOf(audioBean.id);
                type = 2;
                break;
            case 2:
                type = 0;
                resId =  audioBean.id + ","+ audioBean.id2 + ","+ audioBean.id3;
                break;
            case 5:
                type = 0;
                resId =  audioBean.id + ","+ audioBean.id2 + ","+ audioBean.id3;
                break;

            case 25:
                resId = String.valueOf(audioBean.id);
                type = 4;

                break;
            case 29:
                resId = String.valueOf(audioBean.id);
                type = 5;
                break;
        }
        // Any other function type leaves resId empty, so no record is opened for that track.
        if (TextUtils.isEmpty(resId)) {
            currentRecord = null;
            return ;
        }
        // Start and end both take the current time; the end is overwritten when the record is
        // saved.
        currentRecord = new SleepMusicRecord(
                audioBean.getName(),
                resId,
                type,
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                audioBean.getmUrl()
        );
    }

    public String getSleepModeMusicList() {
        // Serializing does not clear the list; clearSleepModeMusicList does that.
        return JSON.toJSONString(sleepMusicRecords);
    }


    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnableSaveHistory = new Runnable() {
        @Override
        public void run() {
        }
    };
}
