/*
 * Draws a filled triangle that points up and spans the whole view. The path is rebuilt whenever
 * the size changes and is painted in the current colour on each draw. setColor replaces that
 * colour and requests a redraw.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SimpleTriangleView extends View {

    private Paint paint;
    private Path path;

    /**
     * This colour is used until setColor is called.
     */
    private int color = Color.parseColor("#73AEF2");

    public SimpleTriangleView(Context context) {
        this(context,null);
    }

    public SimpleTriangleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SimpleTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView();
    }

    /**
     * The constructors create the paint and path once here, and onSizeChanged relies on path
     * already existing.
     */
    private void initView(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //把画笔填充风格 设置为实心
        paint.setStyle(Paint.Style.FILL);
        //创建集合图形
        path = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // reset drops the previous outline so a resize does not append a second triangle. At
        // 100x50, for example, the corners are (0,50), (100,50) and (50,0).
        path.reset();
        //起点：左下角
        path.moveTo(0,h);
        //连线到右下角
        path.lineTo(w,h);
        //连线到顶边中点
        path.lineTo(w / 2f,0f);
        // 闭合路径，自动将初始点连接
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is applied at draw time, so setColor only needs to invalidate.
        paint.setColor(color);
        //调用这个方法即可以画集合图形
        canvas.drawPath(path,paint);

    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
