package com.ixlanex.brainmusic.model;

import com.priteza.fenroren.library.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class MemberRecentModel implements Serializable {
    // timeline_type values
    public static final int COLLECT_ARTICLE= 1;
    public static final int LIKE_ARTICLE= 2;
    public static final int LIKE_COMMENT= 3;
    public static final int SEND_ARTICLE= 4;
    public static final int SEND_COMMENT= 5;

    private static final long serialVersionUID = 2157421174023626123L;
    private int article_count;
    private int collect_count;

    private List<TimelineListBean> timeline_list;

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public List<TimelineListBean> getTimeline_list() {
        return timeline_list;
    }

    public void setTimeline_list(List<TimelineListBean> timeline_list) {
        this.timeline_list = timeline_list;
    }

    public static class TimelineListBean implements Serializable {
        private static final long serialVersionUID = -641972003714614258L;
        private TimelineDetailBean timeline_detail;
        private int timeline_id;
        private int timeline_type;

        public TimelineDetailBean getTimeline_detail() {
            return timeline_detail;
        }

        public void setTimeline_detail(TimelineDetailBean timeline_detail) {
            this.timeline_detail = timeline_detail;
        }

        public int getTimeline_id() {
            return timeline_id;
        }

        public void setTimeline_id(int timeline_id) {
            this.timeline_id = timeline_id;
        }

        public int getTimeline_type() {
            return timeline_type;
        }

        public void setTimeline_type(int timeline_type) {
            this.timeline_type = timeline_type;
        }
    }

    public static class TimelineDetailBean implements Serializable {
        private static final long serialVersionUID = -8528236976718640479L;

        private CommunityModel.ArticleListBean article_detail;
        private long created_at;
        private int praise_id;

        private CommentDetailBean comment_detail;

        public CommunityModel.ArticleListBean getArticle_detail() {
            return article_detail;
        }

        public void setArticle_detail(CommunityModel.ArticleListBean article_detail) {
            this.article_detail = article_detail;
        }

        public CommentDetailBean getComment_detail() {
            return comment_detail;
        }

        public void setComment_detail(CommentDetailBean comment_detail) {
            this.comment_detail = comment_detail;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public int getPraise_id() {
            return praise_id;
        }

        public void setPraise_id(int praise_id) {
            this.praise_id = praise_id;
        }
    }

    public static class CommentDetailBean implements Serializable{

        private static final long serialVersionUID = 4366393622704529238L;
        private String comment_content;
        private int comment_id;
        private String comment_praise;

        private int comment_parent_id;
        private int comment_user_id;
        private int comment_status;
        private long created_at;

        public String getComment_content() {
            return Utils.replaceBlank(comment_content);
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public String getComment_praise() {
            return comment_praise;
        }

        public void setComment_praise(String comment_praise) {
            this.comment_praise = comment_praise;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public int getComment_parent_id() {
            return comment_parent_id;
        }

        public void setComment_parent_id(int comment_parent_id) {
            this.comment_parent_id = comment_parent_id;
        }

        public int getComment_user_id() {
            return comment_user_id;
        }

        public void setComment_user_id(int comment_user_id) {
            this.comment_user_id = comment_user_id;
        }

        public int getComment_status() {
            return comment_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        private ArticleCommentParent comment_parent;


        public ArticleCommentParent getComment_parent() {
            return comment_parent;
        }

        public void setComment_parent(ArticleCommentParent comment_parent) {
            this.comment_parent = comment_parent;
        }
    }
}
