/*
 * Carries the two comment lists of one answer side by side, each with its own int count. Nothing
 * in this class ties a count to the size of its list, and both lists stay null until set.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * An idol's comment page: the good and recent comment lists, each with its own count.
 */
public class CoaxCommentFullList {
    private int good_count;
    private int recent_count;
    /**
     * These rows are CoaxComment objects; their commentType is a separate field that is not set by
     * which of the two lists holds them.
     */
    private List<CoaxComment> comment_list_good;
    private List<CoaxComment> comment_list_recent;

    public int getGood_count() {
        return good_count;
    }

    public void setGood_count(int good_count) {
        this.good_count = good_count;
    }

    public int getRecent_count() {
        return recent_count;
    }

    public void setRecent_count(int recent_count) {
        this.recent_count = recent_count;
    }

    public List<CoaxComment> getComment_list_good() {
        return comment_list_good;
    }

    public void setComment_list_good(List<CoaxComment> comment_list_good) {
        this.comment_list_good = comment_list_good;
    }

    public List<CoaxComment> getComment_list_recent() {
        return comment_list_recent;
    }

    public void setComment_list_recent(List<CoaxComment> comment_list_recent) {
        this.comment_list_recent = comment_list_recent;
    }

}
