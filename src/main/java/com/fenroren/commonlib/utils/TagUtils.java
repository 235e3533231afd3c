/*
 * Styles a TagTextView from a TagInfo by its type. Types 9 and 10 become a non-bold icon tag with
 * a fixed icon colour and glyph string, and any other type becomes a bold text tag with the info's
 * own text and text colour. The dark flag swaps in the dark background colour and opacity. The
 * overloads differ only in which sizes and paddings are fixed and which come from the caller.
 */
package com.fenroren.commonlib.utils;

import com.fenroren.commonlib.bean.TagInfo;
import com.fenroren.commonlib.view.TagTextView;

public class TagUtils {
    /**
     * Uses a tag text size of 7, which only the default branch reads; types 9 and 10 use a fixed
     * 15.
     */
    public static void initTagView(TagTextView item_column_name,TagInfo info,boolean isDark){
        initTagView(item_column_name,info,7,isDark);
    }
    /**
     * Paddings are dp values converted with dp2px; info must not be null, as its type is read
     * first.
     */
    public static void initTagView(TagTextView item_column_name, TagInfo info, int tagTextSize, boolean isDark) {
        switch (info.getType()) {
            case 9: {
                item_column_name.getPaint().setFakeBoldText(false);
                item_column_name.setPadding(ConverUtils.dp2px(5),ConverUtils.dp2px(2),ConverUtils.dp2px(5),ConverUtils.dp2px(2));
                item_column_name.setTextSize(15);
                // Opacity is divided by 100F, so 60 gives 0.6F; the same 15 sets both the view's
                // text size and the icon size.
                item_column_name.setTagIconStyle(isDark ? info.getBg_color_dark() : info.getBg_color(), "#ffca72", "&#xe657;", 15, (isDark ? info.getBg_color_opacity_dark() : info.getBg_color_opacity())/ 100F);
            }
            break;
            case 10: {
                item_column_name.getPaint().setFakeBoldText(false);
                item_column_name.setPadding(ConverUtils.dp2px(5),ConverUtils.dp2px(2),ConverUtils.dp2px(5),ConverUtils.dp2px(2));
                item_column_name.setTextSize(15);
                item_column_name.setTagIconStyle(isDark ? info.getBg_color_dark() : info.getBg_color(), "#83DC7A", "&#xe695;", 15, (isDark ? info.getBg_color_opacity_dark() : info.getBg_color_opacity()) /100F);
            }
            break;
            // Every type other than 9 and 10 lands here, unknown ones included; no opacity is
            // passed to setTagStyle.
            default: {
                item_column_name.getPaint().setFakeBoldText(true);
                item_column_name.setTextSize(tagTextSize);
                item_column_name.setPadding(ConverUtils.dp2px(4),ConverUtils.dp2px(4),ConverUtils.dp2px(4),ConverUtils.dp2px(3));
                item_column_name.setTagStyle(isDark?info.getBg_color_dark():info.getBg_color(), info.getText_color(), info.getText(), tagTextSize);
            }
            break;
        }
    }

    /**
     * Same branching as above, but icon tags take the name paddings and use iconSize for both text
     * and icon, while text tags take the text paddings and tagTextSize; all paddings are in dp.
     */
    public static void initTagView(TagTextView item_column_name, TagInfo info, int tagTextSize,int iconSize,int textPaddingLeft,int textPaddingTop,int textPaddingRight,int textPaddingBottom,int namePaddingLeft,int namePaddingTop,int namePaddingRight,int namePaddingBottom, boolean isDark) {
        switch (info.getType()) {
            case 9: {
                item_column_name.getPaint().setFakeBoldText(false);
                item_column_name.setPadding(ConverUtils.dp2px(namePaddingLeft),ConverUtils.dp2px(namePaddingTop),ConverUtils.dp2px(namePaddingRight),ConverUtils.dp2px(namePaddingBottom));
                item_column_name.setTextSize(iconSize);
                item_column_name.setTagIconStyle(isDark ? info.getBg_color_dark() : info.getBg_color(), "#ffca72", "&#xe657;", iconSize, (isDark ? info.getBg_color_opacity_dark() : info.getBg_color_opacity())/ 100F);
            }
            break;
            case 10: {
                item_column_name.getPaint().setFakeBoldText(false);
                item_column_name.setPadding(ConverUtils.dp2px(namePaddingLeft),ConverUtils.dp2px(namePaddingTop),ConverUtils.dp2px(namePaddingRight),ConverUtils.dp2px(namePaddingBottom));
                item_column_name.setTextSize(iconSize);
                item_column_name.setTagIconStyle(isDark ? info.getBg_color_dark() : info.getBg_color(), "#83DC7A", "&#xe695;", iconSize, (isDark ? info.getBg_color_opacity_dark() : info.getBg_color_opacity()) /100F);
            }
            break;
            default: {
                item_column_name.getPaint().setFakeBoldText(true);
                item_column_name.setTextSize(tagTextSize);
                item_column_name.setPadding(ConverUtils.dp2px(textPaddingLeft),ConverUtils.dp2px(textPaddingTop),ConverUtils.dp2px(textPaddingRight),ConverUtils.dp2px(textPaddingBottom));
                item_column_name.setTagStyle(isDark?info.getBg_color_dark():info.getBg_color(), info.getText_color(), info.getText(), tagTextSize);
            }
            break;
        }
    }
}
