/*
 * Base presenter for adding items to playlists; it keeps the view and lifecycle for subclasses. By
 * default it reports zero items to add, and adding does nothing.
 */
package com.ixlanex.brainmusic.presenter.add2playlist;

import com.fenroren.commonlib.base.CoLifeCycle;

import java.util.ArrayList;

/**
 * 添加音频至播单、添加播单至播单 基类 提供抽象能力，演变为子类拓展
 */
public class BaseAdd2PlayListPresenter {
    protected SelectPlayListView selectPlayListView;
    protected CoLifeCycle lifeCycle;

    public BaseAdd2PlayListPresenter(String mJson, CoLifeCycle lifeCycle, SelectPlayListView selectPlayListView) {
        this.selectPlayListView = selectPlayListView;
        this.lifeCycle = lifeCycle;
    }


    public int getAddNum() {
        return 0;
    }

    public void add2PlayList(ArrayList<Integer> playListIds) {

    }
}
