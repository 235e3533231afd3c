/*
 * ImageView that can derive one side from the other by a ratio and load drawable resources through
 * Glide. XML attributes from the stress styleable set two ratios, a source, a tint and a corner
 * radius; when a source is given, inflateHierarchy loads it rounded or plain and then tints it.
 * onMeasure gives layoutRatio priority over layoutRatio2, and the ratio setters request a new
 * layout so a change takes effect. The load helpers either let Glide draw into the view or receive
 * the drawable in a callback so a color filter can follow.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.RoundedTransform;

/***
 *
 * 自定义iamgeview 用以设置特殊长宽比例
 *
 */
public class MyImageView extends AppCompatImageView {
    /**
     * Corner radius in pixels used when the XML leaves img_radius unset, so an XML source loads
     * rounded unless the radius is set to 0.
     */
    public static final int IMAGE_ROUND_CORNER = 5;
    private int defaultSrc = -1;
    /**
     * -1 marks a ratio as unset; layoutRatio sets height from width and layoutRatio2 sets width
     * from height.
     */
    private float layoutRatio = -1f, layoutRatio2 = -1f;
    int radius = 0;

    public MyImageView(Context context) {
        super(context);
    }

    /**
     * Code-only constructor that sets layoutRatio; no XML attributes are read.
     */
    public MyImageView(Context context, float layoutRatio) {
        super(context);
        this.layoutRatio = layoutRatio;
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateHierarchy(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height from width: a width of 300 with layoutRatio 0.5 gives an exact 300 by 150.
        if (layoutRatio != -1f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * layoutRatio);
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
        } else if (layoutRatio2 != -1f){
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = (int) (height * layoutRatio2);
            int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stress);
            try {
                layoutRatio = a.getFloat(R.styleable.stress_layout_ratio, -1f);
                layoutRatio2 = a.getFloat(R.styleable.stress_layout_ratio2, -1f);
                // defaultSrc is -1, so a missing source attribute means nothing is loaded.
                int src = a.getResourceId(R.styleable.stress_src, defaultSrc);
                int color = a.getColor(R.styleable.stress_tint, 0);
                radius = a.getDimensionPixelSize(R.styleable.stress_img_radius, IMAGE_ROUND_CORNER);
                if (src != -1) {
                    if(radius > 0) {
                        setRoundImageRecourceGlideByColorFilter(src, color, radius);
                    } else {
                        setImageRecourceGlideByColorFilter(src, color);
                    }
                }
            } finally {
                // Returns the TypedArray even if reading an attribute throws.
                a.recycle();
            }
        }
    }

    public void setLayoutRatio(float layoutRatio) {
        this.layoutRatio = layoutRatio;
        requestLayout();
    }

    public void setLayoutRatio2(float layoutRatio2) {
        this.layoutRatio2 = layoutRatio2;
        requestLayout();
    }

    /**
     * The drawable is set by hand in the callback so the color filter is applied only after it
     * arrives.
     */
    public void setImageRecourceGlideByColorFilter(int recource, int color) {
        Glide.with(getContext())
                .load(recource)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        setImageDrawable(resource);
                        setColorFilter(color);
                    }
                });
    }

    public void setImageResourceGlide(int recource) {
        Glide.with(getContext()).load(recource).into(this);
    }

    /**
     * Skips both the disk and memory caches and rounds the corners with RoundedTransform before
     * the tint is applied.
     */
    public void setRoundImageRecourceGlideByColorFilter(int recource, int color, int radius) {
        Glide.with(getContext())
                .load(recource)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new RoundedTransform(getContext(), radius)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        setImageDrawable(resource);
                        setColorFilter(color);
                    }
                });
    }

    /**
     * Rounded load without a tint; caching is left to Glide's defaults and Glide sets the image on
     * this view itself.
     */
    public void setRoundImageResourceGlide(int recource, int radius) {
        Glide.with(getContext())
                .load(recource)
                .apply(new RequestOptions().transform(new RoundedTransform(getContext(), radius)))
                .into(this);
    }
}
