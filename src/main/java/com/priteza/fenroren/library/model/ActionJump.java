/*
 * Wraps one int action code and declares the known codes as public constants, each tagged with a
 * short Chinese comment naming its destination. The constants fall in three bands, 1018 to 1045,
 * 10003 to 10056 and 100000 to 100002, and all are distinct. The class never checks the stored
 * code against them.
 */
package com.priteza.fenroren.library.model;

public class ActionJump {

    /**
     * 哄睡
     */
    public static final int ACTION_COAX = 100001;
    /**
     * 小憩
     */
    public static final int ACTION_LITTLE_SLEEP = 100002;
    /**
     * 伴听主页
     */
    public static final int ACTION_RADIO = 100000;


    //action jump
    /**
     * 闹铃
     */
    public static final int ACTION_ALARM = 1018;
    /**
     * 脑波课程列表
     */
    public static final int ACTION_BRAIN_COLLECT = 1027;
    /**
     * 脑波课程播放列表
     */
    public static final int ACTION_BRAIN_COLLECT_PLAY_LIST = 1028;
    /**
     * 脑波课程主会场
     */
    public static final int ACTION_BRAIN_MAIN = 1026;
    /**
     * 脑波频率卡片
     */
    public static final int ACTION_BRAIN_RECOMMEND_SUM = 1031;
    /**
     * 3D脑波5套计划推荐
     */
    public static final int ACTION_BRAIN_RECOMMEND_12 = 1032;
    /**
     * 3D脑波
     */
    public static final int ACTION_BRAIN_3D = 1033;
    /**
     * 频率两句话卡片
     */
    public static final int ACTION_BRAIN_RECOMMEND_NEW = 1030;
    /**
     * 脑波频率推荐列表卡片
     */
    public static final int ACTION_BRAIN_RECOMMEND_HOT_LIST = 1029;
    /**
     * 脑波排行榜
     */
    public static final int ACTION_BRAIN_RANK_LIST = 1035;
    /**
     * 脑波标签页
     */
    public static final int ACTION_BRAIN_TAG_LIST = 1036;
    /**
     * 人声
     */
    public static final int ACTION_HUMAN = 1037;
    /**
     * 日报
     */
    public static final int ACTION_REPORT_DAY = 10004;
    /**
     * 周报
     */
    public static final int ACTION_REPORT_WEEK = 10005;
    /**
     * 月报
     */
    public static final int ACTION_REPORT_MONTH = 10006;
    /**
     * 跳转至脚本页面，若正在录制则会引导至录制页面
     */
    public static final int ACTION_SLEEP = 10003;
    /**
     * 跳转至睡眠中
     */
    public static final int ACTION_SLEEP_RUN = 10030;
    /**
     * 跳转至睡眠发现
     */
    public static final int ACTION_SLEEP_DREAM = 10035;
    /**
     * 跳转反馈
     */
    public static final int ACTION_FEED_BACK = 1045;

    /**
     * 跳转至人声小屋tab
     */
    public static final int ACTION_TYPE_HUMAN = 10015;

    /**
     * 跳转至辅助小屋的环境音
     */
    public static final int ACTION_TYPE_NOISE = 10014;

    /**
     * 演示制定的音源
     */
    public static final int ACTION_TYPE_SLEEP_PREPARE = 10013;

    /**
     * 跳转至辅助小屋的呼吸音
     */
    public static final int ACTION_TYPE_SLEEP_BREATHE = 10016;

    /**
     * 跳转至我的
     */
    public static final int MINE = 10056;

    /**
     * Holds whatever code was last given; any int is accepted, so an unknown code passes through
     * unchanged.
     */
    private int action;


    /**
     * This is the only constructor, so every instance starts with an explicit code and there is no
     * default.
     */
    public ActionJump(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    /**
     * Changes the code in place, so any holder of the same instance sees the new target.
     */
    public void setAction(int action) {
        this.action = action;
    }
}
