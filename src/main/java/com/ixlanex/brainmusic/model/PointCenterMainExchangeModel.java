/*
 * Holds a list of PointCenterData.GiftListBean entries and an is_more int, storing and returning
 * the list as the same reference; nothing here interprets is_more.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class PointCenterMainExchangeModel {
    private int is_more;
    private List<PointCenterData.GiftListBean> list;

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public List<PointCenterData.GiftListBean> getList() {
        return list;
    }

    public void setList(List<PointCenterData.GiftListBean> list) {
        this.list = list;
    }


}
