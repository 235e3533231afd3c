package com.ixlanex.brainmusic.model;

import android.content.Context;

import com.priteza.fenroren.library.utils.ResourceUtil;

/**
 * One third-party account entry of the asset bindAccountList.json (id 0 WeChat, 1 QQ, 2 Weibo). title holds a
 * string resource name and iconRes a mipmap name; iconEnableColor tints a bound account's icon. action is set
 * on tap (0 bind, 1 unbind) before the entry is posted on the bus.
 */
public class BindAccountModel {
    private int id;
    private String title;
    private String iconRes;
    private String iconEnableColor;
    private int action;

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

    /**
     * The display text: title resolved as a string resource name against the given Context.
     */
    public String getTitleText(Context context) {
        return context.getResources().getString(ResourceUtil.getStringId(context, title));
    }

    public String getIconRes() {
        return iconRes;
    }

    public void setIconRes(String iconRes) {
        this.iconRes = iconRes;
    }

    public String getIconEnableColor() {
        return iconEnableColor;
    }

    public void setIconEnableColor(String iconEnableColor) {
        this.iconEnableColor = iconEnableColor;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
