/*
 * Holds string constants used as action names; the class has no behavior. Most entries come in
 * pairs, where the _PRO value is the base value with "_PRO" appended, which keeps the two variants
 * distinct.
 */
package com.priteza.fenroren.library;

public class FenroRenAction {

    /**
     * Matching is done on the string value, and here the value carries an ACTION_ prefix that the
     * field name lacks.
     */
    public static final String SLEEP_ALERT_SHOW = "ACTION_SLEEP_ALERT_SHOW";

    /**
     * The value repeats the ACTION_ prefix, so code that matches on it must use this exact string.
     */
    public static final String ACTION_SYNC_USER_CONFIG = "ACTION_ACTION_SYNC_USER_CONFIG";
    public static final String ACTION_SYNC_USER_SLEEP_MANUAL = "ACTION_SYNC_USER_SLEEP_MANUAL";

    public static final String ACTION_SYNC_USER_START_TIMER = "ACTION_SYNC_USER_START_TIMER";
    public static final String ACTION_SYNC_USER_CANCEL_TIMER = "ACTION_SYNC_USER_CANCEL_TIMER";
    public static final String ACTION_SYNC_USER_CANCEL_TIMER_PRO = "ACTION_SYNC_USER_CANCEL_TIMER_PRO";

    /**
     * Values in this group add a FENROREN infix that the field names do not have.
     */
    public static final String ACTION_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT = "ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT";
    public static final String ACTION_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT_PRO = "ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT_PRO";
    public static final String ACTION_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT = "ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT";
    public static final String ACTION_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT_PRO = "ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT_PRO";

    /**
     * ACTION_ALARM_SET_DELAY has no _PRO counterpart, unlike the two delay constants below it.
     */
    public static final String ACTION_ALARM_SET_DELAY = "ACTION_FENROREN_ALARM_SET_DELAY";
    public static final String ACTION_ALARM_DELAY = "ACTION_FENROREN_ALARM_DELAY";
    public static final String ACTION_ALARM_DELAY_PRO = "ACTION_FENROREN_ALARM_DELAY_PRO";
    public static final String ACTION_ALARM_TIMER_TIME_OUT = "ACTION_FENROREN_ALARM_TIMER_TIME_OUT";
    public static final String ACTION_ALARM_TIMER_TIME_OUT_PRO = "ACTION_FENROREN_ALARM_TIMER_TIME_OUT_PRO";
    public static final String ACTION_CLOSE_ALARM_SHOW = "ACTION_CLOSE_ALARM_SHOW";
    public static final String ACTION_CLOSE_ALARM_SHOW_PRO = "ACTION_CLOSE_ALARM_SHOW_PRO";

    /**
     * Each completion action has a _PRO twin whose value differs only by the suffix.
     */
    public static final String ACTION_TIMER_COMPLETE = "ACTION_FENROREN_TIMER_COMPLETE";
    public static final String ACTION_TIMER_COMPLETE_PRO = "ACTION_FENROREN_TIMER_COMPLETE_PRO";
    public static final String ACTION_ALARM_COMPLETE = "ACTION_FENROREN_ALARM_COMPLETE";
    public static final String ACTION_ALARM_COMPLETE_PRO = "ACTION_FENROREN_ALARM_COMPLETE_PRO";

    public static final String ACTION_CLOSE_ALARM_MAIN_ACTIVITY = "ACTION_CLOSE_ALARM_MAIN_ACTIVITY";
    public static final String ACTION_CLOSE_ALARM_MAIN_ACTIVITY_PRO = "ACTION_CLOSE_ALARM_MAIN_ACTIVITY_PRO";

    public static final String ACTION_ALARM_TIME_OUT = "ACTION_FENROREN_ALARM_TIME_OUT";
    public static final String ACTION_ALARM_TIME_OUT_PRO = "ACTION_FENROREN_ALARM_TIME_OUT_PRO";
    public static final String ACTION_CLOSE_ALARM_SHOW_WHEN_TIME_OUT = "ACTION_CLOSE_ALARM_SHOW_WHEN_TIME_OUT";
    public static final String ACTION_CLOSE_ALARM_SHOW_WHEN_TIME_OUT_PRO = "ACTION_CLOSE_ALARM_SHOW_WHEN_TIME_OUT_PRO";

    public static final String ACTION_CLOSE_ALARM_TIMER_SHOW_WHEN_TIME_OUT = "ACTION_CLOSE_ALARM_TIMER_SHOW_WHEN_TIME_OUT";
    public static final String ACTION_CLOSE_ALARM_TIMER_SHOW_WHEN_TIME_OUT_PRO = "ACTION_CLOSE_ALARM_TIMER_SHOW_WHEN_TIME_OUT_PRO";

    /**
     * These five have no _PRO twin and no FENROREN infix, so their values equal their field names.
     */
    public static final String ACTION_TIMER_UNLOCK = "ACTION_TIMER_UNLOCK";
    public static final String ACTION_TIMER_FLING_UNLOCK = "ACTION_TIMER_FLING_UNLOCK";
    public static final String ACTION_ALARM_UNLOCK = "ACTION_ALARM_UNLOCK";
    public static final String ACTION_ALARM_FLING_UNLOCK = "ACTION_ALARM_FLING_UNLOCK";
    public static final String ACTION_ALARM_PAUSE_MUSIC = "ACTION_ALARM_PAUSE_MUSIC";

    /**
     * The start and end values differ only in the last word, and each has its own _PRO form.
     */
    public static final String ACTION_NIGHT_MODE_START = "ACTION_FENROREN_NIGHT_MODE_START";
    public static final String ACTION_NIGHT_MODE_END = "ACTION_FENROREN_NIGHT_MODE_END";
    public static final String ACTION_NIGHT_MODE_START_PRO = "ACTION_FENROREN_NIGHT_MODE_START_PRO";
    public static final String ACTION_NIGHT_MODE_END_PRO = "ACTION_FENROREN_NIGHT_MODE_END_PRO";

    /**
     * These values use a dotted form, and the first does not follow its field name, so senders and
     * receivers must share the constant rather than retype it.
     */
    public static final String ACTION_MUSIC_PAUSE_ALL = "ACTION.BRIAN.PAUSE.ALL";
    public static final String ACTION_TIMER_BG_MUSIC_PAUSE_ALL = "ACTION.TIMER.BG.MUSIC.PAUSE.ALL";
}
