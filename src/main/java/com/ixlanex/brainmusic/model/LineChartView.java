/*
 * Scrolling line chart of the last 150 samples. The sample list is prefilled with 150 zeros.
 * addData scales each value by 50, appends it, drops the oldest so the list stays at 150, and
 * requests a redraw. On each draw, changeData subtracts the mean of all samples, then subtracts
 * from each point the average of itself and its next three, which keeps only short swings. onDraw
 * joins the results around the vertical center.
 */
package com.ixlanex.brainmusic.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View {
    private final int MAX_SIZE = 150;
    private Paint mLinePaint;
    private float mViewWidth;
    private float mViewHeight;
    private float perWidth;

    private List<Float> mPointList = new ArrayList<>();
    private Float[] mPointList2 = new Float[MAX_SIZE];

    public LineChartView(Context context) {
        super(context);
        init(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        // Horizontal step per sample. A 300 px wide view gives 2 px, and because only 146 segments
        // are drawn, the line ends at x = 292.
        perWidth = mViewWidth / MAX_SIZE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        changeData();
        // Stops at 146 because changeData fills only slots 0 to 146. Slots 147 to 149 stay null,
        // and unboxing them would throw.
        for (int i = 0; i < MAX_SIZE - 4; i++) {
            canvas.drawLine(perWidth * i, mViewHeight / 2 - mPointList2[i], perWidth * (i + 1), mViewHeight / 2 - mPointList2[i + 1], mLinePaint);
        }
    }

    private void init(Context mContext) {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.BLUE);
        mLinePaint.setStrokeWidth(3);
        for (int i = 0; i < MAX_SIZE; i++) {
            mPointList.add(0.0F);
        }
    }

    public void addData(float data) {
        if (mPointList.size() == MAX_SIZE) {
            mPointList.remove(0);
        }
        mPointList.add(data * 50);
        invalidate();
    }

    public void changeData() {
        Float[] pointList = new Float[MAX_SIZE];
        float tmp = 0;
        for (int i = 0; i < MAX_SIZE; i++) {
            pointList[i] = mPointList.get(i);
            tmp += mPointList.get(i);
        }
        float average = tmp / MAX_SIZE;
        for (int i = 0; i < MAX_SIZE; i++) {
            pointList[i] -= average;
        }
        for (int i = 0; i < MAX_SIZE - 3; i++) {
            // Example after mean removal: points 8, 0, 0, 0 give 8 - (8+0+0+0)/4 = 6 for this
            // slot.
            mPointList2[i] = pointList[i] - (pointList[i] + pointList[i + 1] + pointList[i + 2] + pointList[i + 3]) / 4;
        }
    }
}
