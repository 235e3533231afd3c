/*
 * An ImageView that can lock its aspect ratio like the layouts in this package, and can load a
 * drawable resource through Glide straight from XML. onMeasure derives the height from the width
 * when layoutRatio is set, otherwise the width from the height when layoutRatio2 is set.
 * inflateHierarchy reads the ratios plus src, tint and img_radius. When src is present, it starts
 * an asynchronous Glide load, rounded when the radius is positive. The color-filter loaders set
 * the drawable and the filter together inside the Glide callback, so both arrive only after the
 * load finishes.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.utils.RoundedTransform;

public class MyImageView extends AppCompatImageView {
    private float layoutRatio = -1;
    private float layoutRatio2 = -1;

    public MyImageView(Context context) {
        super(context);
    }

    /**
     * -1 is the fallback for the src attribute, so src != -1 in inflateHierarchy means the
     * attribute was given. Field initializers run before inflateHierarchy because it is called
     * after super().
     */
    private int defaultSrc = -1;
    int radius = 0;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateHierarchy(context, attrs);
    }

    /**
     * Locks the height to the width times lr without XML; layoutRatio2 stays -1.
     */
    public MyImageView(Context context, float lr) {
        super(context);
        this.layoutRatio = lr;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: width 400 with layoutRatio 0.75 gives height 300. layoutRatio wins when both
        // ratios are set.
        if (layoutRatio != -1) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * layoutRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (layoutRatio2 != -1) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = (int) (height * layoutRatio2);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stress);
            try {
                layoutRatio = a.getFloat(R.styleable.stress_layout_ratio, -1);
                layoutRatio2 = a.getFloat(R.styleable.stress_layout_ratio2, -1);
                int src = a.getResourceId(R.styleable.stress_src, defaultSrc);
                // The tint defaults to 0 and is passed to setColorFilter whatever its value.
                int tint = a.getColor(R.styleable.stress_tint, 0);
                // The radius is in pixels. A value of 0 or a missing attribute picks the unrounded
                // loader.
                radius = a.getDimensionPixelSize(R.styleable.stress_img_radius, 0);
                if (src != -1) {
                    if (radius>0) {
                        setRoundImageRecourceGlideByColorFilter(src, tint, radius);
                    }else {
                        setImageRecourceGlideByColorFilter(src, tint);
                    }
                }
            } finally {
                a.recycle();
            }
        }
    }

    public void setLayoutRatio(float layoutRatio) {
        this.layoutRatio = layoutRatio;
        requestLayout();
    }

    public void setLayoutRatio2(float layoutRatio) {
        this.layoutRatio2 = layoutRatio;
        requestLayout();
    }

    public void setImageRecourceGlideByColorFilter(int resId, int colorFilter) {
        // A custom target is used instead of into(this) so that the color filter is applied right
        // after the drawable is set, once Glide delivers it.
        Glide.with(getContext()).load(resId).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                setImageDrawable(resource);
                setColorFilter(colorFilter);
            }
        });
    }

    public void setImageResourceGlide(int resId) {
        Glide.with(getContext()).load(resId).into(this);
    }


    public void setRoundImageRecourceGlideByColorFilter(int resId, final int colorFilter, int radius) {
        // Both disk and memory caching are off for this rounded load, so each call decodes and
        // transforms the resource again. The result goes through the same drawable-then-filter
        // callback.
        Glide.with(getContext()).load(resId).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new RoundedTransform(getContext(), radius))).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                setImageDrawable(resource);
                setColorFilter(colorFilter);
            }
        });
    }

    /**
     * Loads into the view itself with default caching and no color filter.
     */
    public void setRoundImageResourceGlide(int resId, int radius) {
        Glide.with(getContext()).load(resId).apply(new RequestOptions().transform(new RoundedTransform(getContext(), radius))).into(this);
    }
}
