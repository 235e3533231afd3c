/*
 * Collects navigation route strings as public static final constants, one per screen or module
 * entry, so callers name a destination by constant instead of repeating a literal. The class holds
 * no state and no methods. Every value starts with a slash and has at least two segments. Most sit
 * under '/activity/' and end in a name ending in 'Activity'. The rest use a module segment such as
 * '/player/', '/sleeplist/' or '/user/'.
 */
package com.priteza.fenroren.library.base;

public class ARouterPaths {
    /**
     * MAIN follows the '/activity/<Name>Activity' shape, while LIKE_MUSIC_ALL just below uses a
     * three-segment module path instead.
     */
    public static final String MAIN = "/activity/MainActivity";

    public static final String LIKE_MUSIC_ALL = "/user/like/all";
    public static final String DEFAULT_PLAY_LIST = "/activity/DefaultBrainPlayListActivity";


    /**
     * 登录模块
     */
    //验证码登录界面
    public static final String LOGIN_PATH = "/activity/NewLoginActivity";
    //一键登录界面
    public static final String QUICK_LOGIN = "/activity/QuickLoginActivity";
    //获取验证码界面
    public static final String LOGIN_GET_CODE_PATH = "/activity/GetLoginCodeActivity";
    //绑定手机号界面
    public static final String LOGIN_BIND_PHONE_PATH = "/activity/NewBindPhoneActivity";

    /**
     * 搜索界面
     */
    public static final String SEARCH_PATH = "/activity/SearchActivity";

    /**
     * 发现页面
     */
    public static final String DISCOVER_PATH = "/activity/DiscoverActivity";


    /**
     * 噪音识别页面
     */
    public static final String NOISE_DETECT_PATH = "/activity/NoiseDetectNewActivity";

    //音乐实验室
    public static final String SOUND_LAB_PATH = "/activity/SoundLabPrepareActivity";

    public static final String SLEEP_SETTING = "/activity/SleepSettingActivity";
    public static final String HEART_MESSAGE = "/activity/HeartMessageActivity";
    public static final String ADD_PLAY_LIST_MUSIC = "/activity/NewAddCollectToPlayListActivity";
    public static final String ALARM_MUSIC_SELECT = "/activity/AlarmSelectMusicAllActivity";
    public static final String AD_FREE = "/activity/AdFreeActivity";


    //更新用户信息
    public static final String UPDATE_USER_NAME = "/activity/UpdateUserNameActivity";
    public static final String CHOICENESS_INFO = "/activity/ChoicenessInfoActivity";

    public static final String TOPIC_INFO = "/activity/TopicInfoActivity";

    /**
     * MUSIC_PLAY_LIST and DEFAULT_PLAY_LIST are different strings, so they name two separate
     * destinations.
     */
    public static final String MUSIC_PLAY_LIST = "/activity/NewPlayListActivity";//新的列表

    /**
     * NEW_SELECT_MUSIC and ALARM_MUSIC_SELECT are also different values, so choosing one constant
     * over the other changes the target.
     */
    public static final String NEW_SELECT_MUSIC = "/activity/NewAlarmSelectMusicActivity";//新的闹钟选择铃声界面

    public static final String BIND_ACCOUNT = "/activity/BindAccountActivity";

    public static final String LANGUAGE_SETTING = "/activity/ChooseLanguageActivity";
    public static final String SELECT_PLAYLIST = "/activity/SelectPlayListActivity";

    //播放中
    public static final String SLEEP_RUN = "/sleep/run";
    public static final String BREATHING_EXERCISES = "/sleeplist/breath";
    public static final String IDOL_SLEEP = "/sleeplist/aiol";
    public static final String NAP_RUN = "/nap/run";

    public static final String SLEEP_PREPARE = "/activity/SleepPrepareActivity";
    public static final String SLEEPING_PREPARE_SETTING = "/activity/SleepPrepareSettingDialogActivity";
    public static final String SLEEP_PREPARE_ALERT_MUSIC = "/activity/SleepPrepareAlertMusicActivity";
    /**
     * This route ends in an Activity-style name but uses its own first segment, '/guidegoodsleep',
     * instead of '/activity/'.
     */
    public static final String GOOD_SLEEP_COURSES = "/guidegoodsleep/GuideGoodSleepCoursesActivity";
    public static final String ABOUT_US = "/activity/NewAboutActivity";
    public static final String FEEDBACK = "/activity/HelpActivity";
    public static final String USER_INFO = "/activity/NewUserInfoActivity";
    public static final String COMMUNITY_MEMBER_HOME = "/activity/CommunityMemberHomePageActivity";
    public static final String COMMUNITY_MAIN = "/community/main";

    public static final String USER_WRITE_OFF = "/activity/UserWriteOffActivity";
    public static final String GOOD_DETAIL = "/activity/GoodDetailActivity";
    /**
     * This value is '/user/point', while InterFacePath.POINT_CENTER is 'point/center', so the
     * class qualifier decides which string a caller gets.
     */
    public static final String POINT_CENTER = "/user/point";//积分兑换主页
    public static final String POINT_EXCHANGE_MORE = "/activity/PointExchangeMoreActivity";//更多积分兑换项
    public static final String POINT_RECORD = "/activity/PointRecordActivity";//积分兑换记录



    public static final String WEBVIEW = "/web/webview";

    public static final String SETTING = "/activity/NewDarkModeSettingActivity";

    //男声，女声，白噪
    public static final String WHITE_NOISE_PATH = "/sleeplist/whitenoise";

    //播放控制
    public static final String PLAYER_MAIN = "/player/main";
    public static final String PLAYER_LIST = "/player/list";
    public static final String PLAYER_SHARE = "/player/share";
    public static final String PLAYER_ADJUST_MUSIC = "/player/adjust/music";
    /**
     * The value is PLAYER_ADJUST_MUSIC plus '/v2', so the older path is a prefix of this one and
     * only an exact comparison separates them.
     */
    public static final String PLAYER_ADJUST_MUSIC_V2 = "/player/adjust/music/v2";
    public static final String PLAYER_ADJUST_PLAYMODE = "/player/adjust/playmode";
    public static final String PLAYER_ADJUST_TIMER = "/player/adjust/timer";
    public static final String PLAYER_ADJUST_TIMER_CLOSE = "/player/adjust/timerClose";
    //大脑音乐模块
    public static final String PLAYER_ADJUST_BRAIN = "/player/adjust/brain";
    /**
     * The value is PLAYER_ADJUST_BRAIN with '/v2' appended, the same pattern as the music adjust
     * pair.
     */
    public static final String PLAYER_ADJUST_BRAIN_V2 = "/player/adjust/brain/v2";
    //播放列表
    public static final String MUSIC_MAIN = "/sleeplist/whitenoise";
    /**
     * The four list routes from here on share the '/sleeplist/' segment with WHITE_NOISE_PATH and
     * BREATHING_EXERCISES.
     */
    public static final String DAILY_DREAM = "/sleeplist/dreams";//每日一梦
    public static final String SLEEP_GUIDE = "/sleeplist/guides";//睡前指引
    public static final String THEMATIC_MEDITATION = "/sleeplist/meditation";//主题冥想
    public static final String GOOD_NIGHT_RADIO = "/sleeplist/nightvideo";//晚安视频
    //视频文章
    public static final String ARTICLE_INFO = "/article/info";

    public static final String VIP_CARD = "/activity/VipCardActivity";
    public static final String VIP_ORDER_LIST = "/activity/VipOrderListActivity";
    public static final String COUPONS_LIST = "/activity/CouponsListActivity";
    public static final String VIP_MINE_CARD = "/activity/MineVipCardActivity";
    public static final String RECHARGE = "/activity/RechargeActivity";

    /**
     * Unlike the VIP card, order and coupon screens above, this purchase route uses '/vip/main'
     * rather than the '/activity/' shape.
     */
    public static final String VIP_MAIN = "/vip/main";//VIP购买界面


    public static final String BEFORE_SLEEP_RITE = "/activity/BeforeSleepRiteActivity";
    public static final String SLEEP_REPORT_LIST = "/activity/SleepReportListActivity";
    public static final String SLEEP_AID = "/activity/SleepAIDActivity";

    /**
     * '/mys/noiseplaylist' differs from NOISE_DETECT_PATH, so the detection screen and its
     * playlist are separate routes.
     */
    public static final String NOISE_PLAY_LIST = "/mys/noiseplaylist";//噪声检测播放列表界面

    public static final String MESSAGE = "/activity/MessageActivity";//消息中心

    public static final String BACK_PERMISSION = "/activity/BackPermissionActivity";
    public static final String RANK_LIST = "/activity/RankListActivity";//排行榜

    public static final String NAP_SETTING = "/activity/NapSettingActivity";//独立补眠设置界面
    public static final String NOISE_DETECT_ADVANCED_UPGRADE = "/activity/NoiseDetectAdvancedUpgradeActivity";//降噪升级界面

    public static final String POINT_RECEIVE = "/activity/PointCanReceiveDialogActivity";//积分领取弹窗
}
