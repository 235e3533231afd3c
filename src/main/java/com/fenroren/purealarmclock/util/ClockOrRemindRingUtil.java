/*
 * Holds process-wide, in-memory flags per alarm or reminder type, saying whether it is ringing and
 * whether its alert is showing. A type that was never set or is unknown reads as false. It also
 * looks up the next open alarm or reminder after a given time through the repository, and passes
 * the answer to a callback.
 */
package com.fenroren.purealarmclock.util;

import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.purealarmclock.db.AlarmClockOrRemindRepository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClockOrRemindRingUtil {
    /**
     * ConcurrentHashMap allows no null keys, so passing a null enum to any getter or setter of
     * either map throws NullPointerException.
     */
    private static final Map<AlarmClockOrRemindEnum, Boolean> mRingStatus = new ConcurrentHashMap<>();
    private static final Map<AlarmClockOrRemindEnum, Boolean> mShowRemindAlertStatus = new ConcurrentHashMap<>();

    public static boolean isRingClockOrRemind(AlarmClockOrRemindEnum alarmClockOrRemindEnum) {
        Boolean isRing = mRingStatus.get(alarmClockOrRemindEnum);
        if (isRing == null) {
            return false;
        }
        return isRing;
    }

    /**
     * The int overload resolves the type through getEnumByType, and a type with no matching enum
     * counts as not ringing.
     */
    public static boolean isRingClockOrRemind(int type) {
        AlarmClockOrRemindEnum clockOrRemindEnum = AlarmClockOrRemindEnum.getEnumByType(type);
        if (clockOrRemindEnum == null) {
            return false;
        }
        return isRingClockOrRemind(clockOrRemindEnum);
    }

    public static void setClockOrRemindRingStatus(AlarmClockOrRemindEnum alarmClockOrRemindEnum, boolean isRinging) {
        mRingStatus.put(alarmClockOrRemindEnum, isRinging);
    }

    public static boolean isShowRemindAlert(AlarmClockOrRemindEnum alarmClockOrRemindEnum) {
        Boolean isShow = mShowRemindAlertStatus.get(alarmClockOrRemindEnum);
        if (isShow == null) {
            return false;
        }
        return isShow;
    }

    /**
     * An unknown int type counts as not showing, the same way as the ringing check.
     */
    public static boolean isShowRemindAlert(int type) {
        AlarmClockOrRemindEnum clockOrRemindEnum = AlarmClockOrRemindEnum.getEnumByType(type);
        if (clockOrRemindEnum == null) {
            return false;
        }
        return isShowRemindAlert(clockOrRemindEnum);
    }

    public static void setShowRemindAlertStatus(AlarmClockOrRemindEnum alarmClockOrRemindEnum, boolean isShow) {
        mShowRemindAlertStatus.put(alarmClockOrRemindEnum, isShow);
    }

    /**
     * Asynchronous; the callback runs from the repository's query callback, not before this method
     * returns. The first pass records the earliest open entry overall as a fallback. The second
     * pass replaces it with the earliest open entry strictly after timeMillis. Example: open times
     * 100, 300 and 500 with timeMillis 250 give 300; with timeMillis 600 the second pass finds
     * nothing and 100 is kept. An empty or null list gives null, and on equal times the first one
     * in list order wins.
     */
    public static void getClockOrRemainByTime(long timeMillis, TimeCallBack timeCallBack) {
        AlarmClockOrRemindRepository.getInstance().queryAllOpen((success, result) -> {
            AlarmClockOrRemindModel typeModel = null;
            if (!ListUtils.isEmpty(result)) {
                long startTime = Long.MAX_VALUE;
                long minTime = Long.MAX_VALUE;

                for (AlarmClockOrRemindModel alarmClockOrRemindModel : result) {
                    if (alarmClockOrRemindModel.isOpen()) {
                        if (minTime > alarmClockOrRemindModel.getClockTime()) {
                            minTime = alarmClockOrRemindModel.getClockTime();
                            typeModel = alarmClockOrRemindModel;
                        }
                    }
                }

                for (AlarmClockOrRemindModel alarmClockOrRemindModel : result) {
                    if (!alarmClockOrRemindModel.isOpen()) {
                        continue; // 关闭的闹钟和提醒
                    }
                    if (alarmClockOrRemindModel.getClockTime() < startTime
                            && alarmClockOrRemindModel.getClockTime() > timeMillis) {
                        startTime = alarmClockOrRemindModel.getClockTime();
                        typeModel = alarmClockOrRemindModel;
                    }
                }
            }
            // A null callback simply discards the result.
            if (timeCallBack != null) {
                timeCallBack.onResult(typeModel);
            }
        });
    }

    public interface TimeCallBack {
        void onResult(AlarmClockOrRemindModel timeModel);
    }
}
