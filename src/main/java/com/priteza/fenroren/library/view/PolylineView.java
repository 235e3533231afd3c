/*
 * Draws a curve through a list of integer values scaled against max = 100, and animates between
 * value sets. setPointList stores the target values and pads the current list with zeros.
 * createRandomPoints computes per-index offsets, and runAnim shrinks them from full to none. Each
 * animation frame writes the current values and calls claclPoint, which turns them into screen
 * points and prepares a CatmullDrawMethod for onDraw.
 */
package com.priteza.fenroren.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.priteza.fenroren.library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PolylineView extends View {

    /**
     * Pixel coordinates derived from list, rebuilt by claclPoint.
     */
    private List<PointF> mPointFList = new ArrayList<PointF>();
    private IDrawMethod mIDrawMethod;
    /**
     * list holds the values currently drawn; listTarget holds the values the animation moves
     * toward.
     */
    private List<Integer> list = new ArrayList<Integer>();
    private List<Integer> listTarget = new ArrayList<Integer>();
    /**
     * Value that maps to the top edge; 0 maps to the bottom.
     */
    private int max = 100;
    /**
     * Both are 0 at construction; onSizeChanged fills in the real size.
     */
    float width = getWidth();
    float height = getHeight();
    private boolean isFill = true;
    private ValueAnimator valueAnimator;
    private long animDuration = 500;

    public PolylineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolylineView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Points depend on width and height, so they are rebuilt whenever the size changes.
        claclPoint();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth() and getHeight() report the last layout's size here, while onSizeChanged
        // delivers the new one.
        width = getWidth();
        height = getHeight();
        claclPoint();

    }

    public void setPointList(List<Integer> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        this.listTarget.clear();
        this.listTarget.addAll(list);
        // On the first call the current values start at zero, so the curve rises from the bottom
        // to the targets.
        if (ListUtils.isEmpty(this.list)) {
            for (int i = 0; i < listTarget.size(); i++) {
                this.list.add(i, 0);
            }
            createRandomPoints();
        } else {
            createRandomPoints();
        }
    }

    private void claclPoint() {
        mPointFList.clear();
        for (int i = 0; i < list.size(); i++) {
            // x spreads points evenly, and y flips the value so larger values sit higher. For
            // example, with width 300, height 200 and 4 values, x is 0, 100, 200, 300, and a value
            // of 25 gives y = 75 / 100 × 200 = 150. A single value sits at x = 0.
            mPointFList.add(new PointF(list.size() > 1 ? i * (width / (list.size() - 1)) : 0, ((max - list.get(i)) / (float) max) * height));
        }

        // A fresh draw method is created and prepared on each recalculation, including every
        // animation frame.
        mIDrawMethod = new CatmullDrawMethod();
        mIDrawMethod.preparePoints(mPointFList, height, width);
        postInvalidate();
    }

    public void removeAllPoint() {
        // With targets present, the curve animates down to zero. Otherwise the current values are
        // zeroed and redrawn at once.
        if (!ListUtils.isEmpty(listTarget)) {
            for (int i = 0; i < listTarget.size(); i++) {
                listTarget.set(i, 0);
            }
            createRandomPoints();
        } else {
            if (ListUtils.isEmpty(list)) {
                return;
            } else {
                for (int i = 0; i < list.size(); i++) {
                    list.set(i, 0);
                }
            }
            claclPoint();
        }

    }

    public boolean isFill() {
        return isFill;
    }

    public void setFill(boolean fill) {
        isFill = fill;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIDrawMethod != null && !ListUtils.isEmpty(mPointFList)) {
            mIDrawMethod.drawPoints(canvas, mPointFList, isFill);
        }
    }

    private void runAnim(final List<Integer> ratePointsTemp) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // The factor runs from 1 to 0, so each value moves from its starting value to its target.
        valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (int i = 0; i < listTarget.size(); i++) {
                    // Only indices within listTarget are updated; any extra entries in list keep
                    // their values.
                    list.set(i, listTarget.get(i) + Math.round(ratePointsTemp.get(i) * (float) animation.getAnimatedValue()));
                }
                claclPoint();
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(animDuration);
        valueAnimator.start();
    }

    private void createRandomPoints() {
        List<Integer> ratePointsTemp = new ArrayList<Integer>();
        // Padding guarantees an entry for each target index, so the offsets below and list.set in
        // runAnim stay in range.
        while (list.size() < listTarget.size()) {
            list.add(0);
        }
        for (int i = 0; i < listTarget.size(); i++) {
            // Offsets are taken from the values on screen now. An interrupted animation therefore
            // resumes from its midpoint. For example, current 60 and target 20 give an offset of
            // 40, and the value passes 40 when the factor is 0.5.
            ratePointsTemp.add(i, list.get(i) - listTarget.get(i));
        }
        runAnim(ratePointsTemp);

    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }
}
