/*
 * Wraps a list of MusicRecommend groups; RecommendMusicApi returns a list of these wrappers, and
 * the inner list stays null until set.
 */
package com.zenvitor.xinchao.oppowearlibrary.model;

import java.util.List;

public class TagListBean {
    private List<MusicRecommend> recommend_list;

    public List<MusicRecommend> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<MusicRecommend> recommend_list) {
        this.recommend_list = recommend_list;
    }


}
