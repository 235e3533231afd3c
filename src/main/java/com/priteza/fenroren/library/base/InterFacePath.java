/*
 * Lists server endpoint paths as public static final strings, grouped loosely by feature such as
 * user, music, forum, VIP, points, shell recharge and lab. Values carry no leading slash, host or
 * query, so each is a relative path that forms a full address only once joined to a base. Several
 * constants share one value while their names end in _GET and _POST, so the string alone does not
 * separate those uses; the caller's request must. The class has no methods and no state beyond
 * these constants.
 */
package com.priteza.fenroren.library.base;

public class InterFacePath {


    /**
     * Two of the three login paths sit under 'user/'; the verify-code platform lookup uses its own
     * 'verifycode' prefix instead.
     */
    public static final String VERIFY_CODE_PLATFORM_GET = "verifycode/platform";
    public static final String VERIFY_SEND_POST = "user/sendVerifyCode";
    public static final String LOGIN_POST = "user/login";
    /**
     * ALARM_SINGLE_GET is this value plus '/detail'. The same list-then-detail pattern recurs in
     * 'music/detail', 'sleep/star/detail', 'broadcast/detail' and 'lab/heart/detail'.
     */
    public static final String ALARM_CLOCK_MUSIC_GET = "clock";//闹钟内容列表
    public static final String ALARM_SINGLE_GET = "clock/detail";//闹钟内容单条

    /**
     * LOG_UPLOAD_TOKEN_GET is 'user/log/uploadToken', a different path, so file uploads and log
     * uploads get their tokens from separate endpoints.
     */
    public static final String FILE_UPLOAD_TOKEN_GET = "user/uploadToken";
    public static final String BRAIN_MUSIC_SINGLE_GET = "music/detail";//单条音乐数据
    public static final String HOME_DATA_GET = "home2";//首页数据
    public static final String RECOMMEND_SINGLE_GET = "music/recommend/detail";//单条推荐音乐
    /**
     * The three search paths share the 'search/' prefix and differ only in 'detail', 'title' and
     * 'config'.
     */
    public static final String SEARCH_GET = "search/detail";//搜索结果
    public static final String SEARCH_INSTANT_GET = "search/title";//即时搜索结果
    public static final String SEARCH_CONFIG_GET = "search/config";//搜索界面配置文件

    /**
     * Every constant from here through COAX_STAR_FANS_RANK_GET starts with 'sleep/star'.
     */
    public static final String COAX_STAR_LIST_GET = "sleep/star";//获取哄睡偶像
    public static final String COAX_STAR_LIST_WITH_TAG_GET = "sleep/star/tag";//获取哄睡偶像 含分类标签
    public static final String COAX_STAR_INFO_GET = "sleep/star/detail";//获取单条哄睡偶像数据
    /**
     * This is the same string as COAX_STAR_FANS_LIKE_STATUS_GET, so a POST-named constant and a
     * GET-named one point at one path.
     */
    public static final String COAX_STAR_FANS_LIKE_POST = "sleep/star/fans/praise";//用户给粉丝点赞
    public static final String COAX_STAR_FANS_SEND_NEW_POST = "sleep/star/lighten";//用户发送新粉丝
    public static final String COAX_STAR_FANS_LIKE_STATUS_GET = "sleep/star/fans/praise";//获取点赞状态等用户状态
    /**
     * COAX_COMMENT_POST and COAX_COMMENT_LIST_GET are both 'sleep/star/comment', and appending
     * '/praise' gives COAX_COMMENT_LIST_OR_UNLIKE_POST.
     */
    public static final String COAX_COMMENT_POST = "sleep/star/comment";//用户发表评论
    public static final String COAX_COMMENT_LIST_GET = "sleep/star/comment";//获取评论列表
    public static final String COAX_COMMENT_LIST_OR_UNLIKE_POST = "sleep/star/comment/praise";//评论点赞或点踩
    public static final String COAX_STAR_FANS_LIST_GET = "sleep/star/fans";//获取某条哄睡的粉丝列表
    public static final String COAX_STAR_FANS_RANK_GET = "sleep/star/fans/rank";//获取某条哄睡的排行榜列表

    public static final String PLAY_STATICS_POST = "statics";//播放记录上传
    public static final String CREATE_PLAY_LIST = "playlist";
    /**
     * 'music' is the bare prefix that 'music/detail', 'music/tag/detail', 'music/voice/detail',
     * 'music/quick' and the other music paths extend.
     */
    public static final String MUSIC_PLUS_BRAIN_LIST_GET = "music";//大脑电波列表
    public static final String BRAIN_TAG_DETAIL_GET = "music/tag/detail";//脑波声音列表
    public static final String HUMAN_VOICE_SINGLE_GET = "music/voice/detail";//单条人声
    public static final String SLEEP_TYPE_RECOMMEND_GET = "music/recommend/category";
    public static final String ARTICLE_TOPICS_LIST_GET = "forum/topic";

    public static final String ONE_KEY_TIMER_PLAYING_MUSIC_GET = "music/quick";//一键定时当前播放音乐

    /**
     * CHOICE_LIST_GET ('forum/editor/choice') is a prefix of this value, which adds '/article'.
     */
    public static final String CHOICENESS_ARTICLE_LIST_GET = "forum/editor/choice/article";//编辑精选列表
    public static final String COMMUNITY_HOT_LIST_GET = "forum/article/hot";//热门文章列表
    public static final String COMMUNITY_TOPICS_ARTICLE_LIST_GET = "forum/topic/article";//文章话题列表
    public static final String COMMUNITY_TOPICS_ARTICLE_HOT_LIST_GET = "forum/topic/article/hot";//话题热门文章列表


    public static final String USER_INFO_UPDATE_POST = "user/updateInfo";
    public static final String MESSAGE_GET = "message";//获取消息列表
    public static final String MESSAGE_FIRST_GET = "message/system/first";
    public static final String MESSAGE_SET_READ_POST = "message/read";//设置消息已读
    public static final String SLEEP_MUSIC_COLLECT_SHARE_DATA_POST = "music/share";
    public static final String LIKE_MUSIC_AD = "like/ad";//收藏音乐循环广告

    public static final String SCROLL_BANNER_GET = "startup";

    public static final String CLEAR_CACHE_POST = "sucide";

    public static final String CHECK_USER_CHECK_IN = "user/sign/today";//检查用户是否已经打卡
    public static final String POINT_CHECK_IN_POST = "user/sign";//提交用户打卡信息

    /**
     * This value is 'point/center', whereas ARouterPaths.POINT_CENTER is '/user/point'. The class
     * qualifier decides which string is used.
     */
    public static final String POINT_CENTER = "point/center";
    public static final String POINT_CENTER_AD = "point/ad";
    /**
     * Each _SHOW_GET value is its list counterpart plus '/show'. For example, POINT_GIFT_LIST_GET
     * 'point/gift/ik' becomes 'point/gift/ik/show', and the same holds for the interest and
     * content pairs.
     */
    public static final String POINT_GIFT_LIST_SHOW_GET = "point/gift/ik/show";
    public static final String POINT_INTEREST_LIST_SHOW_GET = "point/gift/interest/show";
    public static final String POINT_MUSIC_LIST_SHOW_GET = "point/gift/content/show";
    public static final String POINT_GIFT_LIST_GET = "point/gift/ik";
    public static final String POINT_GIFT_LIST_RECOMMEND_GET = "point/gift/hots";
    public static final String POINT_INTEREST_LIST_GET = "point/gift/interest";
    public static final String POINT_MUSIC_LIST_GET = "point/gift/content";

    public static final String VIP_LIST_GET = "vip/goods";//VIP会员列表
    public static final String VIP_CONFIG_GET = "vip/config";
    /**
     * 'vip/order' is also ORDER_LIST_GET's value. BUY_VIP_BY_BALANCE appends '2' to it, and
     * VIP_ORDER_CHECK appends '/detail'.
     */
    public static final String VIP_CREATE_ORDER_POST = "vip/order";//创建订单
    public static final String BUY_VIP_BY_BALANCE = "vip/order2";
    public static final String VIP_ORDER_CHECK = "vip/order/detail";//查询VIP订单状态
    public static final String VIP_UNSUBSCRIBE_POST = "vip/unsubscribe";//取消VIP自动续费
    public static final String AD_CONFIG_GET = "ad/plan";//获取第三方广告配置文件
    public static final String AD_FREE_INFO_GET = "ad/config";//获取免广配置界面的数据

    /**
     * Shell paths share the 'shell' prefix, which RECHARGE_PAYMENT_LIST_GET uses bare. This one
     * and RECHARGE_ORDER_LIST_GET extend RECHARGE_ORDER_POST's 'shell/recharge'.
     */
    public static final String MAKE_UP_SHELL_DIFFERENCE_GET = "shell/recharge/selected";//根据价格获取补的贝壳数量
    /**
     * The edit, delete and pca-code paths each extend GET_USER_DELIVERIES's 'user/deliveries' by
     * one more segment.
     */
    public static final String EDIT_USER_DELIVERIES = "user/deliveries/edit";//更新物流信息
    public static final String GET_USER_DELIVERIES = "user/deliveries";//获取物流信息
    public static final String DELETE_USER_DELIVERIES = "user/deliveries/delete";//删除物流信息


    public static final String POINT_TASK_COMPLETE_POST = "point/task/complete2";//提交任务完成
    public static final String POINT_HISTORY_GET = "point/history";//历史赠送的积分
    public static final String EXCHANGE_POST = "point/gift/exchange";//提交积分兑换商品
    public static final String POINT_TASK_RECEIVE_POST = "point/task/complete/award";//领取任务奖励
    public static final String GET_PCA_CODE = "user/deliveries/pca-code";//获取省市区的对应code
    public static final String GET_GIFT_SHOW = "point/gift/show";
    public static final String USER_WRITE_OFF_ACCOUNT = "user/delete";//请求注销

    public static final String HELP_LIST_GET = "help";
    public static final String HELP_NEW_LIST_GET = "newborn/help";
    public static final String FUNC_INFO_GET = "func/info";//解锁付费信息


    public static final String USER_HUMAN_VOICE_GET = "user/music/voice";//用户人声
    public static final String BIND_PHONE_POST = "user/bindMobile";
    public static final String BIND_ACCOUNT_POST = "user/bindVendor";
    public static final String COMMON_AREA_GET = "common/area";
    public static final String USER_SLEEP_REPORT_RECORD = "sleep/record";
    public static final String DISCOVER_GET_EVALUATE_GET = "getEvaluate";

    /**
     * The forum paths below extend 'forum/article' with '/comment', '/praise', '/collect',
     * '/delete' or '/create'. COMMUNITY_ARTICLE_COMMENT_POST and
     * COMMUNITY_ARTICLE_COMMENT_LIST_GET are the same string.
     */
    public static final String COMMUNITY_LIST_GET = "forum/article";//社区列表
    public static final String COMMUNITY_ARTICLE_COMMENT_POST = "forum/article/comment";//评论社区文章
    public static final String COMMUNITY_ARTICLE_COMMENT_LIST_GET = "forum/article/comment";//获取社区文章评论列表
    /**
     * RADIO_COMMENT_POST and RADIO_COMMENT_LIST_GET are both 'broadcast/comment', and adding
     * '/praise' gives RADIO_COMMENT_LIST_OR_UNLIKE_POST.
     */
    public static final String RADIO_LIST_GET = "broadcast";
    public static final String RADIO_INFO_GET = "broadcast/detail";
    public static final String RADIO_PLAY_STATICS = "broadcast/statics";
    public static final String RADIO_COMMENT_POST = "broadcast/comment";//评论睡眠直播间
    public static final String RADIO_COMMENT_LIST_GET = "broadcast/comment";//获取睡眠直播间评论
    public static final String COMMUNITY_LIST_LIKE_OR_UNLIKE_POST = "forum/article/praise";//社区文章点赞或取消点赞
    public static final String COMMUNITY_LIST_COLLECT_OR_UN_COLLECT_POST = "forum/article/collect";//文章收藏或取消收藏
    public static final String COMMUNITY_REPORT_POST = "forum/report";//举报
    public static final String RADIO_COMMENT_LIST_OR_UNLIKE_POST = "broadcast/comment/praise";//直播间评论点赞
    public static final String ARTICLE_COMMENT_LIKE_OR_UNLIKE_POST = "forum/article/comment/praise";//文章评论点赞
    public static final String DELETE_ARTICLE_POST = "forum/article/delete";//删除文章
    public static final String DELETE_ARTICLE_COMMENT_POST = "forum/article/comment/delete";//删除评论
    public static final String OPEN_ID_GET = "user/openid";


    public static final String ORDER_LIST_GET = "vip/order";

    public static final String CHOICE_LIST_GET = "forum/editor/choice";
    /**
     * The three member community lists share 'forum/user/' and differ only in 'article', 'collect'
     * and 'timeline'.
     */
    public static final String MEMBER_COMMUNITY_MY_ARTICLE_LIST_GET = "forum/user/article";
    public static final String MEMBER_COMMUNITY_COLLECT_ARTICLE_LIST_GET = "forum/user/collect";
    public static final String MEMBER_COMMUNITY_RECENT_LIST_GET = "forum/user/timeline";

    public static final String SHARE_MUSIC_DETAIL_QUERY_GET = "music/share/query";
    public static final String SLEEP_ALERT_MUSIC_GET = "sleep/music/notice";
    public static final String SLEEP_PREPARE_LIST_GET = "sleep/prepare";
    public static final String SLEEP_PREPARE_INFO_GET = "sleep/prepare/detail";
    public static final String MEMBER_INFO_GET = "user/info";
    public static final String MESSAGE_PUSH_USER_CONFIG = "user/push/config";

    /**
     * COUPONS_SUMMARY_GET is this value plus '/statics'.
     */
    public static final String COUPONS_LIST_GET = "coupon/ticket";
    public static final String COUPONS_SUMMARY_GET = "coupon/ticket/statics";

    public static final String VIP_CARD_SHARE_POST = "vip/card/record/donate";
    public static final String MINE_FRAGMENT_BANNER_GET = "my/ad";
    public static final String RECHARGE_PAYMENT_LIST_GET = "shell";
    public static final String BUY_VIP_CARD_BY_BALANCE_POST = "vip/card/order";
    public static final String VIP_CARD_COVER_GET = "vip/card/cover";
    public static final String RECHARGE_ORDER_CHECK = "shell/order/detail";
    public static final String RECHARGE_ORDER_POST = "shell/recharge";
    public static final String RECHARGE_ORDER_LIST_GET = "shell/recharge/history";

    public static final String RECHARGE_MORE_PRICE_GET = "shell/more";

    /**
     * Both noise detection paths share the 'dnr/' prefix.
     */
    public static final String DETECT_NOISE_CONFIG_GET = "dnr/config";
    public static final String DETECT_NOISE_MUSIC_GET = "dnr/music";

    public static final String VIP_CARD_RECORD_GET = "vip/card/record";
    public static final String VIP_CARD_LIST_GET = "vip/card";
    /**
     * This path starts with 'newborn/', as do HELP_NEW_LIST_GET and several paths below, such as
     * SCENARIO, GET_SCENE_DATA and MAIN_BIG_CARD.
     */
    public static final String MESSAGE_GET_UNREAD_COUNT_GET = "newborn/message/statistics";
    public static final String SCENARIO = "newborn/music/scenario";
    public static final String GET_LAB_MUSIC_POST = "lab/music/query";
    public static final String LAB_RESULT_POST = "lab/music/result";
    public static final String LAB_SCORE_POST = "lab/music/score/update";
    /**
     * LAB_HEART_POST and LAB_HEART_GET are equal strings. LAB_HEART_SINGEL_GET adds '/detail' and
     * HEART_MESSAGE_DELETE adds '/delete'.
     */
    public static final String LAB_HEART_POST = "lab/heart";
    public static final String LAB_HEART_GET = "lab/heart";
    public static final String LAB_HEART_SINGEL_GET = "lab/heart/detail";
    public static final String HEART_MESSAGE_DELETE = "lab/heart/delete";
    public static final String GET_SCENE_DATA = "newborn/scenarios/rec";
    public static final String GET_DEFAULT_PLAYLIST = "newborn/playlist/item/example";

    public static final String UNLOCK_CHECK_GET = "payReady";
    public static final String UNLOCK_ITEM_COUPONS_GET = "func/order/ticket";


    public static final String GET_IK_SHOW = "user/ik/show";
    public static final String GET_SLEEP_COMPLEX = "newborn/sleeps/complex";
    public static final String MAIN_BIG_CARD = "newborn/bigcard";

    public static final String OPPO_CANCEL_SUBSCRIBE_GET = "pay/oppo/sign";

    /**
     * The six push paths form subscribe and unsubscribe pairs for topics, aliases and tags, and
     * each pair differs only in its last segment.
     */
    public static final String HUAWEI_SUBSCRIBE_TAG_POST = "huawei/push/topic/subscribe";
    public static final String HUAWEI_UNSUBSCRIBE_TAG_POST = "huawei/push/topic/unsubscribe";
    public static final String OPPO_SUBSCRIBE_ALIAS_POST = "oppo/push/alias/subscribe";
    public static final String OPPO_UNSUBSCRIBE_ALIAS_POST = "oppo/push/alias/unsubscribe";
    public static final String OPPO_SUBSCRIBE_TAG_POST = "oppo/push/tag/subscribe";
    public static final String OPPO_UNSUBSCRIBE_TAG_POST = "oppo/push/tag/unsubscribe";
    public static final String GET_SLEEP_TYPE = "sleep/record/sleep/type";
    /**
     * 'statics/exit' extends PLAY_STATICS_POST's bare 'statics', while other statistics paths
     * instead end in '/statics'.
     */
    public static final String UPLOAD_DISAGREE_AGREEMENT_POST = "statics/exit";
    public static final String SEND_ARTICLE_POST = "forum/article/create";//发送社区文章
    /**
     * ARTICLE_SHARE_STATICS_POST is this value plus '/statics'. SHARE_STATICS_POST, by contrast,
     * is the short 'share/statics'.
     */
    public static final String ARTICLE_SHARE_DATA_POST = "forum/article/share";//文章分享数据
    public static final String ARTICLE_SHARE_STATICS_POST = "forum/article/share/statics";//文章分享统计

    public static final String SHARE_STATICS_POST = "share/statics";//从直接分享统计
    public static final String LOG_UPLOAD_TOKEN_GET = "user/log/uploadToken";

}
