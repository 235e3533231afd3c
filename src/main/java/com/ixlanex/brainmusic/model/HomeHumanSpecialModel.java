/*
 * Groups one category with its list of items and the UI state that goes with them: the child
 * adapter, the current page and whether the group is open.
 */
package com.ixlanex.brainmusic.model;

import com.ixlanex.brainmusic.adapter.HumanSpecialChildAdapter;

import io.realm.RealmList;

public class HomeHumanSpecialModel {
    private HumanTagModel category;
    /**
     * Starts as an empty, unmanaged RealmList, so the no-argument and category-only constructors
     * give a non-null list. The other two constructors and setList take whatever is passed, null
     * included.
     */
    private RealmList<HumanListModel> list = new RealmList<>();
    private HumanSpecialChildAdapter adapter;
    /**
     * The page starts at 0 and the group starts closed; nothing here advances the page.
     */
    private int page = 0;
    private boolean isOpen = false;

    public HomeHumanSpecialModel() {
    }

    public HomeHumanSpecialModel(RealmList<HumanListModel> list) {
        this.list = list;
    }

    public HomeHumanSpecialModel(HumanTagModel category) {
        this.category = category;
    }

    public HomeHumanSpecialModel(HumanTagModel category, RealmList<HumanListModel> list) {
        this.category = category;
        this.list = list;
    }

    public HumanSpecialChildAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(HumanSpecialChildAdapter adapter) {
        this.adapter = adapter;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public HumanTagModel getCategory() {
        return category;
    }

    public void setCategory(HumanTagModel category) {
        this.category = category;
    }

    public RealmList<HumanListModel> getList() {
        return list;
    }

    public void setList(RealmList<HumanListModel> list) {
        this.list = list;
    }
}
