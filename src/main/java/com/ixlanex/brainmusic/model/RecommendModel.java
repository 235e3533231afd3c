/*
 * Groups a recommendation response into two lists, one of MusicRecommend entries and one of
 * RecommendTag entries; either list stays null when the input has no value for it.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class RecommendModel {

    private List<MusicRecommend> recommend_list;

    private List<RecommendTag> recommend_tags;

    public List<MusicRecommend> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<MusicRecommend> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public List<RecommendTag> getRecommend_tags() {
        return recommend_tags;
    }

    public void setRecommend_tags(List<RecommendTag> recommend_tags) {
        this.recommend_tags = recommend_tags;
    }
}
