/*
 * Wraps one LikeRadioRealmModel. The constructor and the setter keep the given reference itself,
 * not a copy, and both accept null.
 */
package com.ixlanex.brainmusic.model;

public class LikeRadioClickItem {
    private LikeRadioRealmModel likeRadioRealmModel;

    public LikeRadioRealmModel getLikeRadioRealmModel() {
        return likeRadioRealmModel;
    }

    public void setLikeRadioRealmModel(LikeRadioRealmModel likeRadioRealmModel) {
        this.likeRadioRealmModel = likeRadioRealmModel;
    }

    public LikeRadioClickItem(LikeRadioRealmModel likeRadioRealmModel) {
        this.likeRadioRealmModel = likeRadioRealmModel;
    }
}
