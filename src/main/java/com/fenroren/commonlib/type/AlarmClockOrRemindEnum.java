package com.fenroren.commonlib.type;

/**
 * The kinds of clock_or_remind rows: type is the stored value, tag names the alarm in the alarm
 * table, name is what the user sees.
 */
public enum AlarmClockOrRemindEnum {

    WAKE_UP_ALARM_CLOCK(1, "wake_up_alarm_clock", "起床闹钟"),
    SLEEP_REMIND(2, "sleep_remind", "睡觉提醒"),
    LITTLE_SLEEP_REMIND(3, "little_sleep_remind", "小睡提醒"),
    SLEEP_PREPARE_REMIND(4, "sleep_prepare_remind", "睡前准备提醒");

    private final int type;
    private final String tag;
    private final String name;

    AlarmClockOrRemindEnum(int type, String tag, String name) {
        this.type = type;
        this.tag = tag;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    /**
     * Null for an unknown type.
     */
    public static AlarmClockOrRemindEnum getEnumByType(int type) {
        for (AlarmClockOrRemindEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }

    public static String getAlarmClockOrRemindName(int type) {
        AlarmClockOrRemindEnum value = getEnumByType(type);
        return value == null ? "" : value.name;
    }

    public static String getAlarmClockOrRemindTag(int type) {
        AlarmClockOrRemindEnum value = getEnumByType(type);
        return value == null ? "" : value.tag;
    }

    public static boolean isAlarmClockType(int type) {
        return type == WAKE_UP_ALARM_CLOCK.type;
    }

    public static boolean isRemindType(int type) {
        return getEnumByType(type) != null && !isAlarmClockType(type);
    }
}
