/*
 * Builds small colored label views for tags. getTagViewBy inflates a layout, finds its
 * IconTextView and styles it by the tag type and a size scale. Types 9 and 10 get a fixed icon
 * glyph and a fixed background. Every other type shows the tag text on a background taken either
 * from built-in defaults or from the TagInfo's light or dark colors. setTagView applies the same
 * icon styling for types 9 and 10 to an existing view without touching its height. Each call
 * builds its own GradientDrawable, so no drawable is shared between tags.
 */
package com.fenroren.commonlib.view.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconTextView;

public class LocalTagUtils {
    /**
     * Size scales accepted by both methods. Any other value goes to the default branch and is
     * sized like TYPE_SCALE_MIN.
     */
    public final static int TYPE_SCALE_MIN = 1;
    public final static int TYPE_SCALE_MID = 2;
    public final static int TYPE_SCALE_BIG = 3;
    /**
     * Tag text that selects a different default background when no bgColor is given.
     */
    private final static String NEW_PRODUCT_TEXT = "新品";

    public static View getTagViewBy(Context context, TagInfo tagInfo, int scale) {
        // Passing an empty bgColor makes the text branch use the built-in backgrounds instead of
        // the TagInfo colors.
        return getTagViewBy(context, tagInfo, scale, "");
    }

    public static View getTagViewBy(Context context, TagInfo tagInfo, int scale, String bgColor) {
        // The cast below requires R.id.itv_tag to sit inside a RelativeLayout in this layout, or
        // it throws ClassCastException.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_local_tag, null);
        int type = tagInfo.getType();
        // Cases 9 and 10 draw an icon. Every other type, including 0 and TagInfo.VIP_TYPE, goes to
        // the default branch that shows the tag text.
        switch (type) {
            default: {
                IconTextView itvTag = inflate.findViewById(R.id.itv_tag);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itvTag.getLayoutParams();

                //根据scale重置视图属性

                int textSize = 10;
                int corner = 6;
                // Worked values: MID gives 20dp height, 6dp side padding, text size 10 and 4dp
                // corners. BIG gives 24dp, 8dp, 12 and 6dp. MIN and any unknown scale give 14dp,
                // 4dp, 7 and 4dp.
                switch (scale) {
                    case TYPE_SCALE_MID:
                        layoutParams.height = ConverUtils.dp2px(20);
                        itvTag.setPadding(ConverUtils.dp2px(6), 0, ConverUtils.dp2px(6), 0);
                        corner = 4;
                        break;
                    case TYPE_SCALE_BIG:
                        layoutParams.height = ConverUtils.dp2px(24);
                        itvTag.setPadding(ConverUtils.dp2px(8), 0, ConverUtils.dp2px(8), 0);
                        textSize = 12;
                        break;
                    case TYPE_SCALE_MIN:
                    default:
                        layoutParams.height = ConverUtils.dp2px(14);
                        itvTag.setPadding(ConverUtils.dp2px(4), 0, ConverUtils.dp2px(4), 0);
                        textSize = 7;
                        corner = 4;
                        break;
                }
                // The new height only takes effect once the modified params are set back on the
                // view.
                itvTag.setLayoutParams(layoutParams);
                //设置属性
                itvTag.setText(tagInfo.getText());
                itvTag.setTextColor(Color.parseColor("#FFFFFF"));

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(ConverUtils.dp2px(corner));
                // bgColor is only checked for emptiness and its own value is never parsed. Any
                // non-empty string, null excluded, switches to the TagInfo colors.
                if (TextUtils.isEmpty(bgColor)) {
                    // Default backgrounds: one color when the text equals NEW_PRODUCT_TEXT,
                    // another for any other text, including null.
                    gradientDrawable.setColor(Color.parseColor(NEW_PRODUCT_TEXT.equals(tagInfo.getText()) ? "#FF8D58" : "#FD706C"));
                } else {
                    // DarkThemeUtils.isDark() picks either bg_color_dark with its dark opacity or
                    // bg_color with its opacity. The 0–100 opacity becomes a fraction, so 60 gives
                    // 0.6f. A null or unparseable color string throws here because nothing catches
                    // it.
                    gradientDrawable.setColor(ColorUtils.getAlphaColor(
                            Color.parseColor(DarkThemeUtils.isDark() ? tagInfo.getBg_color_dark() : tagInfo.getBg_color()),
                            (float) (DarkThemeUtils.isDark() ? tagInfo.getBg_color_opacity_dark() : tagInfo.getBg_color_opacity()) / 100f));
                }

                itvTag.setTextSize(textSize);
                // Only the text branch is made bold; the icon branches keep the layout's typeface.
                itvTag.setTypeface(Typeface.DEFAULT_BOLD);
                itvTag.setBackground(gradientDrawable);
            }
            break;
            // Type 9 ignores tagInfo's text and passes a fixed glyph entity to setIconText on a
            // fixed background. Its text sizes are larger than the text branch's: 14 for MID, 18
            // for BIG and 9 for MIN. Its corners are 4dp, 6dp and 4dp.
            case 9: {
                IconTextView itvTag = inflate.findViewById(R.id.itv_tag);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itvTag.getLayoutParams();

                //根据scale重置视图属性

                int textSize = 10;
                int corner = 6;
                switch (scale) {
                    case TYPE_SCALE_MID:
                        layoutParams.height = ConverUtils.dp2px(20);
                        itvTag.setPadding(ConverUtils.dp2px(6), 0, ConverUtils.dp2px(6), 0);
                        corner = 4;
                        textSize = 14;
                        break;
                    case TYPE_SCALE_BIG:
                        layoutParams.height = ConverUtils.dp2px(24);
                        itvTag.setPadding(ConverUtils.dp2px(8), 0, ConverUtils.dp2px(8), 0);
                        textSize = 18;
                        break;
                    case TYPE_SCALE_MIN:
                    default:
                        layoutParams.height = ConverUtils.dp2px(14);
                        itvTag.setPadding(ConverUtils.dp2px(4), 0, ConverUtils.dp2px(4), 0);
                        textSize = 9;
                        corner = 4;
                        break;
                }
                itvTag.setLayoutParams(layoutParams);
                //设置属性
                itvTag.setIconText("&#xe699;");
                itvTag.setTextColor(Color.parseColor("#FFFFFF"));

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(ConverUtils.dp2px(corner));
                gradientDrawable.setColor(Color.parseColor("#E8B969"));

                itvTag.setTextSize(textSize);
                itvTag.setBackground(gradientDrawable);
            }
            break;
            // Type 10 matches type 9 except for the glyph and the background color. Without
            // braces, its locals stay in scope to the end of the switch block, so a case added
            // after it cannot redeclare these names.
            case 10:
                IconTextView itvTag = inflate.findViewById(R.id.itv_tag);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itvTag.getLayoutParams();

                //根据scale重置视图属性

                int textSize = 10;
                int corner = 6;
                switch (scale) {
                    case TYPE_SCALE_MID:
                        layoutParams.height = ConverUtils.dp2px(20);
                        itvTag.setPadding(ConverUtils.dp2px(6), 0, ConverUtils.dp2px(6), 0);
                        corner = 4;
                        textSize = 14;
                        break;
                    case TYPE_SCALE_BIG:
                        layoutParams.height = ConverUtils.dp2px(24);
                        itvTag.setPadding(ConverUtils.dp2px(8), 0, ConverUtils.dp2px(8), 0);
                        textSize = 18;
                        break;
                    case TYPE_SCALE_MIN:
                    default:
                        layoutParams.height = ConverUtils.dp2px(14);
                        itvTag.setPadding(ConverUtils.dp2px(4), 0, ConverUtils.dp2px(4), 0);
                        textSize = 9;
                        corner = 4;
                        break;
                }
                itvTag.setLayoutParams(layoutParams);
                //设置属性
                itvTag.setIconText("&#xe69a;");
                itvTag.setTextColor(Color.parseColor("#FFFFFF"));

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(ConverUtils.dp2px(corner));
                gradientDrawable.setColor(Color.parseColor("#82C57C"));

                itvTag.setTextSize(textSize);
                itvTag.setBackground(gradientDrawable);
                break;
        }


        // Returns the inflated root rather than the IconTextView, with no parent attached.
        return inflate;
    }

    /**
     * Restyles an existing IconTextView for types 9 and 10 only; any other type leaves the view
     * unchanged. Unlike getTagViewBy, it never sets the height, so the caller's layout decides it.
     */
    public static void setTagView(IconTextView itvTag, int type, int scale) {
        //根据scale重置视图属性
        int textSize = 18;
        // These starting values survive only in the BIG branch, which gives 8dp padding, text size
        // 18 and 6dp corners. The other branches overwrite both values.
        int corner = 6;
        switch (type) {
            case 10:
                switch (scale) {
                    case TYPE_SCALE_MID:
                        itvTag.setPadding(ConverUtils.dp2px(6), 0, ConverUtils.dp2px(6), 0);
                        corner = 4;
                        textSize = 14;
                        break;
                    case TYPE_SCALE_BIG:
                        itvTag.setPadding(ConverUtils.dp2px(8), 0, ConverUtils.dp2px(8), 0);
                        textSize = 18;
                        break;
                    case TYPE_SCALE_MIN:
                    default:
                        itvTag.setPadding(ConverUtils.dp2px(4), 0, ConverUtils.dp2px(4), 0);
                        textSize = 9;
                        corner = 4;
                        break;
                }

                //设置属性
                itvTag.setIconText("&#xe69a;");
                itvTag.setTextColor(Color.parseColor("#FFFFFF"));

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(ConverUtils.dp2px(corner));
                gradientDrawable.setColor(Color.parseColor("#82C57C"));

                itvTag.setTextSize(textSize);
                itvTag.setBackground(gradientDrawable);
                break;
            // Type 9 uses the same scale table as type 10 (text 14, 18, 9; corners 4, 6, 4dp) with
            // its own glyph and background.
            case 9:
                //根据scale重置视图属性

                switch (scale) {
                    case TYPE_SCALE_MID:
                        itvTag.setPadding(ConverUtils.dp2px(6), 0, ConverUtils.dp2px(6), 0);
                        corner = 4;
                        textSize = 14;
                        break;
                    case TYPE_SCALE_BIG:
                        itvTag.setPadding(ConverUtils.dp2px(8), 0, ConverUtils.dp2px(8), 0);
                        textSize = 18;
                        break;
                    case TYPE_SCALE_MIN:
                    default:
                        itvTag.setPadding(ConverUtils.dp2px(4), 0, ConverUtils.dp2px(4), 0);
                        textSize = 9;
                        corner = 4;
                        break;
                }

                //设置属性
                itvTag.setIconText("&#xe699;");
                itvTag.setTextColor(Color.parseColor("#FFFFFF"));

                GradientDrawable gradientCollectDrawable = new GradientDrawable();
                gradientCollectDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientCollectDrawable.setCornerRadius(ConverUtils.dp2px(corner));
                gradientCollectDrawable.setColor(Color.parseColor("#E8B969"));

                itvTag.setTextSize(textSize);
                itvTag.setBackground(gradientCollectDrawable);
                break;

        }
    }

}
