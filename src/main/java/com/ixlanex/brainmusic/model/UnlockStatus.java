package com.ixlanex.brainmusic.model;

/**
 * Answer of payReady for a share-to-unlock item: hava_auth is 1 once the item is unlocked, else
 * share_info says how many shares are still needed.
 */
public class UnlockStatus {
    private int hava_auth;
    private ShareInfoBean share_info;

    public int getHava_auth() {
        return hava_auth;
    }

    public void setHava_auth(int hava_auth) {
        this.hava_auth = hava_auth;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    public static class ShareInfoBean {
        private int share_need_count;

        public int getShare_need_count() {
            return share_need_count;
        }

        public void setShare_need_count(int share_need_count) {
            this.share_need_count = share_need_count;
        }
    }
}
