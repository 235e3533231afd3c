package com.gallarex.core.base.bean;

/**
 * What a list shows when it is empty: the text and, as day/dark pairs, its text colour (colour
 * resources), the picture (drawable resources), the button's text colour (colours) and background
 * (drawable resources). Unset parts keep the empty layout's own look.
 */
public class DefaultShowInfo {

    private String tip;
    private int[] tipColor;
    private int[] centerRes;
    private String buttonText;
    private int[] buttonColor;
    private int[] buttonBg;

    public static DefaultShowInfo asDefaultShowInfo(String tip) {
        DefaultShowInfo info = new DefaultShowInfo();
        info.tip = tip;
        return info;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int[] getTipColor() {
        return tipColor;
    }

    public void setTipColor(int[] tipColor) {
        this.tipColor = tipColor;
    }

    public int[] getCenterRes() {
        return centerRes;
    }

    public void setCenterRes(int[] centerRes) {
        this.centerRes = centerRes;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int[] getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(int[] buttonColor) {
        this.buttonColor = buttonColor;
    }

    public int[] getButtonBg() {
        return buttonBg;
    }

    public void setButtonBg(int[] buttonBg) {
        this.buttonBg = buttonBg;
    }
}
