/*
 * Declares the playlist operations that PlayListDao_Impl runs on Room: insert, update keyed on
 * playlist_id, three list queries, lookup by id and deleteAll.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.PlayListModel;

import java.util.List;

public interface PlayListDao {

    void insert(PlayListModel model);

    void update(int playlist_id_,float index_, String name_, int status_, int needsync_, long created_at_, long updated_at_);

    List<PlayListModel> queryAllNoDelete();

    List<PlayListModel> queryAll();

    PlayListModel queryPlayListModelByID(int id);

    List<PlayListModel> queryNeedSync();

    void deleteAll();
}
