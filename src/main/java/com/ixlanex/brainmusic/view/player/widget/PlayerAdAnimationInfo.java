/*
 * Maps a numeric ad type to the Lottie file names of the ad slot icon's two animation layers, plus
 * two display flags. Constants built with the three-argument constructor get the default flags:
 * level one stays visible after its animation ends, and both layers show together.
 */
package com.ixlanex.brainmusic.view.player.widget;

public enum PlayerAdAnimationInfo {
    NONE(0, "", ""),
    VIP(1, "player_ad_slot_vip_one.json", "player_ad_slot_vip_two.json"),
    SOUND_CARD(2, "player_ad_slot_voice_one.json", "player_ad_slot_voice_two.json"),
    GENERAL(3, "player_ad_slot_small_bell_one.json", "player_ad_slot_small_bell_two.json"),

    /**
     * The only constant that uses the five-argument constructor: its level-one layer hides when
     * that animation ends, and the two layers do not show together.
     */
    REWARD_VIDEO(9999, "player_ad_slot_clock_one.json", "player_ad_slot_clock_two.json", true, false);

    private final int type;
    private final String iconLevelOneLottieFileName; // 第一层动画文件名
    private final String iconLevelTwoLottieFileName; // 第二层动画文件名
    private final boolean isIconLevelOneAnimEndHidden; // 第一层动画结束后自动隐藏
    private final boolean isIconAnimTogetherShow; //  第一层和第二层动画同时显示

    PlayerAdAnimationInfo(int type, String iconLevelOneLottieFileName, String iconLevelTwoLottieFileName) {
        this(type, iconLevelOneLottieFileName, iconLevelTwoLottieFileName, false, true);
    }

    PlayerAdAnimationInfo(int type, String iconLevelOneLottieFileName, String iconLevelTwoLottieFileName, boolean isIconLevelOneAnimEndHidden, boolean isIconAnimTogetherShow) {
        this.type = type;
        this.iconLevelOneLottieFileName = iconLevelOneLottieFileName;
        this.iconLevelTwoLottieFileName = iconLevelTwoLottieFileName;
        this.isIconLevelOneAnimEndHidden = isIconLevelOneAnimEndHidden;
        this.isIconAnimTogetherShow = isIconAnimTogetherShow;
    }

    public int getType() {
        return type;
    }

    public String getIconLevelOneLottieFileName() {
        return iconLevelOneLottieFileName;
    }

    public String getIconLevelTwoLottieFileName() {
        return iconLevelTwoLottieFileName;
    }

    public boolean isIconLevelOneAnimEndHidden() {
        return isIconLevelOneAnimEndHidden;
    }

    public boolean isIconAnimTogetherShow() {
        return isIconAnimTogetherShow;
    }

    /**
     * A linear search over values() that returns the constant with the matching type. Because the
     * types here are distinct, at most one can match; any other code, such as 4, returns null, so
     * callers must check for null.
     */
    public static PlayerAdAnimationInfo getInfoByType(int type) {
        for (PlayerAdAnimationInfo info : PlayerAdAnimationInfo.values()) {
            if (info.type == type) {
                return info;
            }
        }
        return null;
    }
}
