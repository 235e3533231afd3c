/*
 * Declares storage calls for noise rows that have an nid and a lock flag: insert, update, single
 * and multi-row lookups, and wiping the table.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.NoiseModel;

import java.util.List;

public interface NoiseDao {

    void insert(NoiseModel model);

    void update(NoiseModel model);

    NoiseModel queryNoiseModel(int nid);

    List<NoiseModel> queryLockNoiseModels(int nid0, int nid1, int nid2);

    List<NoiseModel> queryLockNoiseModel();

    void clear();
}
