/*
 * Wraps one int action code in an object; the static constants name the codes that can be put in
 * it. Neither the constructor nor setAction checks the value, so any int can be stored, whether it
 * is one of the listed constants or not.
 */
package com.ixlanex.brainmusic.model;

public class ActionJump {
    /**
     * The constants span six-, five- and four-digit values, and all of them are distinct. A new
     * one must also differ from every listed value, because an action is a bare int and two equal
     * codes could not be told apart.
     */
    public static final int ACTION_RADIO = 100000;
    public static final int ACTION_COAX = 100001;
    public static final int ACTION_LITTLE_SLEEP = 100002; //小睡服务
    public static final int ACTION_SLEEP = 10003; //今夜模式
    public static final int ACTION_REPORT_DAY = 10004; //日报
    public static final int ACTION_REPORT_WEEK = 10005; //周报
    public static final int ACTION_REPORT_MONTH = 10006; //月报
    public static final int ACTION_SLEEP_RUN = 10030; //人声睡眠电台中的——》睡眠模式
    public static final int ACTION_TYPE_SLEEP_PREPARE = 10013; //今夜模式 睡前准备
    public static final int ACTION_TYPE_NOISE = 10014; //今夜模式 助眠白噪音
    public static final int ACTION_TYPE_HUMAN = 10015; //今夜模式 互动听
    public static final int ACTION_TYPE_SLEEP_BREATHE = 10016; //今夜模式 睡眠呼吸
    public static final int ACTION_ALARM = 1018; //闹钟

    public static final int ACTION_BRAIN_MAIN = 1026; //大脑音乐主页
    public static final int ACTION_BRAIN_COLLECT = 1027; //歌单收藏页
    public static final int ACTION_BRAIN_COLLECT_PLAY_LIST = 1028; //歌单收藏页跳转到歌单播放
    public static final int ACTION_BRAIN_RECOMMEND_HOT_LIST = 1029; //大脑音乐热门推荐
    public static final int ACTION_BRAIN_RECOMMEND_NEW = 1030; //大脑音乐最新推荐
    public static final int ACTION_BRAIN_RECOMMEND_SUM = 1031; //大脑音乐推荐摘要页
    public static final int ACTION_BRAIN_RECOMMEND_12 = 1032; //大脑音乐推荐12
    public static final int ACTION_BRAIN_3D = 1033; //大脑音乐定制

    public static final int ACTION_BRAIN_RANK_LIST = 1035;
    public static final int ACTION_BRAIN_TAG_LIST = 1036;
    public static final int ACTION_HUMAN = 1037;

    public static final int ACTION_FEED_BACK = 1045;

    /**
     * The only state; it holds whatever the constructor or the last setAction call passed.
     */
    private int action;

    public ActionJump(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
