/*
 * Opens the music module's ring selection or ring display screen for an alarm or reminder. Each
 * entry point first parses the stored ring info through RingInfoUtil, then maps the record's type
 * to a scene number, 5 to 8. It then fetches the module service through ARouter and passes the
 * ids, a fixed title, the current dark-theme flag and the request code. An unmapped type (scene
 * -1) or a missing service makes the call return without doing anything.
 */
package com.fenroren.purealarmclock.util;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.muduleservice.AlarmMusicModuleService;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.DarkThemeUtils;

public class SelectRingHelper {

    /**
     * The initial tab comes from the parsed ring's own tab, so the picker opens where the current
     * ring lives.
     */
    public static void jump2SelectMusic(Activity activity, AlarmClockOrRemindModel alarmClockOrRemindModel, int requestCode) {
        MusicInfoModel musicInfoModel = RingInfoUtil.parseRingMusic(alarmClockOrRemindModel.getType(), alarmClockOrRemindModel.getRingInfo());
        int scene = getSelectMusicScene(alarmClockOrRemindModel);
        if (scene == -1) {
            return;
        }
        goSelectMusic(activity, alarmClockOrRemindModel.getId(),
                musicInfoModel.getId(), musicInfoModel.getFunc_id(), musicInfoModel.getFunc_type(),
                scene, musicInfoModel.getTab(), requestCode);
    }

    /**
     * Unlike jump2SelectMusic, the caller chooses the tab and index rather than taking them from
     * the stored ring.
     */
    public static void jump2ShowMusic(Activity activity, AlarmClockOrRemindModel alarmClockOrRemindModel,
                                      int tab, int index, int requestCode) {
        MusicInfoModel musicInfoModel = RingInfoUtil.parseRingMusic(alarmClockOrRemindModel.getType(), alarmClockOrRemindModel.getRingInfo());
        int scene = getSelectMusicScene(alarmClockOrRemindModel);
        if (scene == -1) {
            return;
        }
        AlarmMusicModuleService alarmMusicModuleService = getAlarmMusicModuleService();
        if (alarmMusicModuleService == null) {
            return;
        }
        alarmMusicModuleService.goShowMusic(activity,
                alarmClockOrRemindModel.getId(),
                musicInfoModel.getId(), musicInfoModel.getFunc_id(), musicInfoModel.getFunc_type(),
                "铃声", scene, tab, index,
                DarkThemeUtils.isDark(), requestCode);
    }

    /**
     * Example: a sleep reminder maps to 6; any type outside the four listed returns -1, which both
     * callers treat as "do nothing".
     */
    private static int getSelectMusicScene(AlarmClockOrRemindModel alarmClockOrRemindModel) {
        if (AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType() == alarmClockOrRemindModel.getType()) {
            return 5;
        } else if (AlarmClockOrRemindEnum.SLEEP_REMIND.getType() == alarmClockOrRemindModel.getType()) {
            return 6;
        } else if (AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND.getType() == alarmClockOrRemindModel.getType()) {
            return 7;
        } else if (AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND.getType() == alarmClockOrRemindModel.getType()) {
            return 8;
        }
        return -1;
    }

    private static void goSelectMusic(Activity activity, long id, int musicId, int musicFuncId, int musicType, int scene, int tab, int requestCode) {
        AlarmMusicModuleService alarmMusicModuleService = getAlarmMusicModuleService();
        if (alarmMusicModuleService == null) {
            return;
        }
        alarmMusicModuleService.goSelectMusic(activity, id, musicId, musicFuncId, musicType,
                "铃声", scene, tab, DarkThemeUtils.isDark(), requestCode);
    }

    /**
     * Looks the service up by route path on each call; callers treat a null result as no module
     * available.
     */
    public static AlarmMusicModuleService getAlarmMusicModuleService() {
        return (AlarmMusicModuleService) ARouter.getInstance().build("/alarm_music/module").navigation();
    }

}
