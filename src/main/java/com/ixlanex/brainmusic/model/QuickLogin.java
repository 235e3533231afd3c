package com.ixlanex.brainmusic.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Bus message posted when a third-party login button is tapped: the platform to sign in with.
 */
public class QuickLogin {
    private SHARE_MEDIA platform;

    public QuickLogin(SHARE_MEDIA platform) {
        this.platform = platform;
    }
}
