/*
 * The outer class declares no fields or methods, so all ranking data lives in instances of the
 * nested RankListBean, one per fan row.
 */
package com.ixlanex.brainmusic.model;

/**
 * An idol's fans ranking.
 */
public class CoaxRankModel {

    /**
     * One fan of the ranking: the rank shown, the scores of the week and in total, and whether it is the user.
     */
    public static class RankListBean {
        private String fans_name;
        private String fans_avatar;
        /**
         * The rank is a String while both scores are ints, so the rank is shown as given and is
         * not computed from the scores.
         */
        private String fans_rank;
        private int fans_week_score;
        private int fans_total_score;
        /**
         * me is a boolean, so bean naming gives it the getter isMe and the setter setMe; a fan row
         * that never sets it reads as not the user.
         */
        private boolean me;

        public String getFans_name() {
            return fans_name;
        }

        public void setFans_name(String fans_name) {
            this.fans_name = fans_name;
        }

        public String getFans_avatar() {
            return fans_avatar;
        }

        public void setFans_avatar(String fans_avatar) {
            this.fans_avatar = fans_avatar;
        }

        public String getFans_rank() {
            return fans_rank;
        }

        public void setFans_rank(String fans_rank) {
            this.fans_rank = fans_rank;
        }

        public int getFans_week_score() {
            return fans_week_score;
        }

        public void setFans_week_score(int fans_week_score) {
            this.fans_week_score = fans_week_score;
        }

        public int getFans_total_score() {
            return fans_total_score;
        }

        public void setFans_total_score(int fans_total_score) {
            this.fans_total_score = fans_total_score;
        }

        public boolean isMe() {
            return me;
        }

        public void setMe(boolean me) {
            this.me = me;
        }
    }
}
