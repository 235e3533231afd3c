/*
 * One row of a recommendation list: either a tag row with its tag, recommended items, adapter and
 * page, or an ad row with its ad model. Each one-argument constructor fills only one of the two
 * models and leaves the other null.
 */
package com.ixlanex.brainmusic.model;

import com.ixlanex.brainmusic.adapter.HomeMusicRecommendRecyclerAdapter;

import java.util.List;

public class RecommendItemModel {
    /**
     * Defaults to 0, the ad value, and no constructor sets it. So a row built from a tag model
     * reads as 0 until setCategory_id is called.
     */
    private int category_id; //0，代表广告位
    /**
     * Null until set, as is the adapter.
     */
    private List<MusicRecommend> recommend_list;
    private HomeMusicRecommendRecyclerAdapter adapter;
    private HomeRecommendModel.TagListBean tagModel; //标签model
    private HomeRecommendModel.AdListBean adModel; //广告位
    private int page = 0; //标签子列表的页面

    public RecommendItemModel() {
    }

    public RecommendItemModel(HomeRecommendModel.TagListBean tagModel) {
        this.tagModel = tagModel;
    }

    public RecommendItemModel(HomeRecommendModel.AdListBean adModel) {
        this.adModel = adModel;
    }

    public HomeMusicRecommendRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(HomeMusicRecommendRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public List<MusicRecommend> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<MusicRecommend> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public HomeRecommendModel.TagListBean getTagModel() {
        return tagModel;
    }

    public void setTagModel(HomeRecommendModel.TagListBean tagModel) {
        this.tagModel = tagModel;
    }

    public HomeRecommendModel.AdListBean getAdModel() {
        return adModel;
    }

    public void setAdModel(HomeRecommendModel.AdListBean adModel) {
        this.adModel = adModel;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
