/*
 * Wraps a single list of CouponModel, a type from the shared library; the list is null until set.
 */
package com.ixlanex.brainmusic.model;

import com.priteza.fenroren.library.model.CouponModel;
import java.util.List;

/**
 * A page of the user's coupons.
 */
public class CouponListModel {
    private List<CouponModel> list;

    public List<CouponModel> getList() {
        return list;
    }

    public void setList(List<CouponModel> list) {
        this.list = list;
    }

}
