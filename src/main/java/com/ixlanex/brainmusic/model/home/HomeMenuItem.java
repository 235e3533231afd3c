/*
 * Carries one home section from its configuration through loading to display. The id, type and url
 * fields, set up front, tell the loader what to request and how to draw the row. The loader then
 * fills whichever of data, sceneCategories or homeTopMenuItems applies, so each stays null until
 * that load has run. The view layer parks its child adapter on the item so that a rebound holder
 * can reuse it instead of building a new one.
 */
package com.ixlanex.brainmusic.model.home;

import com.ixlanex.brainmusic.model.HomeTopMenuItem;
import com.ixlanex.brainmusic.view.home.adapter.HomeMenuChildAdapter;
import java.util.List;

/**
 * A home menu section. id picks the request (0: none, 10 and 11 special) and url..url4 fill
 * the request's path; type picks the row layout. data, sceneCategories and homeTopMenuItems
 * are filled after loading. The child adapter is kept here so it survives holder recycling; it
 * is transient, so it is never serialised.
 */
public class HomeMenuItem {
    /**
     * id defaults to 0 when never set, which selects no request, so a section missing its id loads
     * nothing.
     */
    private int id;
    private int type;
    private String name;
    private String more;
    /**
     * url through url4 are separate strings that are neither checked nor combined here; any that
     * the request does not use simply stays null.
     */
    private String url;
    private String url2;
    private String url3;
    private String url4;
    /**
     * A flag carried with the section only; this class does not act on it.
     */
    private boolean detectData;
    /**
     * The three result lists are set independently after loading, so a section may have one filled
     * while the others stay null.
     */
    private List<BigCard> data;
    private List<SceneCategory> sceneCategories;
    private List<HomeTopMenuItem> homeTopMenuItems;
    /**
     * Being transient, the adapter is dropped by Java serialisation and by common JSON writers. A
     * restored or parsed copy comes back with null here and needs a new adapter.
     */
    private transient HomeMenuChildAdapter adapter;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getUrl3() {
        return url3;
    }

    public void setUrl3(String url3) {
        this.url3 = url3;
    }

    public String getUrl4() {
        return url4;
    }

    public void setUrl4(String url4) {
        this.url4 = url4;
    }

    public boolean isDetectData() {
        return detectData;
    }

    public void setDetectData(boolean detectData) {
        this.detectData = detectData;
    }

    public List<BigCard> getData() {
        return data;
    }

    public void setData(List<BigCard> data) {
        this.data = data;
    }

    public List<SceneCategory> getSceneCategories() {
        return sceneCategories;
    }

    public void setSceneCategories(List<SceneCategory> sceneCategories) {
        this.sceneCategories = sceneCategories;
    }

    public List<HomeTopMenuItem> getHomeTopMenuItems() {
        return homeTopMenuItems;
    }

    public void setHomeTopMenuItems(List<HomeTopMenuItem> homeTopMenuItems) {
        this.homeTopMenuItems = homeTopMenuItems;
    }

    public HomeMenuChildAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the held adapter reference without touching the previous one.
     */
    public void setAdapter(HomeMenuChildAdapter adapter) {
        this.adapter = adapter;
    }
}
