/*
 * Declares insertion, lookup by uid and aid or by aid alone, and clearing of AnchorModel records.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.AnchorModel;

public interface AnchorDao {
    void insert(AnchorModel anchorModel);

    AnchorModel queryAnchorModel(int uid, int aid);

    AnchorModel queryAnchorModel(int aid);

    void clear();
}
