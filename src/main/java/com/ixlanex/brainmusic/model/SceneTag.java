package com.ixlanex.brainmusic.model;

/**
 * One tag of the random-scene picker, with its selected and loading states.
 */
public class SceneTag {
    private String tag;
    private boolean select;
    private boolean loading;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
