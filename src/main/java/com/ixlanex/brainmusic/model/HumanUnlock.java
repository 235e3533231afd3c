/*
 * Holds an authorization flag as an int, plus an optional nested bean with two int share counts:
 * the request count and the needed count.
 */
package com.ixlanex.brainmusic.model;

public class HumanUnlock {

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

    /**
     * share_info stays null until it is set, so read these counts only after a null check. Both
     * counts default to 0.
     */
    public static class ShareInfoBean {

        private int share_request_count;
        private int share_need_count;

        public int getShare_request_count() {
            return share_request_count;
        }

        public void setShare_request_count(int share_request_count) {
            this.share_request_count = share_request_count;
        }

        public int getShare_need_count() {
            return share_need_count;
        }

        public void setShare_need_count(int share_need_count) {
            this.share_need_count = share_need_count;
        }
    }
}
