/*
 * Lists reward video scenes, each with a scene name and two count limits. Only AUDITION has a
 * finite maxCount, 3, and every other limit is Integer.MAX_VALUE.
 */
package com.fenroren.commonlib.ad.rewardvideo;

public enum RewardVideoSceneType {
    // 试听
    AUDITION("audition", 3, Integer.MAX_VALUE),
    // 查看密令
    CODE_JUMP("codeJump", Integer.MAX_VALUE, Integer.MAX_VALUE),
    // 睡眠挑战
    SLEEP_CHALLENGE("sleepChallenge", Integer.MAX_VALUE, Integer.MAX_VALUE);

    RewardVideoSceneType(String sceneName, int maxCount, int prepareExpiredMaxCount) {
        this.sceneName = sceneName;
        this.maxCount = maxCount;
        this.prepareExpiredMaxCount = prepareExpiredMaxCount;
    }

    /**
     * 场景名称
     */
    private final String sceneName;
    /**
     * 最大次数
     */
    private final int maxCount;

    /**
     * Every constant sets this to Integer.MAX_VALUE; it is read through getPrepareExpiredMaxCount.
     */
    private final int prepareExpiredMaxCount;

    public String getSceneName() {
        return sceneName;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getPrepareExpiredMaxCount() {
        return prepareExpiredMaxCount;
    }
}
