/*
 * Holds the reply to liking a fan: whether the user has now praised the fan, the fan's praise
 * total, and the fan's card figures in fans_info.
 */
package com.fenroren.idolsleep.bean;

public class CoaxUserLikeResult {

    private int fans_praised;
    private int fans_praise_count;

    public int getFans_praised() {
        return fans_praised;
    }

    public void setFans_praised(int fans_praised) {
        this.fans_praised = fans_praised;
    }

    public int getFans_praise_count() {
        return fans_praise_count;
    }

    public void setFans_praise_count(int fans_praise_count) {
        this.fans_praise_count = fans_praise_count;
    }

    /**
     * Has only a getter, unlike the two fields above, and stays null when nothing fills it.
     */
    private FansInfo fans_info;

    public FansInfo getFans_info() {
        return fans_info;
    }

    /**
     * The fan's own figures shown on the fan card.
     */
    public static class FansInfo {
        private int fans_praise_count;
        /**
         * Kept as a String, so the score is shown as given rather than computed from numbers.
         */
        private String fans_week_score;

        public int getFans_praise_count() {
            return fans_praise_count;
        }

        public String getFans_week_score() {
            return fans_week_score;
        }
    }
}
