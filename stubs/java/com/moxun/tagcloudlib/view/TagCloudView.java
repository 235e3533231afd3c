// Stand-in for TagCloudView (com.moxun.tagcloudlib, not served): the adapter's views spread over a
// slowly turning sphere, nearer tags drawn larger and more opaque.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagCloudView extends ViewGroup {
    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    private TagsAdapter mAdapter;
    private OnTagClickListener mListener;
    private double[][] mPoints = new double[0][];
    private double mAngle;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            mAngle += 0.01;
            requestLayout();
            if (isAttachedToWindow()) postOnAnimationDelayed(this, 16);
        }
    };

    public TagCloudView(Context context) {
        this(context, null);
    }

    /**
     * The attributes are ignored in this stub, so the sphere always turns by itself and its radius
     * is fixed at 80% of half the smaller side.
     */
    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagsAdapter adapter) {
        mAdapter = adapter;
        adapter.setOnDataSetChangeListener(this::reset);
        reset();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    private void reset() {
        removeAllViews();
        int n = mAdapter.getCount();
        mPoints = new double[n][];
        for (int i = 0; i < n; i++) {
            // evenly spread points on the unit sphere (golden-angle spiral)
            double y = n == 1 ? 0 : 1 - 2.0 * i / (n - 1), r = Math.sqrt(1 - y * y), phi = i * Math.PI * (3 - Math.sqrt(5));
            mPoints[i] = new double[]{Math.cos(phi) * r, y, Math.sin(phi) * r};
            View view = mAdapter.getView(getContext(), i, this);
            final int position = i;
            view.setOnClickListener(v -> {
                if (mListener != null) mListener.onItemClick(this, v, position);
            });
            addView(view);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTurn);
        postOnAnimation(mTurn);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        double radius = Math.min(r - l, b - t) / 2.0 * 0.8, cx = (r - l) / 2.0, cy = (b - t) / 2.0;
        double cos = Math.cos(mAngle), sin = Math.sin(mAngle);
        // This stub uses depth only for scale, alpha and elevation. It never calls the adapter's
        // getPopularity or onThemeColorChanged, which the library uses to color tags, and a drag
        // cannot spin the sphere.
        for (int i = 0; i < getChildCount() && i < mPoints.length; i++) {
            View child = getChildAt(i);
            double x = mPoints[i][0] * cos - mPoints[i][2] * sin, z = mPoints[i][0] * sin + mPoints[i][2] * cos;
            float depth = (float) ((z + 1) / 2);
            int left = (int) (cx + x * radius - child.getMeasuredWidth() / 2.0);
            int top = (int) (cy + mPoints[i][1] * radius - child.getMeasuredHeight() / 2.0);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            child.setScaleX(0.6f + 0.4f * depth);
            child.setScaleY(0.6f + 0.4f * depth);
            child.setAlpha(0.3f + 0.7f * depth);
            child.setTranslationZ(depth);
        }
    }
}
