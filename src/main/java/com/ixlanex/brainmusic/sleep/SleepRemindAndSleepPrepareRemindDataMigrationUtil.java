/*
 * Moves the sleep reminder and sleep-preparation reminder settings, read from SleepPrepareHelper,
 * into the clock/remind module. startMigration first asks the single static MigrationTarget to
 * initialize the new module's data. Unless the overall done flag is set, it then starts both
 * migrations back to back without waiting for either. Each side that succeeds switches off its old
 * counterpart through the old clock/remind module and records its own step flag in the application
 * preferences. Once both step flags are true, the overall flag is written.
 */
package com.ixlanex.brainmusic.sleep;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.muduleservice.OldClockRemindModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.purealarmclock.util.RingInfoUtil;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

public class SleepRemindAndSleepPrepareRemindDataMigrationUtil {

    /**
     * Assigned once in the static block and shared by every call; each call into the new
     * clock/remind module from this class goes through it.
     */
    private static final MigrationTarget mMigrationTargetImpl;

    /**
     * Per-side step flags. The overall flag key is written inline in isMigrationDataComplete and
     * makeMigrationDataComplete, and it must stay identical in both places.
     */
    private static final String KEY_SLEEP_REMIND_DONE = "sleep.prepare.remind.is.migration.complete.sleep_remind";
    private static final String KEY_SLEEP_PREPARE_REMIND_DONE = "sleep.prepare.remind.is.migration.complete.sleep_prepare_remind";

    static {
        mMigrationTargetImpl = new NewDbMigrationTarget();
    }

    public static void startMigration(Context context) {
        // The migrations start only from inside this callback, so nothing is migrated until the
        // target has reported back from initializing the new module's data.
        mMigrationTargetImpl.onInitClockOrRemindData(new ResultCallback<Void>() {
            @Override
            public void onResult(boolean success, Void result) {
                // The shared flag is set once both migrations have succeeded; each side also keeps
                // its own flag, so only a side that failed is tried again on a later start.
                if (isMigrationDataComplete()) {
                    CoLogger.d("就寝提醒和睡前仪式数据，已迁移完毕，无需进行");
                    return;
                }
                CoLogger.d("就寝提醒和睡前仪式数据，开始迁移");

                // The two migrations are issued one after another, with no ordering between their
                // results. Each callback handles only its own side, and makeStepComplete checks
                // both flags, so whichever side finishes second writes the overall flag.
                migrationSleepRemindData(new ResultCallback<Void>() {
                    @Override
                    public void onResult(boolean success, Void result) {
                        if (success) {
                            // The old reminder is disabled before the step flag is stored; if the
                            // process stops between the two, the next start migrates this side
                            // again.
                            closeOldSleepRemind(context);
                            makeStepComplete(KEY_SLEEP_REMIND_DONE);
                            CoLogger.d("就寝提醒-数据，迁移结果 => 完成");
                        } else {
                            CoLogger.d("就寝提醒-数据，迁移结果 => 失败！！！");
                        }
                    }
                });
                migrationSleepPrepareRemindData(new ResultCallback<Void>() {
                    @Override
                    public void onResult(boolean success, Void result) {
                        if (success) {
                            cancelOldSleepPrepareRemindConnect(context);
                            makeStepComplete(KEY_SLEEP_PREPARE_REMIND_DONE);
                            CoLogger.d("睡前仪式-数据，迁移结果 => 完成");
                        } else {
                            CoLogger.d("睡前仪式-数据，迁移结果 => 失败！！！");
                        }
                    }
                });
            }
        });
    }

    private static void migrationSleepRemindData(ResultCallback<Void> callback) {
        // Returning early skips the callback entirely, so nothing is logged for a side that is
        // already done.
        if (isStepComplete(KEY_SLEEP_REMIND_DONE)) return;
        // The values are read fresh from SleepPrepareHelper on each run; the enabled state is
        // passed in the target parameter named initComplete.
        boolean sleepAlertEnable = SleepPrepareHelper.isSleepAlertEnable();
        int[] sleepAlertTime = SleepPrepareHelper.getSleepAlertTime();
        boolean sleepAlertHandMode = SleepPrepareHelper.isSleepAlertHandMode();
        mMigrationTargetImpl.onMigrationSleepRemindData(
                sleepAlertEnable, sleepAlertTime, sleepAlertHandMode,
                callback
        );
    }

    private static void migrationSleepPrepareRemindData(ResultCallback<Void> callback) {
        if (isStepComplete(KEY_SLEEP_PREPARE_REMIND_DONE)) return;
        // The preparation reminder's time is derived from the sleep reminder's time by
        // getSleepPrepareTime, 45 minutes earlier, and its enabled state comes from
        // isSleepConnectEnable.
        int[] sleepAlertTime = SleepPrepareHelper.getSleepAlertTime();
        int[] sleepPrepareTime = getSleepPrepareTime(sleepAlertTime);
        boolean sleepAlertHandMode = SleepPrepareHelper.isSleepAlertHandMode();
        mMigrationTargetImpl.onMigrationSleepPrepareRemindData(
                SleepPrepareHelper.isSleepConnectEnable(), sleepPrepareTime, sleepAlertHandMode,
                callback
        );
    }

    private static void closeOldSleepRemind(Context context) {
        OldClockRemindModuleService oldClockRemindModuleService = getOldClockRemindModuleService();
        if (oldClockRemindModuleService != null) {
            oldClockRemindModuleService.setEnableSleepRemind(context, false);
        }
    }

    private static void cancelOldSleepPrepareRemindConnect(Context context) {
        OldClockRemindModuleService oldClockRemindModuleService = getOldClockRemindModuleService();
        if (oldClockRemindModuleService != null) {
            oldClockRemindModuleService.setEnableSleepPrepareRemindConnect(context, false);
        }
    }

    /**
     * Resolves the old module by its ARouter path on every call; when this yields null, both
     * callers do nothing.
     */
    private static OldClockRemindModuleService getOldClockRemindModuleService() {
        return (OldClockRemindModuleService) ARouter.getInstance()
                .build("/old_clock_remind/module")
                .navigation();
    }

    private static boolean isMigrationDataComplete() {
        return BaseApplicationLike.getInstance().sp.getBoolean("sleep.prepare.remind.is.migration.complete", false);
    }

    private static boolean isStepComplete(String key) {
        return BaseApplicationLike.getInstance().sp.getBoolean(key, false);
    }

    /**
     * commit writes synchronously, so the step flag is stored before the combined check, and the
     * overall flag follows only when both step flags read true.
     */
    private static void makeStepComplete(String key) {
        BaseApplicationLike.getInstance().sp.edit().putBoolean(key, true).commit();
        if (isStepComplete(KEY_SLEEP_REMIND_DONE) && isStepComplete(KEY_SLEEP_PREPARE_REMIND_DONE)) {
            makeMigrationDataComplete();
        }
    }

    private static void makeMigrationDataComplete() {
        BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.prepare.remind.is.migration.complete", true).commit();
    }

    /**
     * Expects at least two elements, hour then minute, and returns a new {hour, minute} pair.
     */
    private static int[] getSleepPrepareTime(int[] sleepAlertTime) {
        int sleepAlertTimeHour = sleepAlertTime[0];
        int sleepAlertTimeMinute = sleepAlertTime[1];

        int sleepAlertTimeSum = sleepAlertTimeHour * 60 + sleepAlertTimeMinute;
        int sleepPrepareTimeSum = sleepAlertTimeSum - 45;
        // Wraps past midnight. For example, 22:30 gives 1350 - 45 = 1305, or 21:45, while 00:20
        // gives -25, so the time is recomputed as (0 + 24) * 60 + 20 - 45 = 1415, or 23:35.
        if (sleepPrepareTimeSum < 0) {
            sleepPrepareTimeSum = (sleepAlertTimeHour + 24) * 60 + sleepAlertTimeMinute - 45;
        }
        return new int[] {sleepPrepareTimeSum / 60, sleepPrepareTimeSum % 60};
    }

    /**
     * Separates where migrated data goes from the reading logic above; NewDbMigrationTarget is the
     * only implementation here.
     */
    private interface MigrationTarget {
        void onInitClockOrRemindData(ResultCallback<Void> callback);

        void onMigrationSleepRemindData(boolean initComplete, int[] sleepAlertTime,
                                        boolean sleepAlertHandMode,
                                        ResultCallback<Void> callback);

        void onMigrationSleepPrepareRemindData(boolean initComplete, int[] sleepAlertTime,
                                               boolean sleepAlertHandMode,
                                               ResultCallback<Void> callback);
    }

    /**
     * Looks up ClockRemindModuleService through ARouter on each call. If it cannot be resolved,
     * the callback, if given, receives false and nothing else happens; otherwise the request is
     * passed on with the same callback.
     */
    private static class NewDbMigrationTarget implements MigrationTarget {

        @Override
        public void onInitClockOrRemindData(ResultCallback<Void> callback) {
            ClockRemindModuleService clockRemindModuleService = (ClockRemindModuleService) ARouter.getInstance()
                    .build("/clock_remind/module")
                    .navigation();
            if (clockRemindModuleService == null) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
                return;
            }
            clockRemindModuleService.ensureInitClockOrRemindData(callback);
        }

        @Override
        public void onMigrationSleepRemindData(boolean initComplete, int[] sleepAlertTime,
                                               boolean sleepAlertHandMode,
                                               ResultCallback<Void> callback) {
            ClockRemindModuleService clockRemindModuleService = (ClockRemindModuleService) ARouter.getInstance()
                    .build("/clock_remind/module")
                    .navigation();
            if (clockRemindModuleService == null) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
                return;
            }
            // The default ring is fetched as JSON for the SLEEP_PREPARE_REMIND type and parsed
            // with fastjson into a MusicInfoModel that is passed along with the migrated settings.
            String defaultRingMusicInfoStr = RingInfoUtil.getDefaultRingMusicByType(AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND.getType());
            MusicInfoModel defaultMusicInfoModel = JSON.parseObject(defaultRingMusicInfoStr, MusicInfoModel.class);
            clockRemindModuleService.migrationSleepRemindData(
                    initComplete, sleepAlertTime, defaultMusicInfoModel, sleepAlertHandMode,
                    callback
            );
        }

        @Override
        public void onMigrationSleepPrepareRemindData(boolean initComplete, int[] sleepAlertTime,
                                                      boolean sleepAlertHandMode,
                                                      ResultCallback<Void> callback) {
            ClockRemindModuleService clockRemindModuleService = (ClockRemindModuleService) ARouter.getInstance()
                    .build("/clock_remind/module")
                    .navigation();
            if (clockRemindModuleService == null) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
                return;
            }
            String defaultRingMusicInfoStr = RingInfoUtil.getDefaultRingMusicByType(AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND.getType());
            MusicInfoModel defaultMusicInfoModel = JSON.parseObject(defaultRingMusicInfoStr, MusicInfoModel.class);
            clockRemindModuleService.migrationSleepPrepareRemindData(
                    initComplete, sleepAlertTime, defaultMusicInfoModel, sleepAlertHandMode,
                    callback
            );
        }
    }
}
