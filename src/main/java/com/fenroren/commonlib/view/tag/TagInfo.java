/*
 * Serializable holder for one tag's display settings. It stores the tag's type, priority and label
 * text. It also stores light and dark values for text color, background and border, each color a
 * string paired with an opacity from 0 to 100. Icon and text size and padding values complete the
 * set. Every instance field has a plain getter and setter with no checks. LocalTagUtils reads the
 * type, the text and both background color and opacity pairs, choosing the dark pair from
 * DarkThemeUtils rather than from this object.
 */
package com.fenroren.commonlib.view.tag;

import java.io.Serializable;

public class TagInfo implements Serializable {
    /**
     * Type value 5. LocalTagUtils has no case for it, so such a tag is drawn by its default text
     * branch.
     */
    public static final int VIP_TYPE = 5;
    /**
     * A fixed serialVersionUID keeps already serialized instances readable after compatible field
     * changes, as long as this value stays the same.
     */
    private static final long serialVersionUID = -2855555966805257330L;
    /**
     * LocalTagUtils does not read this flag; it asks DarkThemeUtils.isDark() instead, so setting
     * it does not change which colors that class picks.
     */
    private boolean isDark;
    /**
     * LocalTagUtils draws values 9 and 10 as icons and shows text for all others.
     */
    private int type;//标签类型
    private int priority;//优先级
    /**
     * Shown by LocalTagUtils for non-icon types and compared with its NEW_PRODUCT_TEXT to choose a
     * default background.
     */
    private String text;//文本
    private String text_color;//文本颜色 rgb
    private int text_color_opacity;//文本透明度 0-100
    private String text_color_dark;//夜晚文本颜色 rgb
    private int text_color_opacity_dark;//夜晚文本透明度 0-100
    /**
     * Must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB. LocalTagUtils
     * parses it without catching errors.
     */
    private String bg_color;//背景颜色
    /**
     * LocalTagUtils divides this by 100, so 100 gives 1.0f and 0 gives 0f.
     */
    private int bg_color_opacity;//背景透明度 0 - 100
    private String bg_color_dark;//夜间背景颜色 rgb
    private int bg_color_opacity_dark;//夜间背景颜色透明度 0-100
    private int border_size;//边框大小
    private int border_radius;//边框圆角
    private int border_opacity;//边框透明度 0-100
    private int border_opacity_dark;//夜间边框透明度 0-100
    private String border_color;//边框颜色 rgb
    private String border_color_dark;//夜间边框颜色 rgb
    /**
     * Neither LocalTagUtils nor TagTextView reads these float values, so their unit is fixed only
     * by the code that sets and applies them.
     */
    private float iconSize;
    private float leftIconPadding;
    private float rightIconPadding;
    private float topIconPadding;
    private float bottomIconPadding;
    private float textSize;
    private float leftTextPadding;
    private float rightTextPadding;
    private float topTextPadding;
    private float bottomTextPadding;

    /**
     * Returns the stored flag only and does not query the current theme.
     */
    public boolean isDark() {
        return isDark;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }

    public float getIconSize() {
        return iconSize;
    }

    public void setIconSize(float iconSize) {
        this.iconSize = iconSize;
    }

    public float getLeftIconPadding() {
        return leftIconPadding;
    }

    public void setLeftIconPadding(float leftIconPadding) {
        this.leftIconPadding = leftIconPadding;
    }

    public float getRightIconPadding() {
        return rightIconPadding;
    }

    public void setRightIconPadding(float rightIconPadding) {
        this.rightIconPadding = rightIconPadding;
    }

    public float getTopIconPadding() {
        return topIconPadding;
    }

    public void setTopIconPadding(float topIconPadding) {
        this.topIconPadding = topIconPadding;
    }

    public float getBottomIconPadding() {
        return bottomIconPadding;
    }

    public void setBottomIconPadding(float bottomIconPadding) {
        this.bottomIconPadding = bottomIconPadding;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getLeftTextPadding() {
        return leftTextPadding;
    }

    public void setLeftTextPadding(float leftTextPadding) {
        this.leftTextPadding = leftTextPadding;
    }

    public float getRightTextPadding() {
        return rightTextPadding;
    }

    public void setRightTextPadding(float rightTextPadding) {
        this.rightTextPadding = rightTextPadding;
    }

    public float getTopTextPadding() {
        return topTextPadding;
    }

    public void setTopTextPadding(float topTextPadding) {
        this.topTextPadding = topTextPadding;
    }

    public float getBottomTextPadding() {
        return bottomTextPadding;
    }

    public void setBottomTextPadding(float bottomTextPadding) {
        this.bottomTextPadding = bottomTextPadding;
    }

    /**
     * Defaults to 0 on a new instance, which LocalTagUtils treats as a text tag.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public int getBg_color_opacity() {
        return bg_color_opacity;
    }

    /**
     * No range check here, so callers must keep the value within 0 to 100 for the fraction
     * LocalTagUtils derives to make sense.
     */
    public void setBg_color_opacity(int bg_color_opacity) {
        this.bg_color_opacity = bg_color_opacity;
    }

    public int getBorder_size() {
        return border_size;
    }

    public void setBorder_size(int border_size) {
        this.border_size = border_size;
    }

    public int getBorder_radius() {
        return border_radius;
    }

    public void setBorder_radius(int border_radius) {
        this.border_radius = border_radius;
    }

    public String getText_color_dark() {
        return text_color_dark;
    }

    public void setText_color_dark(String text_color_dark) {
        this.text_color_dark = text_color_dark;
    }

    public int getBorder_opacity() {
        return border_opacity;
    }

    public void setBorder_opacity(int border_opacity) {
        this.border_opacity = border_opacity;
    }

    public int getBorder_opacity_dark() {
        return border_opacity_dark;
    }

    public void setBorder_opacity_dark(int border_opacity_dark) {
        this.border_opacity_dark = border_opacity_dark;
    }

    public String getBorder_color() {
        return border_color;
    }

    public void setBorder_color(String border_color) {
        this.border_color = border_color;
    }

    public String getBorder_color_dark() {
        return border_color_dark;
    }

    public void setBorder_color_dark(String border_color_dark) {
        this.border_color_dark = border_color_dark;
    }

    public String getBg_color_dark() {
        return bg_color_dark;
    }

    /**
     * Read instead of bg_color whenever DarkThemeUtils.isDark() is true, so a tag used in both
     * themes needs both colors set.
     */
    public void setBg_color_dark(String bg_color_dark) {
        this.bg_color_dark = bg_color_dark;
    }

    public int getBg_color_opacity_dark() {
        return bg_color_opacity_dark;
    }

    /**
     * Follows the same 0–100 rule as the light opacity, and nothing here clamps it.
     */
    public void setBg_color_opacity_dark(int bg_color_opacity_dark) {
        this.bg_color_opacity_dark = bg_color_opacity_dark;
    }

    public int getText_color_opacity() {
        return text_color_opacity;
    }

    public void setText_color_opacity(int text_color_opacity) {
        this.text_color_opacity = text_color_opacity;
    }

    public int getText_color_opacity_dark() {
        return text_color_opacity_dark;
    }

    public void setText_color_opacity_dark(int text_color_opacity_dark) {
        this.text_color_opacity_dark = text_color_opacity_dark;
    }
}
