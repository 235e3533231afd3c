/*
 * Scales pages by their distance from the centre and turns them around the Y axis. The tilt is 10
 * degrees per page of offset, positive on the left and negative on the right, and the scale never
 * drops below 0.85.
 */
package com.ixlanex.brainmusic.view.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotationPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Scale only varies while |position| is under 0.15. At -0.1 it is 0.9 with a 1 degree
        // tilt, and at 0.5 it is already 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));//首先算一个缩放值
        float rotation = 10 * Math.abs(position);//计算旋转角度
        if (position <= -1) { // [-Infinity,-1]
            // This page is way off-screen to the left.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setRotationY(rotation);
        } else if (position < 0) { // (-1,0)
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(rotation);
        } else if (position >= 0 && position < 1) { // [0,1)
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotation);
        } else if (position >= 1) {  // [1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotation);
        }
    }
}
