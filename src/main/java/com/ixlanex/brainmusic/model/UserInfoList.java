package com.ixlanex.brainmusic.model;

import android.content.Context;

import com.priteza.fenroren.library.utils.ResourceUtil;

/**
 * One row of the user-info list, read from the userInfoList.json asset: id picks how the row is
 * drawn and what a tap does, title is a string resource name and iconRes an icon-font glyph.
 */
public class UserInfoList {
    private int id;
    private String title;
    private String iconRes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The display text: title resolved as a string resource name.
     */
    public String getTitleText(Context context) {
        return context.getResources().getString(ResourceUtil.getStringId(context, title));
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconRes() {
        return iconRes;
    }

    public void setIconRes(String iconRes) {
        this.iconRes = iconRes;
    }
}
