/*
 * Supplies default-model data to the music library through XinChaoDBProvider, backed by a
 * BrainMusicDao. init must run first: dao stays null until then, and both query methods
 * dereference it.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.priteza.libmusic.connect.XinChaoDBProvider;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;

import java.util.List;

import io.realm.RealmList;

public class BrainDBProvider implements XinChaoDBProvider{
    private BrainMusicDao dao;
    @Override
    public boolean isEmptyDefaultModel() {
        // Counts as empty when fewer than three default models are stored. For example, 2 rows
        // gives true and 3 gives false.
        return dao.queryAllDefaultModel().size()<3;
    }

    @Override
    public List<AudioBean> getDefaultModel2AudioBeans() {
        RealmList<MusicPlusBrainDefaultModel> models = dao.queryAllDefaultModel();
        // The stored default models, in index_music_plus order, are converted to AudioBean through
        // BaseApplicationLike.adapterBrainModel.
        return BaseApplicationLike.adapterBrainModel(models);
    }

    @Override
    public void init(Context context) {
        dao = new BrainMusicDao(context);
    }
}
