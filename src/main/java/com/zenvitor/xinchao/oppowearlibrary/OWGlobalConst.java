/*
 * Holds the shared string keys and int codes for messages between the phone and the watch. The
 * string keys name actions, tasks and argument fields. The int codes give nap status and nap type.
 * Two key styles appear, dotted lower-case and upper-case words. Code on both sides can only match
 * if the string values stay exactly as written here.
 */
package com.zenvitor.xinchao.oppowearlibrary;

public class OWGlobalConst {

    public static final String FORCE_SEND_SYN_DATA = "force.send.syn.data";                 // 强制发送去请求同步数据

    public static final String CHANGE_SYN_DATA = "change.syn.data";
    public static final String PLAY_SELECT_NOISES = "SELECT_NOISES";                    // 播放多个声音数据
    public static final String REQUEST_INIT_NOISES = "INIT_NOISES";                     // 请求初始化手表上的声音数据
    public static final String REQUEST_NOISE_PLAY_MESSAGE = "NOISE_PLAY_MESSAGE";       // 手表请求当前播放的声音信息

    public static final String SHOW_NOISE = "SHOW_NOISE";
    public static final String SYS_VOLUME_TASK = "SYS_VOLUME_TASK";
    public static final String GET_RECOMMEND_NOISE_DATA_TASK = "GET_RECOMMEND_NOISE_DATA_TASK";
    public static final String GET_RECOMMEND_MORE_NOISE_DATA_TASK = "GET_RECOMMEND_MORE_NOISE_DATA_TASK";
    /**
     * The field name and the value differ here; only the value "NOISE_PLAY_STATUS" is what other
     * code compares.
     */
    public static final String CHANGE_NOISE_PLAY_STATUS = "NOISE_PLAY_STATUS";
    public static final String WEAR_OS_REQUEST_INIT_TASK = "WEAR_OS_REQUEST_INIT_TASK";

    /**
     * The field is named SEND_SYN_DATA but holds "INIT_TASK". Matching on text sees only the
     * value.
     */
    public static final String SEND_SYN_DATA = "INIT_TASK";                     // 获取声音数据发送到手表
    /**
     * The value "SELECT_NAP" drops the START_ prefix of the field name.
     */
    public static final String START_SELECT_NAP = "SELECT_NAP";
    public static final String FORCE_NAP_TASK = "force.nap.task";

    public static final String UPDATE_NAP_DATA = "update.nap.task";                     // 手表端主动更新小睡数据
    public static final String NAP_TASK = "NAP_TASK";
    /**
     * Holds a fully qualified class name, not a message key. Because it is plain text, the
     * compiler will not catch a renamed or moved class. SLEEP_TASK_ACTIVITY below has the same
     * property.
     */
    public static final String NAP_TASK_ACTIVITY = "com.ixlanex.brainmusic.ui.activity.AlarmTimerActivity";
    public static final String GO_SLEEPING = "GO_SLEEPING";
    public static final String SLEEP_TASK_ACTIVITY = "com.ixlanex.brainmusic.ui.activity.NewSleepRunActivity";
    public static final String AUTO_START = "auto.start";
    public static final String START_MSG = "START_MSG";
    public static final String STOP_MSG = "STOP_MSG";

    public static final String VIEW_LIST_TIME = "VIEW_LIST_TIME";                       // 小睡界面手表发送过来的value
    public static final String CLICK_NAP_LIST = "CLICK_NAP_LIST";                       // 点击手表列表传递过来的value

    /**
     * Nap status codes run from 101 to 105, split across two groups: 101 and 105 are declared at
     * the end of the class. The range does not overlap the nap type codes 0–4.
     */
    public static final int STATUS_COMPLETE_NAP = 102;                                  // 小睡完成
    public static final int STATUS_NAPPING = 103;                                       // 正在小睡
    public static final int STATUS_DELAY = 104;                                         // 小睡中，延迟以后
    public static final String ARG_VALUE = "arg.value";
    public static final String ARG_NAP_TYPE = "arg.nap.type";                           // 小睡类型
    public static final String ARG_NAP_STATUS = "arg.nap.status";
    public static final String ARG_NAP_SUM_TIME = "arg.nap.sum.time";                   // 定时传递给手表的时间
    public static final String ARG_NAP_CURRENT_TIME = "arg.nap.current.time";           // 实时传递给手表的倒计时
    public static final String ARG_CUSTOM_NAP_TIME = "arg.custom.nap.time";             // 手表设置的自定义时间
    /**
     * Types 1–4 stand for fixed lengths of 10, 24, 40 and 90 minutes. 0 has no fixed length of its
     * own.
     */
    public static final int NAP_CUSTOM = 0;                                             // 自定义的时间
    public static final int NAP_10MIN = 1;                                              // 10 分钟
    public static final int NAP_24MIN = 2;                                              // 24 分钟
    public static final int NAP_40MIN = 3;                                              // 40 分钟
    public static final int NAP_90MIN = 4;                                              // 90 分钟

    public static final int STATUS_FINISH_NAP = 101;                                    // 小睡结束
    public static final int STATUS_REQUEST_NAP_DATA = 105;                              // 请求小睡数据
}
