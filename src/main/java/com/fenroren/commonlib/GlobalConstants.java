/*
 * Central table of fixed values for the app: string keys under which settings, flags, timestamps
 * and cached data are stored and looked up, small integer codes for modes and choices, and a few
 * literal texts and web pages. Nothing here reads or writes data. Callers pair a key with its code
 * set, for example LOOP_MODE with LOOP_SINGLE to LIST_RANDOM, or LANGUAGE with LANGUAGE_AUTO to
 * LANGUAGE_CN_TW. Only MY_SERVICE_PATH and bulletTexts are computed when the class is loaded.
 * Every other field is a compile-time constant that javac copies into each caller.
 */
package com.fenroren.commonlib;

import android.os.Environment;

/**
 * All members are static. Because String and int constants are inlined, reading LOOP_LIST or TOKEN
 * does not load this class. Only touching MY_SERVICE_PATH or bulletTexts does. Changing a constant
 * here reaches other modules only after they are recompiled. Changing a key's string also means
 * data already saved under the old string is no longer found, so existing key values should be
 * left exactly as written.
 */
public class GlobalConstants {

    /**
     * These three page addresses are handed to callers exactly as written, with no encoding or
     * building step. Like the other constants, a new value reaches code in other modules only when
     * that code is rebuilt.
     */
    public final static String APP_WORNG_TIPS_WEB = "http://mp.weixin.qq.com/s/es9Z0LzIVc0MmX-oKgzvFw";
    public final static String APP_WORNG_TIPS_GUIDE = "https://www.vendor.example/statics/redirect?url=336";
    public final static String APP_WORNG_TIPS_WHOLE_GUIDE = "http://mp.weixin.qq.com/s/j8wXb2SLrXcj-ncYMCBvNA";
    /**
     * 睡眠播放模式 单曲循环/列表循环/单曲播放/随机
     */
    public static final int LOOP_SINGLE = 1;
    /**
     * The four play-mode codes run from 1 to 4, so 0 matches none of them. An int that was never
     * set, which defaults to 0, can therefore be told apart from a real mode.
     */
    public static final int LOOP_LIST = 2;
    public static final int SINGLE_PLAY = 3;
    public static final int LIST_RANDOM = 4;
    /**
     * This is the key for a stored play mode. The value kept under it is expected to be one of
     * LOOP_SINGLE, LOOP_LIST, SINGLE_PLAY or LIST_RANDOM.
     */
    public static final String PLAY_PLAY_MODE = "PLAY_PLAY_MODE";

    public static final String FILE = "saveUserinfo"; // 账户保存及token

    public static final String USE_LOCAL_DATA_PATH = "UseLocalDataPath";

    /**
     * The value stored under LAST_LOGIN_WAY is meant to be one of the four LOGIN_WAY codes, 1 to
     * 4. A stored 0 or a missing entry matches no login way.
     */
    public static final String LAST_LOGIN_WAY = "lastLoginWay";
    public static final int LOGIN_WAY_QQ = 1;
    public static final int LOGIN_WAY_WECHAT = 2;
    public static final int LOGIN_WAY_WEIBO = 3;
    public static final int LOGIN_WAY_FACEBOOK = 4;

    @Deprecated
    public static final String COAX_LOOP_MODE = "coaxLoopMode";
    @Deprecated
    public static final String HUMAN_LOOP_MODE = "humanLoopMode";
    @Deprecated
    public static final String RADIO_LOOP_MODE = "radioLoopMode";
    /**
     * Each mode key is separate from the others, so a mode saved under "musicLoopMode" is not seen
     * by code that reads "coaxLoopMode" or "radioLoopMode".
     */
    public static final String LOOP_MODE = "musicLoopMode";
    public static final String PUSH_STATUS = "pushStatus";
    public static final String CURRENT_PUSH_CHANNEL = "CURRENT_PUSH_CHANNEL";
    public static final String TOGGLE_SERVER = "TOGGLE_SERVER";
    public static final String TOGGLE_SERVER_RELOAD = "TOGGLE_SERVER_RELOAD";
    public static final String USER_RELOAD_REPORT_DATA = "user.reload.report.data";
    public static final String NEED_SHOW_BUBBLE_BRAIN_CLICK_TIPS = "need.show.bubble.brain.click.tips";


    public static final String PLAYER_TIMER_CLOSE_USER_SETUP_VALUE = "player_timer_close_user_setup_value";

    public static final String NON_BRAIN_VOLUME = "NON_BRAIN_VOLUME";
    public static final String SYNC_UPDATE_TIME = "SYNC_UPDATE_TIME";
    public static final String SYNC_STIME = "SYNC_STIME";
    public static final String MEMBER = "member";
    /**
     * This is the only non-final field. Its value is built once, when the class is first
     * initialised, by appending "/SleepVoiceAnalyze" to the external storage path. Any code may
     * reassign it, and later readers then see the new path.
     */
    public static String MY_SERVICE_PATH = Environment.getExternalStorageDirectory().getPath() + "/SleepVoiceAnalyze";

    /**
     * final fixes only the array reference. All readers share this one array of eight strings,
     * valid indexes are 0 to 7, and a write to any element is seen everywhere. Picking one at
     * random needs an index below bulletTexts.length, which is 8.
     */
    public static final String[] bulletTexts = new String[]{"狗狗迎春", "汪到福到!", "旺旺吠财，狗年来福", "汪汪年!人旺旺!", "这是你从未玩过的船新版本", "祝狗年日日好眠", "细雨春风，进入狗年", "新年好，汪汪汪~"};
    public static final String PRO_HAS_CHANGE_FILE_TAIL = "pro.has.change.file.tail";
    /**
     * 通过三方登录后，马上需要退出此账号的用户
     */
    public static final String QQ_USER_NEED_SIGN_OUT = "QQ_USER_NEED_SIGN_OUT";
    public static final String VIP_FIRST_MONTH = "VIP_FIRST_MONTH";
    public static final String HAS_SHOW_GUIDE_MASK = "hasShowGuideMask";//app记录有没有展示蒙版遮罩


    public static final String MINE_NEW_COUPONS_ID = "MINE_NEW_COUPONS_ID";
    public static final String LAST_RECORD_MINE_MESSAGE_ID = "last.record.mine.message.id";

    public static final String COLLECT_TIPS_LOGIN = "COLLECT_TIPS_LOGIN";


    /**
     * The noise-detection keys mix dotted lower-case values with one underscore value,
     * "noise_detect_pre_choose_mode". Lookups match the exact characters, so each key must be used
     * through its constant.
     */
    public static final String NOISE_DETECT_DEFAULT_IS_DEEP = "noise.detect.default.is.deep";
    public static final String NOISE_DETECT_LAST_FINISH = "noise.detect.last.finish";
    public static final String NOISE_DETECT_NEED_SHOW_EXIT_DIALOG = "noise.detect.need.show.exit.dialog";
    public static final String NOISE_DETECT_NEED_SHOW_INTRO = "noise.detect.need.show.intro";
    public static final String NEED_SHOW_BUBBLE_NOISE_DETECT = "need.show.bubble.noise.detect.click.tips";
    public static final String NOISE_DETECT_PRE_CHOOSE_MODE = "noise_detect_pre_choose_mode";
    public static final String THIS_CHANNEL_IS_AUDITING = "THIS_CHANNEL_IS_AUDITING";
    //----------------------------------推送配置-------------------------------------
    public static final String PUSH_LIKE_COLLECT_ENABLE = "config_praise_collect"; //点赞收藏
    /**
     * Here the stored strings take the form "config_*" rather than echoing the constant names.
     * Searching saved data by a constant's name will not find these entries.
     */
    public static final String PUSH_PROMOTION_REPLY_ENABLE = "config_promotion_reply"; //推广回复
    public static final String PUSH_COMMENT_REPLY_ENABLE = "config_comment_reply"; //评论回复
    public static final String PUSH_HOT_ARTICLE_ENABLE = "config_article_recommend"; //热门文章推荐
    public static final String PUSH_NEW_CONTENT_ENABLE = "config_new_content"; //新内容提醒推送
    public static final String PUSH_MUSIC_UPDATE_ENABLE = "config_music_update"; //音乐更新推送
    //--------------------关于---------------------
    public static final String ABOUT_WEIBO_AWARD = "about.weibo.award";
    public static final String ABOUT_WECHAT_AWARD = "about.wechat.award";
    public static final String ACTION_JUMP_COMMENT = "action.jump.comment"; //推送文章评论接收action
    public static final String IS_FIRST_CLICK_ITEM = "isFirstClickItem";//当天第一次点击内容
    public static final String HAS_SHOW_PRIVACY_DIALOG = "HAS_SHOW_PRIVACY_DIALOG";//有没有展现过隐私协议
    public static final String IS_FIRST_LAUNCH = "isFirstLaunchApp";//第一次启动APP
    public static final String HAS_BRAIN_CHANGE_ASCENDING = "hasBrainChangeAscending";//是否已修改为audioType升序
    /**
     * This value begins with the same text as AD_LAST_OPEN, "AdLastOpen", followed by
     * ".Brain.Timer.Finish". Keys match only exactly, so the two keys hold independent values.
     */
    public static final String AD_BRAIN_TIMER_FINISH_LAST_OPEN = "AdLastOpen.Brain.Timer.Finish";//播放脑波页定时结束之后的列表浮层广告的最后一次请求打开时间
    /**
     * The stored string ends in "_AD_LINK_ID" while the constant ends in "_AD_ID". Saved data has
     * to be searched by the string, not by the constant's name.
     */
    public static final String LAST_BRAIN_TIMER_FINISH_DIALOG_AD_ID = "LAST_BRAIN_TIMER_FINISH_DIALOG_AD_LINK_ID";//最后一次打开的播放脑波页定时结束之后的列表浮层广告的Id
    public static final String AD_POPUP_BRAIN_TAG_LAST_OPEN = "ADPopupBrainTagLastOpen";
    public static final String AD_FLOAT_BRAIN_TAG_LAST_OPEN = "ADFloatBrainTagLastOpen";
    public static final String AID_SLEEP_CACHE_DATA = "aid.sleep.cache.data";//异常退出和锁屏时缓存的数据
    public static final String AD_TOPIC_INFO_LAST_OPEN = "AdTopicInfoLastOpen";
    public static final String CLEAN_COLLECT_LIST = "CleanCollectList";
    public static final String COAX_HAS_CLICK_SEND_NEW_TIPS = "coax.has.click.send.new.tips";//气泡提示 点击发布按钮
    public static final String COAX_HAS_CLICK_SHARE_NEW_TIPS = "coax.has.click.share.new.tips";//气泡提示 点击分享按钮
    public static final String COAX_PLAY_LIST_MODE = "coax.play.list.mode";//播放列表模式
    public static final String RADIO_MODEL = "radio.model";//广播模块
    public static final String RADIO_PLAY_LIST_MODE = "radio.play.list.mode";//广播模块
    public static final String USER_CLEAR_ALL_LIST = "user.clear.all.list";
    public static final String PLAY_LIST_RANDOM_MODE = "play.list.random.mode";
    public static final String PLAY_LIST_REPEAT_MODE = "play.list.repeat.mode";
    public static final String PLAY_LIST_DEFAULT_TIMER_MINUTE = "play.list.default.timer.minute";
    public static final String PLAY_LIST_SELECT_TIPS_USER_TO_ADD_COLLECT = "play.list.select.tips.user.to.add.collect";
    public static final String PLAY_LIST_EXIT_DIRECTLY = "PLAY_LIST_EXIT_DIRECTLY";
    public static final String PLAY_LIST_SELECT_ALREADY_TIPS_LONG_CLICK = "PLAY_LIST_SELECT_ALREADY_TIPS_LONG_CLICK";//已经点击长按并删除了歌单
    public static final String LAST_COMMUNITY_TOPIC_INFO_DIALOG_AD_ID = "LAST_COMMUNITY_TOPIC_INFO_DIALOG_AD_ID";
    /**
     * This key holds 1 or 2 to pick between the two playlist pages described in the comment.
     */
    public static final String PLAYER_PLAYLIST_PAGE_LAST_TYPE = "PLAYER_PLAYLIST_PAGE_LAST_TYPE";//1大家都在听2我收藏的歌曲
    public static final String SPEECH_SERVICE_ALREADY_SHOW_CLOSE_TIPS = "speech.service.already.show.close.tips";//小睡被叫起后睡眠时轻唤醒音乐时提示一次：你可以说“关闭”来停止唤醒服务。
    public static final String SPEECH_SERVICE_ENABLE = "speech.service.enable";

    /**
     * The key holds a detection type, which is either SOUNDLAB_DETECT_TYPE_SLEEP, 1, or
     * SOUNDLAB_DETECT_TYPE_ATTENTION, 2.
     */
    public static final String SOUNDLAB_DETECT_TYPE = "sound.detect.type";
    public static final int SOUNDLAB_DETECT_TYPE_SLEEP = 1;
    public static final int SOUNDLAB_DETECT_TYPE_ATTENTION = 2;
    public static final String SOUNDLAB_AGE = "sound.detect.age";
    public static final String SOUNDLAB_GENDER = "sound.detect.gender";
    public static final String LAB_ANIM_ENABLE = "lab.anim.enable";
    /**
     * The age and gender flag keys extend this key's string with ".age" and ".gender". All three
     * are still distinct keys, so setting one leaves the others untouched.
     */
    public static final String LAB_HAS_SET_USER_INFO = "lab.has.set.user.info";
    public static final String LAB_HAS_SET_USER_INFO_AGE = "lab.has.set.user.info.age";
    public static final String LAB_HAS_SET_USER_INFO_GENDER = "lab.has.set.user.info.gender";

    public static final String SERVER_AD_CONFIG = "SERVER_AD_CONFIG";//广告业务配置

    public static final String BRAIN_TAG_MODE_IS_OPEN = "brainTagModeIsOpen";
    public static final String INSTALL_UPDATE = "installUpdate";//安装更新包
    /**
     * This key holds a true/false choice, while NIGHT_MODE_OFF, NIGHT_MODE_ALWAYS and
     * NIGHT_MODE_AUTO are int codes stored under their own key. The two must not be read with each
     * other's type.
     */
    public static final String APP_NIGHT_AUTO_MODE = "APP_NIGHT_AUTO_MODE";//true自动模式，false非自动模式
    public static final String AUTO_DARK_MODE_SHOW_ONCE = "auto.dark.mode.show.once";
    public static final String IS_API_RELEASE = "isApiRelease";//是否正式环境
    public static final String UPDATE_TIPS_DIALOG_FILE_PATH = "updateDialogPath";//更新弹框图片路径
    public static final String CELLULAR_DATA_DOWNLOAD = "cellularDataDownload";//是否允许移动网络下载
    public static final String NO_WIFI_DOWN_LOAD = "NO_WIFI_DOWN_LOAD";
    public static final String LANGUAGE = "language";
    /**
     * The language codes run from 0 to 3. LANGUAGE_AUTO is 0, which equals the default value of an
     * unset int field.
     */
    public static final int LANGUAGE_AUTO = 0;
    public static final int LANGUAGE_EN = 1;
    public static final int LANGUAGE_CN = 2;
    public static final int LANGUAGE_CN_TW = 3;
    /**
     * This is a counter key. Its comment describes a running number of entries rather than a flag.
     */
    public static final String COME_IN_PLAYER_NUM = "COME_IN_PLAYER_NUM";//第几次进入播放了脑波
    public static final String OPEN_NOTIFY_CONTROL = "OPEN_NOTIFY_CONTROL";//是否展示通知栏控制播放
    /**
     * This key is paired with HAS_SHOW_SYSTEM_PUSH_DIALOG: one stores a time, the other whether
     * the prompt has ever been shown.
     */
    public static final String LAST_SHOW_SYSTEM_PUSH_DIALOG_TIME = "last.show.system.push.dialog.time";//最后一次提示开启推送时间
    public static final String HAS_SHOW_SYSTEM_PUSH_DIALOG = "has.show.system.push.dialog";//是否提示开启推送
    public static final String USER_JUMP_SLEEP = "SleepReportJumpDetectSleep";
    public static final String USER_JUMP_SLEEP_PREPARE = "SleepReportJumpDetectSleepPrepare";
    public static final String AUDITION_RELOAD = "audition.reload";
    public static final String LAST_CLICK_POINT_CENTER_TIME_MILLISECOND = "last.click.point.center.time.millisecond";
    public static final String QUERY_RANK_LIST = "queryRankList";
    public static final String QUERY_RECOMMEND_LIST = "queryRecommendList";
    public static final String RECOMMEND_COLLECT = "recommendCollect";
    /**
     * The string ends with ".type." and so works as a prefix. If a type number such as 3 is
     * appended, the key becomes "already.click.permission.jump.type.3", and each type then gets
     * its own flag.
     */
    public static final String ALREADY_CLICK_PERMISSION_JUMP = "already.click.permission.jump.type.";//已经点击了开启权限弹窗
    public static final String ALREADY_SHOW_BRAIN_PERMISSION_JUMP = "already.show.brain.permission.jump";
    public static final String ALREADY_REMOVE_ALL_EXIST = "already.remove.all.brain.exist";
    /**
     * This is the number compared against the version saved under
     * CURRENT_SLEEP_DETECT_SDK_VERSION. A stored value below 1, or no stored value, sorts as older
     * than NEWEST_SLEEP_DETECT_SDK_VERSION.
     */
    public static final int NEWEST_SLEEP_DETECT_SDK_VERSION = 1; //当前SDK更新最新版本
    public static final String CURRENT_SLEEP_DETECT_SDK_VERSION = "CURRENT_SLEEP_DETECT_SDK_VERSION"; //当前使用的SDK版本
    /**
     * Five WEB_VIEW keys name separate values: post data, the post address, the title, the address
     * and a hide-share flag. Each is read or written under its own exact string.
     */
    public static final String WEB_VIEW_URL_POST_DATA = "webViewUrlPostData";
    public static final String WEB_VIEW_URL_POST = "webViewUrlPost";
    public static final String WEB_VIEW_TITLE = "webViewTitle";
    public static final String WEB_VIEW_URL = "webViewUrl";
    public static final String WEB_VIEW_HIDE_SHARE = "webViewHideShare";
    public static final String SLEEP_RECORD_SNORING = "sleep.record.snoring";
    public static final String FIRST_ENTER_5POINT0 = "FIRST_ENTER_5POINT0";
    /**
     * The "_5_0" suffix is part of the stored key. Data saved under a key without that suffix is a
     * different entry.
     */
    public static final String AUDIO_EFFECT_3D_ENABLE = "audioEffect3DEnable_5_0";
    public static final String AUDIO_EFFECT_3D_LEVEL = " audioEffect3DLevel_5_0";
    //--------------------夜间模式---------------------
    public static final String DARK_MODE = "AppDarkMode";//夜间模式
    /**
     * Night-mode start and end are kept as four separate hour and minute keys. A full time needs
     * both parts, for example hour 22 and minute 0 for 22:00.
     */
    public static final String NIGHT_MODE_START_HOUR = "nightModeStartHour";
    public static final String NIGHT_MODE_START_MINUTE = "nightModeStartMinute";
    public static final String NIGHT_MODE_END_HOUR = "nightModeEndHour";
    public static final String NIGHT_MODE_END_MINUTE = "nightModeEndMinute";
    /**
     * The default window runs from 22:00 to 06:00, so its start is later in the day than its end.
     * It spans midnight and lasts 8 hours. A time such as 23:30 or 05:00 lies inside it, so any
     * check has to let the end fall on the next day.
     */
    public static final int DEFAULT_START_HOUR = 22;
    public static final int DEFAULT_START_MINUTE = 0;
    public static final int DEFAULT_END_HOUR = 6;
    public static final int DEFAULT_END_MINUTE = 0;
    /**
     * The three night-mode codes are 0, 1 and 2. NIGHT_MODE_OFF equals an unset int's default of
     * 0.
     */
    public static final int NIGHT_MODE_OFF = 0;//关闭夜间模式
    public static final int NIGHT_MODE_ALWAYS = 1;//始终开启夜间模式
    public static final int NIGHT_MODE_AUTO = 2;//定时自动开启夜间模式
    public static final String CITY_DATA = "CITY_DATA";
    public static final String AREA_DATA = "AREA_DATA";
    public static final String AREA_HASH = "AREA_HASH";
    public static final String CAN_SHAN_YAN = "CAN_SHAN_YAN";
    //-------------脑波数据------------
    public static final String ADJUST_MUSIC_DEFAULT_PAGE = "ADJUST_MUSIC_DEFAULT_PAGE";
    public static final String ADJUST_BRAIN_DEFAULT_PAGE = "ADJUST_BRAIN_DEFAULT_PAGE";
    public static final String BRAIN_DEFAULT_PLAY_TIME = "brainDefaultPlayTime";
    public static final String BRAIN_USER_CUSTOM_PLAY_TIME = "userCustomPlayTime";
    public static final int BRIAN_PLAY_LIST_DEFAULT_TOTAL_TIME = 30;

    //-------------播放监听设置------------
    public static final String CANCEL_COLLECT_DRAG_MODE = "cancelCollectDragMode";
    /**
     * These two keys use upper-case dotted strings. Lookups are case-sensitive, so
     * "play.compatible.with.other.apps" would be a different key.
     */
    public static final String PLAY_COMPATIBLE_WITH_OTHER_APPS = "PLAY.COMPATIBLE.WITH.OTHER.APPS";
    public static final String PLAY_FINISH_AUTO_SHUT_DOWN = "PLAY.FINISH.AUTO.SHUT.DOWN";

    public static final String BRAIN_COLLECT_TYPE = "brainCollectType";

    //--------------------快速-盹----------------------
    public static final String NAP_ID = "nap_id";
    public static final String DEEP_BREATHE_ID = "deepBreatheId";
    public static final String NAP_QUICK = "nap_quick";
    /**
     * Despite the plural name, this is a single key. Whatever list it stands for is saved as one
     * value under "sleep.prepare.ids".
     */
    public static final String SLEEP_PREPARE_IDS = "sleep.prepare.ids";
    public static final String SLEEP_PREPARE_ALERT_ENABLE = "sleep.prepare.alert.enable";

    /**
     * The headphone flag for alarms and the one for timers are stored under different strings, so
     * each can be turned on or off on its own.
     */
    public static final String ALARM_HEADPHONE_ENABLE = "alarm.headphone.mode.enable";//耳机模式
    public static final String ALARM_TIMER_HEADPHONE_ENABLE = "alarm.timer.headphone.mode.enable";//耳机模式
    public static final String ALARM_VIBRATION_ENABLE = "alarm.vibration.enable";//震动模式
    public static final String USER_SLEEP_PREPARE_RECORD = "user.sleep.prepare.record";
    public static final String USER_SAVE_SLEEP_PREPARE_SETTING = "user.save.sleep.prepare.setting";//保存改变后的设置
    //-------------------闹钟--------------------
    public static final String IS_NAP_VOLUME_CHANGE = "is.nap.volume.change";
    public static final String ALARM_DELAY_TIME = "alarm.delay.time";//智能检测-动态调整时间
    public static final String ALARM_RELOAD_MUSIC_LIST = "alarm.reload.music.list";//创建闹钟-重载所有闹钟铃声-类型数据
    public static final String ALARM_STAR_MUSIC_SHARE_MODEL = "alarm.star.music.share.model";//创建闹钟-铃声类型发生切换
    public static final String ALARM_RELOAD_MUSIC_LIST_ALL = "alarm.reload.music.list.all";//创建闹钟-重载所有闹钟铃声-全部数据
    public static final String ALARM_TIMER_BACK_REMIND = "alarm.timer.back.remind"; //个人-闹钟-闹钟提醒-闹钟界面返回提醒-震动、音乐
    /**
     * 首次打开了闹钟
     */
    public static final String IS_FIRST_OPEN_ALARM = "is.first.open.alarm";
    /**
     * The stored string ends in "sleep2", while the constant's name has no "2". The string alone
     * decides which saved entry is read.
     */
    public static final String IS_FIRST_RUN_SLEEP = "is.first.run.sleep2";
    public static final String SLEEP_ALARM_RING_MUSIC = "SLEEP_ALARM_RING_MUSIC";//设置闹钟音乐,闹钟铃声,默认闹钟
    public static final String SLEEP_ALARM_RING_MUSIC_TRY = "SLEEP_ALARM_RING_MUSIC_TRY";//试听闹钟铃声
    /**
     * 保存的闹钟默认铃声音量
     */
    public static final String SLEEP_ALARM_RING_MUSIC_VOLUME = "SLEEP_ALARM_RING_MUSIC_VOLUME";//闹钟铃声音量
    /**
     * Here the string "ALARM_FINISH_AND_COMPLETE_DETECT" lacks the constant's "SLEEP_ALARM_RING_"
     * start, so searches of saved data must use the string.
     */
    public static final String SLEEP_ALARM_RING_FINISH_AND_COMPLETE_DETECT = "ALARM_FINISH_AND_COMPLETE_DETECT";
    public static final String SLEEP_ALARM_NO_PAIN_WAKE_TIME = "SLEEP_ALARM_NO_PAIN_WAKE_TIME";//用户改变低痛醒模式，那么记录用户选择
    /**
     * 用户首次使用智能检测闹钟后的引导存储
     */
    public static final String NEW_SLEEP_AND_ALARM_INTRO_VERSION4_HAS_INTRO = "NEW_SLEEP_AND_ALARM_INTRO_VERSION4_HAS_INTRO";
    /**
     * This stored string drops the constant's "_HAS_INTRO" ending. The key one line above keeps
     * its ending, so the two names do not follow the same pattern.
     */
    public static final String NEW_ALARM_INTRO_VERSION4_HAS_INTRO = "NEW_ALARM_INTRO_VERSION4";
    public static final String SLEEP_ALARM_IS_ENABLE = "sleep.alarm.is.enable";
    public static final String SHOW_ANIM_ZZZZ = "showAnimZzzzLab";
    public static final String SHOW_ALARM_BUBBLE_TIPS = "show.alarm.bubble.tips";
    public static final String SLEEP_ALERT_HOUR = "sleep.alert.hour";
    public static final String SLEEP_ALERT_MINUTE = "sleep.alert.minute";
    public static final String SLEEP_ALERT_ENABLE = "sleep.alert.enable";
    public static final String SLEEP_CONNECT_SLEEP_ALERT_ENABLE = "sleep.connect.sleep.alert.enable";
    public static final String SLEEP_ALERT_DIALOG_ACTIVITY_TYPE = "SLEEP_ALERT_DIALOG_ACTIVITY_TYPE";
    public static final String SHOW_ALARM_RING_TYPE = "showAlarmRingType";
    /**
     * The "v450" ending is part of the key string. Data saved under any other ending is a
     * different entry.
     */
    public static final String SAVE_SLEEP_ALERT_MUSIC = "save.sleep.alert.music.v450";
    public static final String SLEEP_ALERT_HARD_MODE = "sleep.alert.hard.mode";
    public static final String RESULT_SELECT_ALARM_MUISC_ID = "resultSelectAlarmMusicId";
    public static final String RESULT_SELECT_ALARM_MUISC_TYPE = "resultSelectAlarmMusicType";
    /**
     * The key holding which ring-selection mode is active. The value is either
     * SELECT_ALARM_MUSIC_REALM_MODE_ALARM, 0, or SELECT_ALARM_MUSIC_REALM_MODE_TIMER, 1.
     */
    public static final String SELECT_ALARM_MUSIC_REALM_MODE = "selectAlarmMusicMode";
    /**
     * 选择铃声的模式：普通闹钟
     */
    public final static int SELECT_ALARM_MUSIC_REALM_MODE_ALARM = 0;
    //----------------计时器 ---------------
    public final static int SELECT_ALARM_MUSIC_REALM_MODE_TIMER = 1;
    /**
     * Alarm minute and hour are kept under two keys. A full alarm time needs both, for example
     * hour 7 and minute 30 for 07:30.
     */
    public static final String SLEEP_ALARM_MINUTE = "SLEEP_ALARM_MINUTE";
    public static final String SLEEP_ALARM_HOUR = "SLEEP_ALARM_HOUR";
    public static final String SLEEP_DETECT_ALERT_RING_ENABLE = "sleep.detect.alert.ring.enable";
    public static final String SLEEP_DETECT_SHOW_JUMP_MUSIC = "sleep.detect.show.jump.music";
    public static final String SLEEP_DETECT_VIBRATION_ENABLE = "sleep.detect.vibration.enable";
    public static final String SLEEP_DETECT_NORMAL_MODE_TIPS_ENABLE = "SLEEP_DETECT_NORMAL_MODE_TIPS_ENABLE";
    public static final String SLEEP_DETECT_HARD_MODE_TIPS_ENABLE = "SLEEP_DETECT_HARD_MODE_TIPS_ENABLE";
    /**
     * "sleep.hard.mode" and "sleep.alert.hard.mode" differ in their middle word, so they name two
     * separate settings.
     */
    public static final String SLEEP_HARD_MODE = "sleep.hard.mode";
    public static final String CALL_COLLECT_FRAGMENT_NOTIFY = "collectAdapterNotifyDataSetChanged";
    public static final String CALL_RECOMMEND_FRAGMENT_NOTIFY = "recommendAdapterNotifyDataSetChanged";
    /**
     * 后台权限保活提示
     */
    public static final String BACKGROUND_PERMISSION_REMIND = "backgroundPermissionRemind";
    public static final String IS_FIRST_CHECK_BACKGROUND_PERMISSION = "firstBackGroundPermission";
    /**
     * "adid" and "AdLastOpen" are short keys. Several other ad keys begin with "AdLastOpen" but
     * stay separate entries, because keys only match exactly.
     */
    public static final String ADID = "adid";
    public static final String AD_LAST_OPEN = "AdLastOpen";
    public static final String REMOVE_ALL_CALLBACKS = "REMOVE_ALL_CALLBACKS";
    public static final String PLAY_FINISH_TONE = "playFinishTone";
    /**
     * 账号管理--最后登录的手机号
     */
    public static final String LAST_LOGIN_PHONENUM = "last_login_phone_num";
    public static final String IMM_BREATHE = "IMM_BREATHE";
    public static final String EVENT_STOP_ALL_BREATHE_MUSIC = "stopAllBreatheMusic";
    /**
     * COAX_LOGIN_REQUEST, 332, and RESULT_LOGIN_TOGGLE, 562, are plain int codes. When used as
     * Android activity request or result codes, each has to differ from any other code handled by
     * the same activity.
     */
    public static final int COAX_LOGIN_REQUEST = 332;
    public static final String ARTICLE_LIST_BEAN = "ArticleListBean";
    public static final String ARTICLE_CHOICENESS_MODEL = "article.choiceness.model";
    public static final String ARTICLE_MUSIC_COLLECT_LOCAL_ID = "article.music.collect.local.id";
    /**
     * These two codes, 0 and 1, pick between the two article lists named here.
     */
    public static final int INTENT_START_MY_ARTICLE_LIST = 0;
    public static final int INTENT_START_COLLECT_ARTICLE_LIST = 1;
    //--------------------热拔插-----------------------
    public static final String IMM_DETECTOR = "immDetector";
    public static final String ARTICLE_MUSIC_LIST_BEAN = "ArticleMusicListBean";
    public static final String TOKEN_ERROR = "tokenError";
    public static final String TOKEN_ERROR_IN_COLLECT_ACTIVITY = "tokenErrorInCollectActivity";
    /**
     * ENABLE_3D_SENSOR and DISABLE_3D_SENSOR are two separate strings, not one key with a
     * true/false value. A caller acts on whichever string it receives.
     */
    public static final String ENABLE_3D_SENSOR = "enable3dSensor";
    public static final String DISABLE_3D_SENSOR = "disable3dSensor";
    public static final int RESULT_LOGIN_TOGGLE=562;
    public static final String OPEN_LIGHT = "OPEN_LIGHT";
    public static final String BREATHE_TYPE = "BreatheType";
    public static final String CURRENT_STATUS = "aid.status";
    public static final String SPLASH_CLEAR = "SplashClear";
    public static final String SPLASH_CLEAR_DELAY = "SplashClearDelay";
    public static final String SPLASH_SHOW_TIME_OFFSET = "SPLASH_SHOW_TIME_OFFSET";
    public static final String NAP_SETTING = "NAP_SETTING";
    public static final String NAP_SETTING_DATA = "NAP_SETTING_DATA";
    /**
     * The two NAP_SETTING keys use upper-case strings, while this one is dotted lower case. All
     * three are distinct keys.
     */
    public static final String NAP_SETTING_CONFIG = "nap.setting.config";
    public static final String CHECK_COLLECT = "checkCollect";
    public static final String DISABLE_AD = "disable.advertising";
    public static final String ALARM_ONE_KEY = "oneKeyAlarm";
    public static final String CLOSE_IMM_IMPUT = "closeIMMInput";   //收起键盘事件
    public static final String ONCLICK_OPEN_COLLECT_LIST = "onClickOpenCollectList";
    public static final String ALARM_ID = "alarmId";
    public static final String CLICK_CLOSE_COLLECT = "onClickCloseCollectList";
    /**
     * Each reload and delete signal has its own string. A receiver that checks for one string does
     * not react to the others.
     */
    public static final String ADAPTER_SEND_RELOAD_BRAIN_LIST = "reloadBrainList";
    public static final String ADAPTER_SEND_RELOAD_HUMAN_LIST = "reloadHumanList";
    public static final String ADAPTER_SEND_RELOAD_HOME_MAIN_LIST = "reloadHomeMainList";
    public static final String ADAPTER_SEND_RELOAD_SLEEP_PREPARE_LIST = "reloadSleepPrepareList";
    public static final String ADAPTER_SEND_DELETE_COLLECTING_ITEM_BLOCK = "deleteCollectingItemBlock";
    public static final String ADAPTER_SEND_DELETE_PLAYING_ITEM_BLOCK = "deletePlayingItemBlock";
    public static final String ALARM_CLOCK_NEVER_USE = "alarmClockNeverUse";
    public static final String ALARM_CLOCK_NEVER_CLOSE_LONG_PRESS = "alarmClockLongPressClose";
    public static final String CHECK_TIMER = "SendCheckTimer";
    public static final String PHONE_NET_CHANGE = "phoneNetChange";
    public static final String SERVICE_1_PLAY_COMPLETE = "player1Complete";
    /**
     * The splash ad id keys that follow, including the deprecated single-id key and the list keys,
     * are stored separately. Data saved under the single-id key is not read by any list key.
     */
    public static final String SPLASH_AD_CHANNEL_SWITCH = "SPLASH_AD_CHANNEL_SWITCH";//开屏广告切换渠道加载
    /**
     * 首次启动APP后第一次进入引导页的显示蒙版
     */
    public static final String GUIDE_INDEX = "GUIDE_INDEX";
    /**
     * 保存上次获取到的百度sdk的开屏广告Id
     */
    public static final String BAIDU_SPLASH_ID_ON_SERVER = "BAIDU_SPLASH_ID_ON_SERVER";
    /**
     * 保存上次获取到的腾讯sdk开屏广告Id
     */
    @Deprecated
    public static final String TENCENT_SPLASH_ID_ON_SERVER = "TENCENT_SPLASH_ID_ON_SERVER";
    /**
     * 保存上次获取到的腾讯sdk开屏广告Idlist
     */
    public static final String TENCENT_SPLASH_ID_LIST_ON_SERVER = "TENCENT_SPLASH_ID_LIST_ON_SERVER";
    /**
     * 保存上次获取到的京东sdk开屏广告Idlist
     */
    public static final String JD_SPLASH_ID_LIST_ON_SERVER = "JD_SPLASH_ID_LIST_ON_SERVER";
    /**
     * 保存上次获取到的头条sdk开屏广告Idlist
     */
    public static final String TOUTIAO_SPLASH_ID_LIST_ON_SERVER = "TOUTIAO_SPLASH_ID_LIST_ON_SERVER";
    /**
     * The LAST_* ad, play and push id keys each remember one value. A newer value written under
     * the same key replaces the older one.
     */
    public static final String LAST_AD_INDEX_MODE_ID = "LAST_AD_INDEX_MODE_ID";
    public static final String LAST_HUMAN_PLAY_ID = "LAST_HUMAN_PLAY_ID";
    /**
     * The stored string has "DEVICES" in it, which the constant's name does not. Saved data has to
     * be searched by the string.
     */
    public static final String LAST_PUSH_ID = "LAST_DEVICES_PUSH_ID";
    /**
     * The two main dialog keys differ only by the trailing "2", so they hold two independent ids.
     */
    public static final String LAST_MAIN_DIALOG_AD_ID = "LAST_MAIN_DIALOG_AD_LINK_ID";
    public static final String LAST_MAIN_DIALOG_AD_ID2 = "LAST_MAIN_DIALOG_AD_LINK_ID2";
    /**
     * This lower-case key is "token", while TOKEN_ERROR and TOKEN_ERROR_IN_COLLECT_ACTIVITY carry
     * their own strings. Reading one never returns the others' values.
     */
    public static final String TOKEN = "token";
    public static final String IS_FIRST_CLICK_COLLECT = "isFirstClickCollect";
    public static final String HAD_FIRST_ADD_PLAY_LIST = "had.first.add.play.list";
    /**
     * This key's name says it holds a time.
     */
    public static final String JAD_AD_FAIL_TIME = "JAD_AD_FAIL_TIME";
    public static final String NEVER_FLING_LEFT = "NEVER_FLING_LEFT";
    public static final String LAB_FINISH_NEVER_FLING_LEFT = "LAB_FINISH_NEVER_FLING_LEFT";
    public static final String START_RECOMMEND_RUNNABLE = "startRecommendRunnable";
    /**
     * A plain int with no unit attached; callers apply it as they need.
     */
    public static final int BRAIN_ICON_SIZE = 60;
    public static final String TOPIC_INFO = "topic.info";
    public static final String IS_SHOW_BUBBLE = "IS_SHOW_BUBBLE";
    public static final String IS_SHOW_CLOSE_TIME_BUBBLE = "IS_SHOW_CLOSE_TIME_BUBBLE";
    public static final String IS_FLOAT_BUTTON_SHOW = "is.float.button.show";
    public static final String SHOW_TOP_TIP = "SHOW_TOP_TIP";
    public static final String HAS_NEED_RECEIVE_TASK = "HAS_NEED_RECEIVE_TASK";
    public static final String NEED_UPLOAD_TASK = "NEED_UPLOAD_TASK";
    /**
     * 评论
     */
    public static final String COMMENT_FENROREN_RED_POINT = "comment_fenroren.red.point";
    public static final String SEND_ARTICLE_SUCCESS = "sendArticleSuccess";
    public static final String SEND_ARTICLE_CANCEL = "sendArticleCancel";
    public static final String HOME_BOTTOM_MENU_RELOAD = "home.bottom.menu.reload";
    public static final String MAIN_SHOW_BOTTOM_MENU_TIPS = "Main.ShowBottomMenuTips";
    /**
     * The three cache keys each hold their own saved data. Clearing one does not clear the others.
     */
    public static final String HOME_DATA_CACHE = "home.data.cache";
    public static final String LAST_HOT_SCROLLPIC_DATA = "last.hot.scrollpic.data";
    public static final String LAST_SCROLLPIC_DATA = "last.scrollpic.data";

    /**
     * The stored string ends in "no.finish" while the constant says NOT_FINISH. The string decides
     * which entry is read.
     */
    public static final String LAST_SLEEP_DETECT_NOT_FINISH = "last.sleep.detect.no.finish";
}
