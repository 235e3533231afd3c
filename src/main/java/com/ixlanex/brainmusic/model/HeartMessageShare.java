package com.ixlanex.brainmusic.model;

/**
 * Bus message asking the heart message screen to share one message.
 */
public class HeartMessageShare {
    private final HeartMessageList.ActionHeartInfoBean shareInfo;

    public HeartMessageShare(HeartMessageList.ActionHeartInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public HeartMessageList.ActionHeartInfoBean getShareInfo() {
        return shareInfo;
    }
}
