/*
 * Binds the sleep-report widgets. It picks image resources for a cat picture by level, colors and
 * labels a risk indicator by the sign of a percentage change, and fills a row of five star images
 * from a score. Both public cat binders hand off to one private binder, which looks up child views
 * by id inside the given root. The report variant then also resizes the egg caption and sets or
 * clears the border image. The risk view asks the dark-theme helper at call time, so binding again
 * after a theme switch picks up the new colors.
 */
package com.ixlanex.brainmusic.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.ixlanex.brainmusic.R;

public class SleepReportViewUtils {

    /**
     * Uses only the shared binding. It never clears the border or touches the egg caption, so a
     * reused root bound with zero eggs keeps whatever border it had before.
     */
    public static void bindCarShareCatImage(ViewGroup rootView, int level, int eggCount, String name) {
        bindCatImage(rootView, level, eggCount, name);
    }


    public static void bindReportCatImage(ViewGroup rootView, int level, int eggCount, String name) {
        bindCatImage(rootView, level, eggCount, name);
        TextView tvEggDes = rootView.findViewById(R.id.tv_egg_des);
        if (tvEggDes!=null) {
            // The single-argument setter takes scaled pixels.
            tvEggDes.setTextSize(9);
        }
        if (eggCount>0) {
            ImageView catborder = rootView.findViewById(R.id.catborder);
            if (catborder!=null) {
                catborder.setImageResource(R.mipmap.fenroren_report_cat_v2_eggs);
            }
        } else {
            // Clearing the drawable undoes a border that the shared binder may have set on an
            // earlier bind of the same root.
            ImageView catborder = rootView.findViewById(R.id.catborder);
            if (catborder!=null) {
                catborder.setImageDrawable(null);
            }
        }
    }

    /**
     * Levels 1 to 5 each map to their own set of images. Any other level leaves every resource at
     * 0, and the checks below then leave those views as they were. Level 1 sets only the eye and
     * background, so the pouch and hair views keep their earlier images.
     */
    private static void bindCatImage(ViewGroup rootView, int level, int eggCount, String name) {
        ImageView eyeView = rootView.findViewById(R.id.cateye);
        ImageView pouchView = rootView.findViewById(R.id.catpouch);
        ImageView hairView = rootView.findViewById(R.id.cathair);
        View cat_bg = rootView.findViewById(R.id.cat_bg);
        // Zero means no resource was chosen, and the checks below use it to skip a view.
        int eyeRes = 0, pouchRes = 0, hairRes = 0;
        int bg = 0;
        switch (level) {
            case 1:
                eyeRes = R.mipmap.fenroren_cat_v2_eye1;
                bg = R.mipmap.fenroren_report_cat_v2_bg;
                break;
            case 2:
                eyeRes = R.mipmap.fenroren_cat_v2_eye2;
                pouchRes = R.mipmap.fenroren_cat_v2_pouch2;
                hairRes = R.mipmap.fenroren_cat_v2_hair2;
                bg = R.mipmap.fenroren_report_cat_v2_bg2;
                break;
            case 3:
                eyeRes = R.mipmap.fenroren_cat_v2_eye3;
                pouchRes = R.mipmap.fenroren_cat_v2_pouch3;
                hairRes = R.mipmap.fenroren_cat_v2_hair3;
                bg = R.mipmap.fenroren_report_cat_v2_bg3;
                break;
            case 4:
                eyeRes = R.mipmap.fenroren_cat_v2_eye4;
                pouchRes = R.mipmap.fenroren_cat_v2_pouch4;
                hairRes = R.mipmap.fenroren_cat_v2_hair4;
                bg = R.mipmap.fenroren_report_cat_v2_bg4;
                break;
            case 5:
                eyeRes = R.mipmap.fenroren_cat_v2_eye5;
                pouchRes = R.mipmap.fenroren_cat_v2_pouch5;
                hairRes = R.mipmap.fenroren_cat_v2_hair5;
                bg = R.mipmap.fenroren_report_cat_v2_bg5;
                break;
        }
        if (eyeRes != 0) {
            eyeView.setImageResource(eyeRes);
        }
        if (pouchRes != 0) {
            pouchView.setImageResource(pouchRes);
        }
        if (hairRes != 0) {
            hairView.setImageResource(hairRes);
        }
        if (bg != 0) {
            cat_bg.setBackgroundResource(bg);
        }
        // Only ever sets the border here; clearing it for zero eggs is done by the report variant.
        if (eggCount > 0) {
            ImageView catborder = rootView.findViewById(R.id.catborder);
            catborder.setImageResource(R.mipmap.fenroren_report_cat_v2_eggs);
        }
    }

    /**
     * The sign of risk chooses the palette and the icon: 0 is gray, positive is red and negative
     * is green, each with a dark and a light form. The text shows the absolute value, so a risk of
     * -12 renders green with the text 12%, while 0 shows a fixed label instead of a number.
     */
    public static void bindRiskView(Resources resources, View rootView, IconFontTextView icon, TextView tv, int risk) {
        boolean isDark = DarkThemeUtils.isDark();
        int bg = 0;
        int iconColor = 0;
        int textColor = 0;
        if (risk == 0) {
            bg = isDark ? R.drawable.shape_report_round_gray_bg_v2_dark : R.drawable.shape_report_round_gray_bg_v2_light;
            iconColor = isDark ? resources.getColor(R.color.c_4DFFFFFF) : resources.getColor(R.color.c_4D161731);
            textColor = isDark ? resources.getColor(R.color.c_4DFFFFFF) : resources.getColor(R.color.c_66161731);
        } else if (risk >= 0) {
            bg = isDark ? R.drawable.shape_report_round_red_bg_v2_dark : R.drawable.shape_report_round_red_bg_v2_light;
            iconColor = isDark ? resources.getColor(R.color.c_D35050) : resources.getColor(R.color.c_FF675E);
            textColor = isDark ? resources.getColor(R.color.c_D35050) : resources.getColor(R.color.c_FF5E5E);
        } else {
            bg = isDark ? R.drawable.shape_report_round_green_bg_v2_dark : R.drawable.shape_report_round_green_bg_v2_light;
            iconColor = isDark ? resources.getColor(R.color.c_48B983) : resources.getColor(R.color.c_20CE7B);
            textColor = isDark ? resources.getColor(R.color.c_48B983) : resources.getColor(R.color.c_56E09D);
        }
        rootView.setBackgroundResource(bg);
        icon.setTextColor(iconColor);
        if (risk == 0) {
            icon.setIconText("&#xe68f;");
        } else if (risk > 0) {
            icon.setIconText("&#xe689;");
        } else {
            icon.setIconText("&#xe688;");
        }
        tv.setTextColor(textColor);

        // Zero gets 12sp for the word label, and nonzero values get 15sp for the percentage.
        if (risk == 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText("无变化");
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setText(Math.abs(risk) + "%");
        }
    }

    /**
     * Score counts half steps across five stars: score/2 stars use the first image, and an odd
     * score makes the next star use the second image. For score 7, realScore is 3 and the flag is
     * set, so stars 0 to 2 use the first image, star 3 the second and star 4 the third. For score
     * 11, realScore is 5, so all five stars use the first image.
     */
    public static void bindStarView(ViewGroup starRootView, int score) {
        int realScore = 0;
        boolean realScoreAddOne = false;
        if (score % 2 == 0) {
            realScore = score / 2;
        } else {
            realScore = score / 2;
            realScoreAddOne = true;
        }
        for (int index = 0; index < 5; index++) {
            // The first five children are cast directly, so the group must hold at least five
            // ImageViews in display order.
            ImageView imageView = ((ImageView) starRootView.getChildAt(index));
            if (index < realScore) {
                imageView.setImageResource(R.mipmap.fenroren_icon_star1);
            } else if ((index == realScore) && realScoreAddOne) {
                imageView.setImageResource(R.mipmap.fenroren_icon_star2);
            } else {
                imageView.setImageResource(R.mipmap.fenroren_icon_star3);
            }
        }
    }
}
