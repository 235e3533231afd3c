/*
 * Serializable settings for a launch screen jump button: its text, text colour, a start and end
 * background colour, and a flag for showing a swipe gesture. getDefaultConfig fills all five from
 * the constants. The no-argument constructor leaves the strings null and displayFinger at 0, so
 * code reading a partly filled instance must handle nulls.
 */
package com.zenvitor.xinchao.libad;

import java.io.Serializable;

public class LaunchScreenButtonConfig implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -3094824687993994330L;

    //橙
    private static final String DEFAULT_BG_COLOR = "#FF982D";
    /**
     * Colours are kept as "#RRGGBB" strings and are not parsed or checked in this class.
     */
    private static final String DEFAULT_BG_COLOR_END = "#FF6D00";
    private static final String DEFAULT_TEXT_COLOR = "#FFFFFF";

    private static final String DEFAULT_BUTTON_TEXT = "点击跳转详情页面或第三方应用 >";
    private static final int DEFAULT_DISPLAY_FINGER  = 0;

    private String vendor_button_text; //跳转按钮文字
    private String color;//按钮文字颜色
    private String bgColor;//按钮背景色
    private String bgColorEnd;//按钮背景色结尾色
    private int displayFinger; //是否显示滑动手势, 默认 0

    /**
     * Builds a new instance on each call, so a caller can change it without affecting other
     * callers.
     */
    public static LaunchScreenButtonConfig getDefaultConfig(){
        return new LaunchScreenButtonConfig(DEFAULT_BUTTON_TEXT,DEFAULT_TEXT_COLOR,DEFAULT_BG_COLOR,DEFAULT_BG_COLOR_END, DEFAULT_DISPLAY_FINGER);
    }

    public LaunchScreenButtonConfig() {
    }

    /**
     * Arguments come in this order: text, text colour, background start, background end, gesture
     * flag. Nothing is validated.
     */
    public LaunchScreenButtonConfig(
                                    String vendor_button_text,
                                    String color,
                                    String bgColor,
                                    String bgColorEnd,
                                    int displayFinger) {

        this.vendor_button_text = vendor_button_text;
        this.color = color;
        this.bgColor = bgColor;
        this.bgColorEnd = bgColorEnd;
        this.displayFinger = displayFinger;
    }

    public String getVendor_button_text() {
        return vendor_button_text;
    }

    public void setVendor_button_text(String vendor_button_text) {
        this.vendor_button_text = vendor_button_text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgColorEnd() {
        return bgColorEnd;
    }

    public void setBgColorEnd(String bgColorEnd) {
        this.bgColorEnd = bgColorEnd;
    }

    public int getDisplayFinger() {
        return displayFinger;
    }

    public void setDisplayFinger(int displayFinger) {
        this.displayFinger = displayFinger;
    }
}
