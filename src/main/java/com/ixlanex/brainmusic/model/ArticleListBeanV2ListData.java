/*
 * Wraps a list of CommunityModel.ArticleListBeanV2 items in one field with no logic; the list
 * stays null until set.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class ArticleListBeanV2ListData {
    private List<CommunityModel.ArticleListBeanV2> list;

    public List<CommunityModel.ArticleListBeanV2> getList() {
        return list;
    }

    public void setList(List<CommunityModel.ArticleListBeanV2> list) {
        this.list = list;
    }
}
