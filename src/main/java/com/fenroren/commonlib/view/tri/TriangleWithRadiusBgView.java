/*
 * Wraps a TriangleV2View in a rounded, coloured card. The constructor inflates
 * layout_tri_radiusbg, reads the corner radius, the triangle size and three starting volumes from
 * XML, and pushes them into the inner view. setBgColor and setRadius rebuild the background of the
 * inflated root through DrawableUtil from the stored radius, color and alpha, so each call keeps
 * the other's last values. The progress and alpha setters pass straight through to the inner view.
 */
package com.fenroren.commonlib.view.tri;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.DrawableUtil;

public class TriangleWithRadiusBgView extends FrameLayout {
    private int radius;
    /**
     * Start as opaque black; they are only used once setBgColor or setRadius builds a background,
     * and until then none is set.
     */
    private int color = Color.parseColor("#000000");
    private float alpha = 1f;
    private View view;
    private TriangleV2View triangleV2View;


    public TriangleWithRadiusBgView(Context context) {
        this(context, null);
    }

    public TriangleWithRadiusBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleWithRadiusBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated without a parent and then added as a single child filling this layout, with its
        // params supplied by addView below.
        view = LayoutInflater.from(context).inflate(R.layout.layout_tri_radiusbg, null);
        triangleV2View = view.findViewById(R.id.tri);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TriangleWithRadiusBgView);
        // The defaults are raw pixel counts (6, 30, 30), not scaled by density, because
        // getDimensionPixelOffset returns the default unchanged.
        radius = arr.getDimensionPixelOffset(R.styleable.TriangleWithRadiusBgView_radius, 6);
        int mWidth = arr.getDimensionPixelOffset(R.styleable.TriangleWithRadiusBgView_tri_width, 30);
        int mHeight = arr.getDimensionPixelOffset(R.styleable.TriangleWithRadiusBgView_tri_height, 30);
        float mVolume1 = arr.getFloat(R.styleable.TriangleWithRadiusBgView_tri_volume1, 0.5f);
        float mVolume2 = arr.getFloat(R.styleable.TriangleWithRadiusBgView_tri_volume2, 0.5f);
        float mVolume3 = arr.getFloat(R.styleable.TriangleWithRadiusBgView_tri_volume3, 0.5f);
        arr.recycle();

        triangleV2View.setProgress1(mVolume1);
        triangleV2View.setProgress2(mVolume2);
        triangleV2View.setProgress3(mVolume3);
        // The cast requires the parent of the tri view in layout_tri_radiusbg to be a
        // RelativeLayout; otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) triangleV2View.getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;
        triangleV2View.setLayoutParams(params);
        triangleV2View.setDarkMode(false);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    }

    /**
     * The same color becomes the triangle's centre colour and the background fill; alpha goes only
     * to the background drawable.
     */
    public void setBgColor(int color, float alpha) {
        this.color = color;
        this.alpha = alpha;
        triangleV2View.setCenterColor(color);
        view.setBackground(DrawableUtil.getRadiusDrawable(radius, color, alpha));
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Rebuilds the background with the last color and alpha, which are opaque black if setBgColor
     * was never called.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        view.setBackground(DrawableUtil.getRadiusDrawable(radius, color, alpha));
    }

    /**
     * The values are forwarded unchanged; no clamping happens in this class.
     */
    public void setProgress(float progress1, float progress2, float progress3) {
        triangleV2View.setProgress1(progress1);
        triangleV2View.setProgress2(progress2);
        triangleV2View.setProgress3(progress3);
    }

    public void setOutsideColorAlpha(float percent) {
        triangleV2View.setOutsideColorAlpha(percent);
    }

    public void setMiddleColorAlpha(float percent) {
        triangleV2View.setMiddleColorAlpha(percent);
    }

}
