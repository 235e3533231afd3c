/*
 * An immutable value object that carries the inputs for a reward video ad request and is built
 * through the nested Builder. Each getter returns what was set on the Builder when build() ran.
 * Fields never set keep Java defaults: 0 for adType, null for the strings and false for
 * isCanPlayAgain.
 */
package com.fenroren.commonlib.ad.rewardvideo;

/**
 * 视频广告位相关入参param.
 */
public class RewardVideoAdParams {

    private final int adType;
    private final String adId;
    private final String userId;
    private final String encourageId;
    private final String encourageType;
    private final boolean isCanPlayAgain;

    /**
     * Copies the builder's fields, so later changes to the Builder do not affect instances already
     * built, and one Builder can produce several instances.
     */
    private RewardVideoAdParams(Builder builder) {
        this.adType = builder.adType;
        this.adId = builder.adId;
        this.userId = builder.userId;
        this.encourageId = builder.encourageId;
        this.encourageType = builder.encourageType;
        this.isCanPlayAgain = builder.isCanPlayAgain;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdId() {
        return adId;
    }

    public String getUserId() {
        return userId;
    }

    public String getEncourageId() {
        return encourageId;
    }

    public String getEncourageType() {
        return encourageType;
    }

    public boolean isCanPlayAgain() {
        return isCanPlayAgain;
    }

    /**
     * Setters return this for chaining, for example new
     * Builder().setAdType(1).setAdId(id).build(). No field is validated, so build() cannot fail on
     * bad values.
     */
    public static class Builder {
        private int adType;
        private String adId;
        private String userId;
        private String encourageId;
        private String encourageType;
        private boolean isCanPlayAgain;

        public Builder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setEncourageId(String encourageId) {
            this.encourageId = encourageId;
            return this;
        }

        public Builder setEncourageType(String encourageType) {
            this.encourageType = encourageType;
            return this;
        }

        public Builder setIsCanPlayAgain(boolean isCanPlayAgain) {
            this.isCanPlayAgain = isCanPlayAgain;
            return this;
        }

        /**
         * Each call returns a new instance.
         */
        public RewardVideoAdParams build() {
            return new RewardVideoAdParams(this);
        }
    }
}
