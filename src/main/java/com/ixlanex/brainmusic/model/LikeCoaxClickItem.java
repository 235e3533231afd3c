/*
 * Wraps one LikeCoaxRealmModel reference, set at construction and replaceable through the setter;
 * it is held as given, not copied or checked for null.
 */
package com.ixlanex.brainmusic.model;

public class LikeCoaxClickItem {
    private LikeCoaxRealmModel likeCoaxRealmModel;

    public LikeCoaxClickItem(LikeCoaxRealmModel likeCoaxRealmModel) {
        this.likeCoaxRealmModel = likeCoaxRealmModel;
    }

    public LikeCoaxRealmModel getLikeCoaxRealmModel() {
        return likeCoaxRealmModel;
    }

    public void setLikeCoaxRealmModel(LikeCoaxRealmModel likeCoaxRealmModel) {
        this.likeCoaxRealmModel = likeCoaxRealmModel;
    }
}
