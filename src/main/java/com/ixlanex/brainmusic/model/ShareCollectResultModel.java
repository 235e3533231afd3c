package com.ixlanex.brainmusic.model;

/**
 * Answer to sharing a collect (a saved mix, a play list or an article): what the share sheet
 * shows and who shares it. share_info.link is itself a JSON string; callers parse it into a
 * LinkModel and put that back with setLinkModel before sharing the short url.
 */
public class ShareCollectResultModel {

    /**
     * share_info : {"title":"","desc":"","link":"{\"short_url\":\"\"}","imgUrl":""}
     * share_user_info : {"name":"","avatar":""}
     */

    private ShareInfoBean share_info;
    private ShareUserInfoBean share_user_info;

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    public ShareUserInfoBean getShare_user_info() {
        return share_user_info;
    }

    public void setShare_user_info(ShareUserInfoBean share_user_info) {
        this.share_user_info = share_user_info;
    }

    public static class ShareInfoBean {
        private String title;
        private String desc;
        private String link;
        private String imgUrl;
        /**
         * Not sent by the server: the parsed form of link, set by the caller.
         */
        private LinkModel linkModel;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public LinkModel getLinkModel() {
            return linkModel;
        }

        public void setLinkModel(LinkModel linkModel) {
            this.linkModel = linkModel;
        }
    }

    public static class ShareUserInfoBean {
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public static class LinkModel {

        /**
         * short_url : https://...
         */

        private String short_url;

        public String getShort_url() {
            return short_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }
    }
}
