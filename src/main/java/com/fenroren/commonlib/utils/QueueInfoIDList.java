/*
 * Holds string keys that name the source list of a playback queue. Every value starts with
 * "queue." and the 36 values are all distinct, so each one can identify its list on its own. The
 * ones for the dynamic home menu lists share the "queue.home.menu." prefix and differ only in
 * their last part.
 */
package com.fenroren.commonlib.utils;

public class QueueInfoIDList {
    //未知列表
    public static final String UNKNOWN_PLAY_LIST = "queue.playlist.unknown";

    //首页的人气
    public static final String FAVOUR = "queue.favour";

    //官方
    public static final String OFFICIAL = "queue.official";

    //用户创作
    public static final String USER_CREATE = "queue.user.create";

    //首页的权威推荐
    public static final String AUTHORITY_RECOMMEND = "queue.authority.recommend";

    //首页的梦境
    public static final String DREAM = "queue.dream";

    //首页的大咖
    public static final String BIG_CARD = "queue.big.card";
    /**
     * Like the entries around it, this has its own value in the "queue." scheme, so no two
     * constants share a key.
     */
    public static final String IDOL = "queue.idol";


    public static final String LAZY = "queue.lazy";

    public static final String AUTO_NOISE = "queue.auto.noise";

    public static final String VOICE_DEFAULT = "queue.voice.default";

    //首页的宝宝故事
    public static final String BABY = "queue.baby";

    //首页的声音
    public static final String COMBINE_VOICE = "queue.combine.voice";

    //首页的白噪音
    public static final String COMBINE_NOISE = "queue.combine.noise";

    /**
     * Its value differs from COMBINE_NOISE's, so the two keys are never confused even though both
     * name noise lists.
     */
    public static final String DETECT_NOISE = "queue.detect.noise";

    //首页的社区声音
    public static final String COMMUNITY_VOICE = "queue.community";

    //首页的辅助睡眠
    public static final String SLEEP_HELP = "queue.sleep.help";

    //首页的辅助小睡
    public static final String NAP_HELP = "queue.nap.help";

    //场景
    public static final String SCENE = "queue.scene";

    //听读文章
    public static final String ARTICLE = "queue.article";

    //电台
    public static final String RADIO = "queue.radio";

    //睡眠引导
    public static final String GUIDE_SLEEP = "queue.guide.sleep";

    //冥想
    public static final String MEDITATION = "queue.meditation";

    //小睡指南
    public static final String NAP_GUIDE = "queue.nap.guide";
    //我的购买
    public static final String MY_PAY = "queue.my.pay";

    //我的创作
    public static final String MY_CREATE = "queue.my.create";

    //首页的新添文章
    public static final String ARTICLE_NEW = "queue.article.new";

    //首页的热门文章（天）
    public static final String ARTICLE_HOT_DAY = "queue.article.hot.day";

    //首页的热门文章（周）
    public static final String ARTICLE_HOT_WEEK = "queue.article.hot.week";

    //首页的热门文章（全部）
    public static final String ARTICLE_HOT_ALL = "queue.article.hot.all";

    //一起听功能
    public static final String LISTEN_TOGETHER = "queue.listen.together";

    //最近播放
    public static final String HISTORY = "queue.history";

    //首页菜单的动态列表，未知分类
    public static final String HOME_MENU_UNKNOWN = "queue.home.menu.unknown";

    //首页菜单的动态列表，噪音
    public static final String HOME_MENU_NOISE = "queue.home.menu.noise";

    //首页菜单的动态列表，作者
    public static final String HOME_MENU_CREATOR = "queue.home.menu.creator";

    //首页菜单的动态列表，VIP
    public static final String HOME_MENU_VIP = "queue.home.menu.vip";
}
