/*
 * Declares the storage operations for per-user local music rows: add one row, delete one by id,
 * and list rows by name or list them all.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.LocalMusicData;

import java.util.List;

public interface LocalMusicDao {

    void insert(LocalMusicData localMusicData);

    void deleteByID(int id);

    List<LocalMusicData> queryLocalMusicByName(String musicName, int user_id);

    List<LocalMusicData> queryAll(int user_id);
}
