/*
 * Defines the int codes for search result modules and converts a music category id into either one
 * of these codes or a Chinese label for the search location. The codes run from 1 to 18 with no
 * value used twice. Both converters are switch lookups with no state. Each returns a neutral value
 * (0 or "") for any id it does not handle.
 */
package com.fenroren.commonlib.utils;

public class SearchModuleType {

    /**
     * 普通功能
     */
    public static final int SEARCH_TYPE_FUNCTION = 1;
    /**
     * 本地白噪音
     */
    public static final int SEARCH_TYPE_NOISE = 2;
    /**
     * 铃声
     */
    public static final int SEARCH_TYPE_REMIND_RING = 3;
    /**
     * 唤醒铃声
     */
    public static final int SEARCH_TYPE_WAKE_UP_RING = 4;
    /**
     * 首页推荐
     */
    public static final int SEARCH_TYPE_RECOMMEND = 5;
    /**
     * 探心集合
     */
    public static final int SEARCH_TYPE_ZEN = 6;
    /**
     * 宝宝音乐
     */
    public static final int SEARCH_TYPE_BABY_MUSIC = 7;
    /**
     * 宝宝动画
     */
    public static final int SEARCH_TYPE_BABY_ANIM = 8;
    /**
     * 睡眠集合
     */
    public static final int SEARCH_TYPE_SLEEP = 9;
    /**
     * 冥想
     */
    public static final int SEARCH_TYPE_MEDITATION = 10;
    /**
     * Has no description. Note that COMBINE_ALBUM (15) is declared before PLAYLIST (14), so rely
     * on the values below, not on their order.
     */
    public static final int SEARCH_TYPE_IDOL = 11;
    /**
     * 电台
     */
    public static final int SEARCH_TYPE_RADIO = 12;
    /**
     * 呼吸练习
     */
    public static final int SEARCH_TYPE_BREATHE = 13;
    /**
     * 组合专辑
     */
    public static final int SEARCH_TYPE_COMBINE_ALBUM = 15;
    /**
     * 歌单
     */
    public static final int SEARCH_TYPE_PLAYLIST = 14;
    /**
     * 舒眠放松
     */
    public static final int SEARCH_TYPE_RELAX = 16;
    /**
     * 测评
     */
    public static final int SEARCH_TYPE_EVALUATION = 17;
    // 话题
    public static  final   int SEARCH_TYPE_TOPIC = 18;

    /**
     * 音乐分类转换成searchQueryType
     */
    public static int musicConvertSearchType(int categoryId, String displayName) {
        // 0 matches no SEARCH_TYPE constant. It is the result for every category without a case
        // here, such as 3 or 42, so callers can test for 0 to mean no mapping.
        int queryType = 0;//无
        // Only categories 2, 4, 18, 19 and 41 are mapped. Unlike in musicConvertSearchString, 42
        // has no case here and returns 0.
        switch (categoryId) {
            case 2: //白噪音
                queryType = SEARCH_TYPE_NOISE;
                break;
            case 4: //人声音乐
                // Category 4 is split by its display name. Only an exact match with this literal
                // gives RELAX; any other name, including null, gives SLEEP, because equals is
                // called on the literal and not on displayName.
                String relax = "\u8212\u7720\u653e\u677e";//舒眠放松
                if (relax.equals(displayName)) {
                    queryType = SearchModuleType.SEARCH_TYPE_RELAX;
                } else {
                    queryType = SearchModuleType.SEARCH_TYPE_SLEEP;
                }
                break;
            case 41: //宝宝专区
                queryType = SearchModuleType.SEARCH_TYPE_BABY_MUSIC;
                break;
            case 18: //呼吸练习
                queryType = SearchModuleType.SEARCH_TYPE_BREATHE;
                break;
            case 19: //冥想专题
                queryType = SearchModuleType.SEARCH_TYPE_MEDITATION;
                break;
        }
        return queryType;
    }

    /**
     * 音乐分类转换成搜索位置的中文名，未知分类返回""
     */
    public static String musicConvertSearchString(int categoryId) {
        // "" is the default for any id that has no case. Many listed ids also set "" explicitly,
        // so an empty result can mean either an unknown id or one that deliberately has no label.
        String type = "";
        // The cases are matched by value and are not in numeric order; for example, 51 comes after
        // 11 and 31 after 26. Some labels repeat: 2 and 31 share one label, and 41 and 42 share
        // another.
        switch (categoryId) {
            case 1:
                type = "";
                break;
            case 2:
                type = "白噪音";
                break;
            case 3:
                type = "";
                break;
            case 4:
                type = "人声音乐";
                break;
            case 5:
                type = "官方推荐白噪音";
                break;
            case 6:
                type = "";
                break;
            case 7:
                type = "";
                break;
            case 8:
                type = "";
                break;
            case 9:
                type = "";
                break;
            case 10:
                type = "";
                break;
            case 11:
                type = "小憩音乐";
                break;
            case 51:
                type = "音效";
                break;
            case 12:
                type = "闹铃";
                break;
            case 13:
                type = "社区帖子";
                break;
            case 14:
                type = "";
                break;
            case 15:
                type = "";
                break;
            case 16:
                type = "睡前提醒";
                break;
            case 17:
                type = "";
                break;
            case 18:
                type = "呼吸练习";
                break;
            case 19:
                type = "冥想专题";
                break;
            case 20:
                type = "";
                break;
            case 21:
                type = "";
                break;
            case 41:
            case 42:
                type = "宝宝专区";
                break;
            case 22:
                type = "";
                break;
            case 28:
                type = "本地功能";
                break;
            case 23:
                type = "";
                break;
            case 24:
                type = "";
                break;
            case 25:
                type = "电台";
                break;
            case 26:
                type = "收藏的白噪音";
                break;
            case 31:
                type = "白噪音";
                break;
            case 27:
                type = "社区话题";
                break;
            case 29:
                type = "爱豆哄睡";
                break;
            case 30:
                type = "";
                break;
            case 32:
                type = "测评";
                break;
            case 33:
                type = "会员卡";
                break;
            case 34:
                type = "优惠券";
                break;
            case 35:
                type = "官方播单";
                break;
            case 38:
                type = "禅定时刻";
                break;
            case 39:
                type = "启动图";
                break;
            case 40:
                type = "懒人模式";
                break;
            case 43:
                type = "CBT-I";
                break;
            case 45:
                type = "个人播单";
                break;
            case 47:
                type = "用户音频";
                break;
            case 49:
                type = "创作者";
                break;
            case 50:
                type = "Ai主播";
                break;
        }
        return type;
    }
}
