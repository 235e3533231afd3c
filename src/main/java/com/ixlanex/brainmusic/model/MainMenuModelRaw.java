package com.ixlanex.brainmusic.model;

import android.content.Context;
import com.priteza.fenroren.library.utils.ResourceUtil;

/**
 * Plain copy of a MainMenuModel row that can be reordered outside a Realm transaction. title
 * and title2 hold string resource names and icon..icon3 mipmap names; the *Text methods
 * resolve the titles. id -1 marks a page title row, whose index is the page number.
 */
public class MainMenuModelRaw {
    private int id;
    private String title;
    private String title2;
    private String icon;
    private String icon2;
    private String icon3;
    private int index;

    public MainMenuModelRaw() {
    }

    public MainMenuModelRaw(int id, int index) {
        this.id = id;
        this.index = index;
    }

    public String getTitleText(Context context) {
        return context.getResources().getString(ResourceUtil.getStringId(context, title));
    }

    public String getTitle2Text(Context context) {
        return context.getResources().getString(ResourceUtil.getStringId(context, title2));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public String getIcon3() {
        return icon3;
    }

    public void setIcon3(String icon3) {
        this.icon3 = icon3;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
