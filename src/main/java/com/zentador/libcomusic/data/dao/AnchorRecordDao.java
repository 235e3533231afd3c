package com.zentador.libcomusic.data.dao;

import com.zentador.libcomusic.data.entity.AnchorRecord;

/**
 * One row per (funcId, type) pair, holding the AI anchor chosen for it.
 */
public interface AnchorRecordDao {
    AnchorRecord query(long funcId, int type);

    void insert(AnchorRecord record);

    void update(AnchorRecord record);

    void delete(long funcId, int type);
}
