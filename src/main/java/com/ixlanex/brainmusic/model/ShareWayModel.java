package com.ixlanex.brainmusic.model;

import android.content.Context;

import com.priteza.fenroren.library.utils.ResourceUtil;

/**
 * One way to share in a share sheet, read from the share_*.json assets: icon is a mipmap name,
 * title a string resource name, and type the way reported on a tap.
 */
public class ShareWayModel {
    private String icon;
    private String title;
    private int type;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
