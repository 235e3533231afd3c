/*
 * Styles a TagTextView from a TagInfo according to the tag type. Types 1 to 8 show the tag's own
 * text in bold, with the text padding and text size. Types 9 and 10 show a fixed icon string, not
 * bold, with the icon padding and size. Any other type leaves the view untouched. Each branch
 * makes the same three-way choice between a fill, stroke or empty style, using the light or dark
 * colour set picked by isDark. Every padding goes through ConverUtils.dp2px.
 */
package com.fenroren.commonlib.view.tag;

import android.text.TextUtils;

import com.fenroren.commonlib.utils.ConverUtils;

public class TagUtils {
    /**
     * tagInfo must not be null, because getType() is called on it before any branch runs; the view
     * keeps its earlier values for anything a branch does not set.
     */
    public static void initTagView(TagTextView fairLabel, TagInfo tagInfo)  {
        switch (tagInfo.getType()) {
            // All eight text types share one branch, so they differ only in the values their
            // TagInfo carries.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Bold is set here and cleared in the icon branches, so a view restyled from one
                // kind of tag to the other does not keep the old weight.
                fairLabel.getPaint().setFakeBoldText(true);
                // Padding values are in dp and converted per side; this branch uses the text
                // padding getters, the icon branches the separate icon ones.
                fairLabel.setPadding(
                        ConverUtils.dp2px(tagInfo.getLeftTextPadding()),
                        ConverUtils.dp2px(tagInfo.getTopTextPadding()),
                        ConverUtils.dp2px(tagInfo.getRightTextPadding()),
                        ConverUtils.dp2px(tagInfo.getBottomTextPadding())
                );
                fairLabel.setTextSize(tagInfo.getTextSize());
                // A non-empty background colour wins and goes to setTagStyle with its opacity;
                // otherwise a non-empty border colour gives a stroke style; with neither,
                // setTagStyle gets a fixed black colour with opacity 0.
                if (!tagInfo.isDark()) {
                    if (TextUtils.isEmpty(tagInfo.getBg_color())) {
                        if(TextUtils.isEmpty(tagInfo.getBorder_color())){
                            fairLabel.setTagStyle("#000000", tagInfo.getText_color(), tagInfo.getText(), tagInfo.getBorder_radius(), 0f);
                        } else {
                            // Opacities are percentages scaled to 0..1, for example a border
                            // opacity of 40 becomes 0.4f.
                            fairLabel.setTagStrokeStyle(tagInfo.getBorder_color(), tagInfo.getText_color(), tagInfo.getText(), tagInfo.getBorder_radius(), tagInfo.getBorder_opacity() / 100f);
                        }
                    } else {
                        fairLabel.setTagStyle(tagInfo.getBg_color(), tagInfo.getText_color(), tagInfo.getText(), tagInfo.getBorder_radius(), tagInfo.getBg_color_opacity() / 100f);
                    }
                } else {
                    // Mirrors the light branch with the _dark colours and opacities; the border
                    // radius is shared by both.
                    if (TextUtils.isEmpty(tagInfo.getBg_color_dark())) {
                        if(TextUtils.isEmpty(tagInfo.getBorder_color_dark())){
                            fairLabel.setTagStyle("#000000", tagInfo.getText_color_dark(), tagInfo.getText(), tagInfo.getBorder_radius(), 0f);
                        } else {
                            fairLabel.setTagStrokeStyle(tagInfo.getBorder_color_dark(), tagInfo.getText_color_dark(), tagInfo.getText(), tagInfo.getBorder_radius(), tagInfo.getBorder_opacity_dark() / 100f);
                        }
                    } else {
                        fairLabel.setTagStyle(tagInfo.getBg_color_dark(), tagInfo.getText_color_dark(), tagInfo.getText(), tagInfo.getBorder_radius(), tagInfo.getBg_color_opacity_dark() / 100f);
                    }
                }
                break;
            // The displayed string is a fixed constant rather than tagInfo.getText(), and the size
            // comes from getIconSize().
            case 9:
                fairLabel.setPadding(
                        ConverUtils.dp2px(tagInfo.getLeftIconPadding()),
                        ConverUtils.dp2px(tagInfo.getTopIconPadding()),
                        ConverUtils.dp2px(tagInfo.getRightIconPadding()),
                        ConverUtils.dp2px(tagInfo.getBottomIconPadding())
                );
                fairLabel.setTextSize(tagInfo.getIconSize());
                fairLabel.getPaint().setFakeBoldText(false);
                if (!tagInfo.isDark()) {
                    if (TextUtils.isEmpty(tagInfo.getBg_color())) {
                        if(TextUtils.isEmpty(tagInfo.getBorder_color())){
                            fairLabel.setTagIconStyle("#000000", tagInfo.getText_color(), "&#xe699;", tagInfo.getBorder_radius(), 0f);
                        } else {
                            fairLabel.setTagIconStrokeStyle(tagInfo.getBorder_color(), tagInfo.getText_color(), "&#xe699;", tagInfo.getBorder_radius(), tagInfo.getBorder_opacity() / 100f);
                        }
                    } else {
                        fairLabel.setTagIconStyle(tagInfo.getBg_color(), tagInfo.getText_color(), "&#xe699;", tagInfo.getBorder_radius(), tagInfo.getBg_color_opacity() / 100f);
                    }
                } else {
                    if (TextUtils.isEmpty(tagInfo.getBg_color_dark())) {
                        if(TextUtils.isEmpty(tagInfo.getBorder_color_dark())){
                            fairLabel.setTagIconStyle("#000000", tagInfo.getText_color_dark(), "&#xe699;", tagInfo.getBorder_radius(), 0f);
                        } else {
                            fairLabel.setTagIconStrokeStyle(tagInfo.getBorder_color_dark(), tagInfo.getText_color_dark(), "&#xe699;", tagInfo.getBorder_radius(), tagInfo.getBorder_opacity_dark() / 100f);
                        }
                    } else {
                        fairLabel.setTagIconStyle(tagInfo.getBg_color_dark(), tagInfo.getText_color_dark(), "&#xe699;", tagInfo.getBorder_radius(), tagInfo.getBg_color_opacity_dark() / 100f);
                    }
                }
                break;
            // Identical to type 9 except for the icon string passed to the icon style methods.
            case 10:
                fairLabel.setPadding(
                        ConverUtils.dp2px(tagInfo.getLeftIconPadding()),
                        ConverUtils.dp2px(tagInfo.getTopIconPadding()),
                        ConverUtils.dp2px(tagInfo.getRightIconPadding()),
                        ConverUtils.dp2px(tagInfo.getBottomIconPadding())
                );
                fairLabel.setTextSize(tagInfo.getIconSize());
                fairLabel.getPaint().setFakeBoldText(false);
                if (!tagInfo.isDark()) {
                    if (TextUtils.isEmpty(tagInfo.getBg_color())) {
                        if(TextUtils.isEmpty(tagInfo.getBorder_color())){
                            fairLabel.setTagIconStyle("#000000", tagInfo.getText_color(), "&#xe69a;", tagInfo.getBorder_radius(), 0f);
                        } else {
                            fairLabel.setTagIconStrokeStyle(tagInfo.getBorder_color(), tagInfo.getText_color(), "&#xe69a;", tagInfo.getBorder_radius(), tagInfo.getBorder_opacity() / 100f);
                        }
                    } else {
                        fairLabel.setTagIconStyle(tagInfo.getBg_color(), tagInfo.getText_color(), "&#xe69a;", tagInfo.getBorder_radius(), tagInfo.getBg_color_opacity() / 100f);
                    }
                } else {
                    if (TextUtils.isEmpty(tagInfo.getBg_color_dark())) {
                        if(TextUtils.isEmpty(tagInfo.getBorder_color_dark())){
                            fairLabel.setTagIconStyle("#000000", tagInfo.getText_color_dark(), "&#xe69a;", tagInfo.getBorder_radius(), 0f);
                        } else {
                            fairLabel.setTagIconStrokeStyle(tagInfo.getBorder_color_dark(), tagInfo.getText_color_dark(), "&#xe69a;", tagInfo.getBorder_radius(), tagInfo.getBorder_opacity_dark() / 100f);
                        }
                    } else {
                        fairLabel.setTagIconStyle(tagInfo.getBg_color_dark(), tagInfo.getText_color_dark(), "&#xe69a;", tagInfo.getBorder_radius(), tagInfo.getBg_color_opacity_dark() / 100f);
                    }
                }
                break;
        }
    }
}
