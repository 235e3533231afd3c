package com.gallarex.core;

import com.gallarex.core.itf.data.IChoose;

/**
 * A choice in a list of texts (tabs, report reasons, menu rows): its id, its title and whether it is
 * chosen.
 */
public class StringChooseBean implements IChoose {
    private String id_;
    private String title;
    private boolean choose;

    public StringChooseBean() {
    }

    public StringChooseBean(String title) {
        this.title = title;
    }

    public String getId_() {
        return id_;
    }

    public void setId_(String id_) {
        this.id_ = id_;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void choose(boolean choose) {
        this.choose = choose;
    }

    @Override
    public boolean isChoose() {
        return choose;
    }
}
