/*
 * Fills report and share views from numbers. It builds a cat picture from eye, pouch and hair
 * layers chosen by stage, a signed percentage badge colored by the sign of the risk, and a
 * five-star row driven by a half-star rating. The two cat binders share one private routine, and
 * the report variant adjusts its result afterward, so both expect the same child view ids.
 */
package com.ixlanex.brainmusic.utils;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlanex.brainmusic.R;

public class ViewUtils {
    /**
     * Stage 1 sets only the eye, and stages 2 to 5 set all three layers. Any other stage leaves
     * every layer's current image untouched, because zero ids are skipped. A positive stageCnt
     * switches to the egg layout: the egg border, the given description and no group background.
     */
    private static void bindCatImage(ViewGroup viewGroup, int catStage, int stageCnt, String egg_dsc) {
        ImageView iv_cat_eye = viewGroup.findViewById(R.id.cateye);
        ImageView iv_cat_pouch = viewGroup.findViewById(R.id.catpouch);
        ImageView iv_cat_hair = viewGroup.findViewById(R.id.cathair);
        int eyeId = 0;
        int pouchId = 0;
        int hairId = 0;
        switch (catStage) {
            case 1:
                eyeId = R.mipmap.fenroren_cat_eye1;
                break;
            case 2:
                eyeId = R.mipmap.fenroren_cat_eye2;
                pouchId = R.mipmap.fenroren_cat_pouch2;
                hairId = R.mipmap.fenroren_cat_hair2;
                break;
            case 3:
                eyeId = R.mipmap.fenroren_cat_eye3;
                pouchId = R.mipmap.fenroren_cat_pouch3;
                hairId = R.mipmap.fenroren_cat_hair3;
                break;
            case 4:
                eyeId = R.mipmap.fenroren_cat_eye4;
                pouchId = R.mipmap.fenroren_cat_pouch4;
                hairId = R.mipmap.fenroren_cat_hair4;
                break;
            case 5:
                eyeId = R.mipmap.fenroren_cat_eye5;
                pouchId = R.mipmap.fenroren_cat_pouch5;
                hairId = R.mipmap.fenroren_cat_hair5;
                break;
        }
        if (eyeId != 0)
            iv_cat_eye.setImageResource(eyeId);
        if (pouchId != 0) {
            iv_cat_pouch.setImageResource(pouchId);
        }
        if (hairId != 0) {
            iv_cat_hair.setImageResource(hairId);
        }
        if (stageCnt > 0) {
            ImageView catborder = viewGroup.findViewById(R.id.catborder);
            catborder.setImageResource(R.mipmap.fenroren_cat_egg_bg);

            TextView tv_egg_des = viewGroup.findViewById(R.id.tv_egg_des);
            tv_egg_des.setText(egg_dsc);
            viewGroup.setBackground(null);
        }
    }

    public static void bindCarShareCatImage(ViewGroup viewGroup, int catStage, int stageCnt, String egg_dsc) {
        bindCatImage(viewGroup, catStage, stageCnt, egg_dsc);
    }

    /**
     * Runs the shared binding first, then shrinks the description text to 9 scaled pixels. When
     * stageCnt is zero or less, it also replaces the border that the shared routine left alone.
     */
    public static void bindReportCatImage(ViewGroup viewGroup, int catStage, int stageCnt, String egg_dsc) {
        bindCatImage(viewGroup, catStage, stageCnt, egg_dsc);
        TextView tv_egg_des = viewGroup.findViewById(R.id.tv_egg_des);
        tv_egg_des.setTextSize(9);
        if (stageCnt <= 0) {
            ImageView catborder = viewGroup.findViewById(R.id.catborder);
            catborder.setImageResource(R.mipmap.fenroren_report_cat_cyr);
        }
    }

    /**
     * Zero and positive values get a red badge and an explicit plus sign. Negatives get a green
     * badge, with the minus coming from the number itself: 12 gives "+12%", 0 gives "+0%", and -5
     * gives "-5%".
     */
    public static void bindRiskView(Resources resources, TextView view, int risk) {
        StringBuilder sb = new StringBuilder();
        int resId;
        int colorId;
        if (risk >= 0) {
            resId = R.drawable.shape_report_round_red_bg;
            colorId = R.color.color_report_red;
            sb.append('+');
        } else {
            resId = R.drawable.shape_report_round_green_bg;
            colorId = R.color.color_report_green;
        }
        sb.append(risk).append('%');
        view.setBackgroundResource(resId);
        view.setTextColor(resources.getColor(colorId));
        view.setText(sb.toString());
    }

    /**
     * Rating counts half stars, and the first five children must be ImageViews. For 7, count is 3
     * and half is 1, giving three full stars, one half star and one empty. A rating of 10 or more
     * fills all five, and a negative rating leaves all five empty because i never equals a
     * negative count.
     */
    public static void bindStarView(ViewGroup viewGroup,int rating){
        int count =0;
        int half=0;
        if (rating%2==0) {
            count=rating/2;
        }else {
            count=rating/2;
            half=1;
        }
        for (int i = 0; i < 5; i++) {
            ImageView childAt = (ImageView)viewGroup.getChildAt(i);
            if (i < count) {
                childAt.setImageResource(R.mipmap.fenroren_icon_star1);
            }else if (i == count && half > 0) {
                childAt.setImageResource(R.mipmap.fenroren_icon_star2);
            }else {
                childAt.setImageResource(R.mipmap.fenroren_icon_star3);
            }
        }
    }
}
