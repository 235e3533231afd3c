/*
 * Turns stored ring info JSON into a MusicInfoModel and falls back to a type-based default when
 * the input is empty or fails to parse. The defaults are built here as MusicInfoModel objects and
 * serialised to JSON, so both paths go through the same fastjson parse.
 */
package com.fenroren.purealarmclock.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;

public class RingInfoUtil {
    public static final int MUTE_FUNC_ID = -100; // 标记为静音，特殊处理

    public static MusicInfoModel parseRingMusic(int type, String ringInfo) {
        MusicInfoModel musicInfoModel;

        // An empty string is replaced before parsing. Any exception from the parse is caught, and
        // the default is parsed outside the try block.
        try {
            if (TextUtils.isEmpty(ringInfo)) {
                ringInfo = getDefaultRingMusicByType(type);
            }
            musicInfoModel = JSON.parseObject(ringInfo, MusicInfoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            // 没能成功解析 ringMusic, 尝试设置默认铃声
            String defaultRingMusic = getDefaultRingMusicByType(type);
            musicInfoModel = JSON.parseObject(defaultRingMusic, MusicInfoModel.class);
        }
        return musicInfoModel;
    }

    /**
     * Only the wake-up alarm type gets the first default; every other type, including the
     * sleep-prepare one, gets the second. Both use id -1, with funcId 0 and -1 respectively.
     */
    public static String getDefaultRingMusicByType(int type) {
        if (type == AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType()) {
            return generateDefaultRingMusic(-1, "多普勒", 0, 12, "alarm_duopule.mp3");
        } else if (type == AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND.getType()) {
            return generateDefaultRingMusic(-1, "蝶梦引", -1, 16, "sleep_prepare_alert.mp3");
        }
        return generateDefaultRingMusic(-1, "蝶梦引", -1, 16, "sleep_prepare_alert.mp3");
    }

    private static String generateDefaultRingMusic(int id, String name, int funcId, int funcType, String url) {
        MusicInfoModel musicInfoModel = new MusicInfoModel(id, funcId, funcType, name,
                funcId, funcType, 1.0f, url, true);
        return JSON.toJSONString(musicInfoModel);
    }

}
