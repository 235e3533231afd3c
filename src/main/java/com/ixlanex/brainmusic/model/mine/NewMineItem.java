/*
 * Describes one displayable item: a type code from the ITEM_ constants, display text and icons, a
 * layout code, two badge flags, icon and link strings, and a product list. All methods are plain
 * getters and setters. The only logic is in the field defaults, which decide what a freshly built
 * item holds before any setter runs.
 */
package com.ixlanex.brainmusic.model.mine;

import com.fenroren.commonlib.bean.ScrollPic;

import java.util.List;

public class NewMineItem {
    /**
     * The two layout codes, 100 and 101, are identifiers and not sizes. They sit outside the item
     * type range 1001 to 1015, so a layout code and an item type never share a value.
     */
    public static final int LAYOUT_HEIGHT_60DP = 100;

    public static final int LAYOUT_HEIGHT_80DP = 101;

    /**
     * Item type codes run from 1001 to 1015 in steps of one, each distinct. A new item type needs
     * an unused number to keep comparisons against these codes unambiguous.
     */
    public static final int ITEM_SHOPPING = 1001;

    public static final int ITEM_NOISE_PLAYLIST = 1002;

    public static final int ITEM_MUSIC_PLAY_HISTORY = 1003;

    public static final int ITEM_COMMUNITY_DYNAMICS = 1004;
    public static final int ITEM_MY_WALLET = 1005;// 我的钱包

    public static final int ITEM_INTEGRAL_CENTER = 1006;// 积分中心

    public static final int ITEM_GIFT_CENTER = 1007;//礼品中心

    public static final int ITEM_VIP_CENTER = 1008;//vip中心

    public static final int ITEM_NO_AD = 1009;//去广告

    public static final int ITEM_MY_MESSAGE = 1010;//我的消息

    public static final int ITEM_SETTING = 1011;//设置

    public static final int ITEM_FEEDBACK = 1012;//反馈

    public static final int ITEM_EVALUATE = 1013;//评分

    public static final int ITEM_SHARE = 1014;

    public static final int ITEM_ABOUT_US = 1015;


    private int type;
    private String icon;
    /**
     * iconRes starts at -1, so a caller can tell an item that never got an int icon from one that
     * did. icon is a separate String field with its own null default.
     */
    private int iconRes = -1;
    private String title;
    /**
     * subTitle and jumpText default to empty strings, so their getters return non-null unless null
     * is set explicitly. title, icon and jumpIcon start null.
     */
    private String subTitle = "";
    private String jumpIcon;
    private String jumpText = "";
    /**
     * New items default to the 60dp layout code, with both showLabel and showRedPoint off.
     */
    private int layoutType = LAYOUT_HEIGHT_60DP;
    private boolean showLabel = false;
    private boolean showRedPoint = false;
    private String httpIcon;
    private String httpLink;
    private List<ScrollPic.SleepShopsInfo.ProductItem> product_list;//睡眠商城商品

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getJumpIcon() {
        return jumpIcon;
    }

    public void setJumpIcon(String jumpIcon) {
        this.jumpIcon = jumpIcon;
    }

    public String getJumpText() {
        return jumpText;
    }

    public void setJumpText(String jumpText) {
        this.jumpText = jumpText;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public String getHttpIcon() {
        return httpIcon;
    }

    public void setHttpIcon(String httpIcon) {
        this.httpIcon = httpIcon;
    }

    public String getHttpLink() {
        return httpLink;
    }

    public void setHttpLink(String httpLink) {
        this.httpLink = httpLink;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setProduct_list(List<ScrollPic.SleepShopsInfo.ProductItem> product_list) {
        this.product_list = product_list;
    }
}
