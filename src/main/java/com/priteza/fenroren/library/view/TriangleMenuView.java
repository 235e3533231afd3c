/*
 * Draws a menu of four stacked, alternately pointing triangles, each with one icon at its centre,
 * and reports which triangle was tapped. init() does all the setup: it reloads every drawable for
 * the current dark or light mode, sizes them from the view's width and height, and rebuilds the
 * triangle outlines and their hit-test regions. onSizeChanged and setDarkMode both call init(),
 * and onDraw paints nothing until init has run once. On touch, the press picks a region and the
 * release passes that index to the listener.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.priteza.fenroren.library.R;

public class TriangleMenuView extends View {


    private Drawable triangle1;
    private Drawable triangle2;
    private Drawable triangle3;
    private Drawable triangle4;
    private boolean darkMode;
    private Drawable drawableShare; // 分享图标
    private Drawable drawableCollect; // 已收藏
    private Drawable drawableUnCollect; // 未收藏
    private Drawable drawableRandom; // 随机播放
    private Drawable drawableCollectList; // 收藏列表

    /**
     * Selects which of the two collect icons onDraw paints; both always share the same bounds.
     */
    private boolean isCollect = false;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
        // postInvalidate rather than invalidate, so the setter can also be called from a non-UI
        // thread.
        postInvalidate();
    }

    /**
     * Stays false until the first init(), because the drawables are still null before then.
     */
    private boolean isInit = false;
    /**
     * Outlines used only for hit testing; the visible triangles are the bitmap drawables below.
     */
    private Path path1 = new Path();
    private Path path2 = new Path();
    private Path path3 = new Path();
    private Path path4 = new Path();

    /**
     * Hit-test areas built from the paths in init(); onTouchEvent checks them in order 1 to 4.
     */
    private Region region1 = new Region();
    private Region region2 = new Region();
    private Region region3 = new Region();
    private Region region4 = new Region();

    public TriangleMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleMenuView(Context context) {
        super(context);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInit) {
            triangle1.draw(canvas);
            triangle2.draw(canvas);
            triangle3.draw(canvas);
            triangle4.draw(canvas);
            if (isCollect) {
                drawableCollect.draw(canvas);
            } else {
                drawableUnCollect.draw(canvas);
            }
            drawableShare.draw(canvas);
            drawableRandom.draw(canvas);
            drawableCollectList.draw(canvas);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init();
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    /**
     * If this runs before layout, the width and height are 0 and every bound collapses to empty.
     * The init() from onSizeChanged later gives them real sizes.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        init();
        postInvalidate();
    }

    /**
     * Each call fetches fresh drawables from resources, so the bounds and filters below must be
     * set again every time.
     */
    public void init() {

        // 黑白的
        drawableShare = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle_share);
        drawableCollect = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle_collected);
        drawableUnCollect = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle_collect);
        drawableRandom = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle_radom);
        drawableCollectList = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle_collection);

        // The share, random and collection-list icons get a filter in both branches, so each call
        // leaves their tint defined. The two collect icons are never filtered.
        if (darkMode) {
            triangle1 = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle1_night);
            triangle2 = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle2_night);
            triangle3 = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle3_night);
            triangle4 = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle4_night);
            drawableShare.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorTextDark), PorterDuff.Mode.SRC_ATOP);
            drawableRandom.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorTextDark), PorterDuff.Mode.SRC_ATOP);
            drawableCollectList.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorTextDark), PorterDuff.Mode.SRC_ATOP);
        } else {
            triangle1 = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle1);
            triangle2 = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle2);
            triangle3 = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle3);
            triangle4 = ContextCompat.getDrawable(getContext(), R.mipmap.tinysleep_menu_triangle4);
            // 去除染色
            drawableShare.setColorFilter(ContextCompat.getColor(getContext(), R.color.transparent), PorterDuff.Mode.SRC_ATOP);
            drawableRandom.setColorFilter(ContextCompat.getColor(getContext(), R.color.transparent), PorterDuff.Mode.SRC_ATOP);
            drawableCollectList.setColorFilter(ContextCompat.getColor(getContext(), R.color.transparent), PorterDuff.Mode.SRC_ATOP);
        }
        // The height is split into fifths. Each triangle spans two fifths, and each next one
        // starts one fifth lower, so neighbours overlap by one fifth. For example, with a height
        // of 500, eachHeight is 100 and the four bounds cover 0–200, 100–300, 200–400 and 300–500.
        // With a height of 503 the last 3 px stay empty.
        int eachHeight = getHeight() / 5;
        // Half the side of each square icon.
        int paddingSmall = getResources().getDimensionPixelSize(R.dimen.dimen18px);
        triangle1.setBounds(0, 0, getWidth(), eachHeight * 2);
        triangle2.setBounds(0, eachHeight, getWidth(), eachHeight * 3);
        triangle3.setBounds(0, eachHeight * 2, getWidth(), eachHeight * 4);
        triangle4.setBounds(0, eachHeight * 3, getWidth(), eachHeight * 5);

        // Icons sit at each triangle's centroid. Triangle 1 has corners (w,0), (0,e) and (w,2e),
        // so its centroid is (2w/3, e). The odd triangles use x = 2w/3, the even ones x = w/3, and
        // the centres run down at y = e, 2e, 3e, 4e.
        int top = eachHeight - paddingSmall;
        int bottom = eachHeight + paddingSmall;

        int top2 = 2 * eachHeight - paddingSmall;
        int bottom2 = 2 * eachHeight + paddingSmall;

        int start = 2 * (getWidth() / 3) - paddingSmall;
        int end = 2 * (getWidth() / 3) + paddingSmall;

        int start2 = (getWidth() / 3) - paddingSmall;
        int end2 = (getWidth() / 3) + paddingSmall;

        int top3 = 3 * eachHeight - paddingSmall;
        int bottom3 = 3 * eachHeight + paddingSmall;

        int top4 = 4 * eachHeight - paddingSmall;
        int bottom4 = 4 * eachHeight + paddingSmall;

        drawableShare.setBounds(start, top, end, bottom);
        drawableRandom.setBounds(start2, top2, end2, bottom2);
        drawableCollect.setBounds(start, top3, end, bottom3);
        drawableUnCollect.setBounds(start, top3, end, bottom3);
        drawableCollectList.setBounds(start2, top4, end2, bottom4);

        // Set before the paths are built. onDraw reads only the drawables, which are ready at this
        // point.
        isInit = true;

        // init() runs repeatedly, so without reset each call would append another outline onto the
        // old path.
        path1.reset();
        path2.reset();
        path3.reset();
        path4.reset();
        // Triangle 1 points left, with its tip at the left edge one fifth down. Triangles 2 and 4
        // point right, and 3 points left again, so each shares a slanted edge with the next.
        path1.moveTo(getWidth(), 0);
        path1.lineTo(0, eachHeight);
        path1.lineTo(getWidth(), 2 * eachHeight);
        path1.close();

        path2.moveTo(0, eachHeight);
        path2.lineTo(getWidth(), 2 * eachHeight);
        path2.lineTo(0, 3 * eachHeight);
        path2.close();

        path3.moveTo(getWidth(), 2 * eachHeight);
        path3.lineTo(0, 3 * eachHeight);
        path3.lineTo(getWidth(), 4 * eachHeight);
        path3.close();

        path4.moveTo(0, 3 * eachHeight);
        path4.lineTo(getWidth(), 4 * eachHeight);
        path4.lineTo(0, 5 * eachHeight);
        path4.close();


        // Region.setPath needs a clip region. The path's own bounds, truncated to ints, keep the
        // whole triangle.
        RectF rectF1 = new RectF();
        path1.computeBounds(rectF1, true);
        region1.setPath(path1, new Region((int)rectF1.left, (int)rectF1.top, (int)rectF1.right, (int)rectF1.bottom));

        RectF rectF2 = new RectF();
        path2.computeBounds(rectF2, true);
        region2.setPath(path2, new Region((int)rectF2.left, (int)rectF2.top, (int)rectF2.right, (int)rectF2.bottom));

        RectF rectF3 = new RectF();
        path3.computeBounds(rectF3, true);
        region3.setPath(path3, new Region((int)rectF3.left, (int)rectF3.top, (int)rectF3.right, (int)rectF3.bottom));

        RectF rectF4 = new RectF();
        path4.computeBounds(rectF4, true);
        region4.setPath(path4, new Region((int)rectF4.left, (int)rectF4.top, (int)rectF4.right, (int)rectF4.bottom));
    }

    private int clickPosition = -1;
    private boolean isMove = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press decides the position. A release later reports this same index, even if
        // the finger has slid onto another triangle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isMove = false;
            Point touch = new Point();
            touch.x = (int) event.getX();
            touch.y = (int) event.getY();
            // Neighbouring triangles share an edge, so a touch on a border goes to the first
            // region in this order.
            if (region1.contains(touch.x, touch.y)) {
                clickPosition = 0;
            } else if (region2.contains(touch.x, touch.y)) {
                clickPosition = 1;
            } else if (region3.contains(touch.x, touch.y)) {
                clickPosition = 2;
            } else if (region4.contains(touch.x, touch.y)) {
                clickPosition = 3;
            } else {
                clickPosition = -1;
            }
        }

        event.getAction();


        // The listener gets −1 when the press missed every triangle, so callers must handle that
        // value.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isMove) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(clickPosition);
                }
            }
            isMove = false;
        }
        // Returning true for every event, ACTION_DOWN included, keeps this view receiving the rest
        // of the gesture, including the ACTION_UP above.
        return true;
    }

    private OnMenuItemClickListener itemClickListener;

    public OnMenuItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The index is the region's position in the top-to-bottom order, which matches where each icon
     * is placed in init().
     */
    public interface OnMenuItemClickListener {
        /**
         * 0分享 1随机播放 2收藏 3收藏列表，-1 未点中
         *
         * @param position
         */
        void onClick(int position);
    }
}
