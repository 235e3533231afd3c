/*
 * Describes one drawer entry: id, type, a gap flag, a long-click flag, a coupon id, and resource
 * names for its titles and icons, with separate names for dark mode. Titles are stored as string
 * resource names. The Text methods turn a name into displayed text by asking
 * ResourceUtil.getStringId for its id and passing that id to Resources.getString, while the
 * deprecated getters return the raw name. Icon names are only stored and returned.
 */
package com.ixlanex.brainmusic.model;

import android.content.Context;

import com.priteza.fenroren.library.utils.ResourceUtil;

public class MainDrawerModel {
    private int id;
    private String title;
    private String iconRes;
    private String titleDarkMode;
    private String iconResDarkMode;

    public int getMineCouponId() {
        return mineCouponId;
    }

    public void setMineCouponId(int mineCouponId) {
        this.mineCouponId = mineCouponId;
    }

    private int mineCouponId;
    private boolean needGap;
    private String iconRes2;
    private String title2;
    private int type;

    public String getTitleDarkMode() {
        return titleDarkMode;
    }

    public void setTitleDarkMode(String titleDarkMode) {
        this.titleDarkMode = titleDarkMode;
    }

    public String getIconResDarkMode() {
        return iconResDarkMode;
    }

    public void setIconResDarkMode(String iconResDarkMode) {
        this.iconResDarkMode = iconResDarkMode;
    }

    public boolean isLongClick() {
        return isLongClick;
    }

    public void setLongClick(boolean longClick) {
        isLongClick = longClick;
    }

    /**
     * Starts false, and only setLongClick changes it.
     */
    private boolean isLongClick = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 请使用getTitleText()
     */
    @Deprecated
    public String getTitle() {
        return title;
    }

    /**
     * 获取文案的正确方式
     */
    public String getTitleText(Context context) {
        // If the id that ResourceUtil.getStringId returns names no string resource, getString
        // throws Resources.NotFoundException. The title must therefore hold an existing resource
        // name before this is called.
        return context.getResources().getString(ResourceUtil.getStringId(context, title));
    }

    public String getTitleDarkModeText(Context context) {
        // Same lookup as getTitleText, but for titleDarkMode. The dark-mode icon name has no
        // matching resolver.
        return context.getResources().getString(ResourceUtil.getStringId(context, titleDarkMode));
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

    public boolean isNeedGap() {
        return needGap;
    }

    public void setNeedGap(boolean needGap) {
        this.needGap = needGap;
    }

    public String getIconRes2() {
        return iconRes2;
    }

    public void setIconRes2(String iconRes2) {
        this.iconRes2 = iconRes2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 请使用getTitle2Text()
     */
    @Deprecated
    public String getTitle2() {
        return title2;
    }

    public String getTitle2Text(Context context) {
        // Resolves title2 the same way, and throws the same exception when no string matches.
        return context.getResources().getString(ResourceUtil.getStringId(context, title2));
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }
}
