/*
 * Lays out its children evenly on a circle around the view's centre, and turns that ring when the
 * user drags it, taps an item, or a countdown timer runs. onLayout places each child from the
 * shared field angle, spaced 360/childCount degrees apart. rotateButtons shifts angle and lays the
 * children out again, selecting the item that lands within half a step of firstChildPos. Touches
 * feed a GestureDetector for taps, while drag moves become angle deltas through getAngle; releases
 * and taps post a FlingRunnable that steps the ring and then snaps it. Every child is cast to
 * RotateInterface without a check, so each must implement it.
 */
package com.zenvitor.xinchao.lazymodelib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitor.xinchao.lazymodelib.R;
import com.zenvitor.xinchao.lazymodelib.cointerface.RotateInterface;

import java.util.Arrays;

public class RadioRotateLayout extends ViewGroup {
    /**
     * Fed every touch event before the action switch, so onSingleTapUp runs ahead of the ACTION_UP
     * case that reads isSingleTapUp.
     */
    private GestureDetector mGestureDetector;

    private OnItemClickListener mOnItemClickListener = null;
    private OnItemSelectedListener mOnItemSelectedListener = null;
    private OnCenterClickListener mOnCenterClickListener = null;

    /**
     * Child index under the last single tap, or -1 when the tap hit no child.
     */
    private int mTappedViewsPostition = -1;
    private View mTappedView = null;

    /**
     * Index of the child nearest firstChildPos; rotateButtons updates it during rotation, and
     * selectPos sets it directly.
     */
    private int selected = 0;// 点中的项
    /**
     * Selection confirmed by the last regularButtons call or item tap; selectPos returns early
     * when asked for it again.
     */
    private int mLastSelected = 0;
    /**
     * Largest measured child size from onMeasure, also used as this view's desired size; layout
     * itself sizes children from radius instead.
     */
    private int mMaxChildWidth = 0;
    private int mMaxChildHeight = 0;
    /**
     * Set in onLayout to radius / 1.5 and used for every child's bounds and for the centre tap
     * box.
     */
    private int childWidth = 0, childHeight = 0;// 子按钮的大小
    /**
     * One third of the shorter side, set in onLayout; e.g. a 600x900 layout gives 200, so children
     * are 133 px square.
     */
    private int radius = 0;// 圆盘的半径

    /**
     * False from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while false, a posted FlingRunnable
     * does nothing and stops reposting, and setDownCount is ignored.
     */
    private boolean allowRotating = true;
    /**
     * Degrees of the next child to place, with 0 pointing right and 90 pointing down, because
     * screen y grows downward. Each pass starts it at child 0 and adds one step per visible child,
     * so it ends about 360 further on. The fold at the next pass's start brings it back.
     */
    private float angle = 90f;// 设置起始角度
    /**
     * Reference angle for selection: the child within half a step of it becomes selected.
     */
    private float firstChildPos = 90f;
    /**
     * Touch angle from the previous drag event; each ACTION_MOVE turns the ring by the difference
     * and then replaces it.
     */
    private double startAngle;

    /**
     * When false, selection callbacks are suppressed, FlingRunnable only snaps without stepping,
     * and setDownCount does nothing.
     */
    private boolean rotateToCenter = true;
    private boolean isRotating = true;
    /**
     * Indexed by getQuadrant's result 1 to 4, so it needs five slots; index 0 is never written.
     */
    private boolean[] quadrantTouched;
    private boolean isSingleTapUp = false;
    /**
     * Background decoded from the circleBackground attribute, scaled once on the first draw into
     * imageScaled.
     */
    private Bitmap imageOriginal, imageScaled;
    private Matrix matrix;
    /**
     * Refreshed on each onDraw; rotateButtons, getAngle and the tap hit tests measure the centre
     * from these values, not from the layout bounds.
     */
    private int circleWidth, circleHeight;
    /**
     * Countdown tick period in milliseconds (10 s).
     */
    private static final int REFRESH_TIME = 1000 * 10;
    private long mStartStamp, mEndStamp;
    /**
     * In countdown mode, each tick turns the ring by the angle that the time elapsed since the
     * last tick covers, given what remains. It then restarts the interval at now and reposts
     * itself. Outside countdown mode, it only clears the counting flag once the end time has
     * passed, and it does not repost.
     */
    private Runnable mCountDownRunnable = new Runnable() {

        @Override
        public void run() {
            if (isCountDownMode) {
                if (mEndStamp > mStartStamp) {
                    setCounting(true);
                    // Totals above two hours are not rotated, which matches the two-hour cap in
                    // setCurrentRotateAngle.
                    if (mEndStamp - mStartStamp <= 7200000L) {
                        // Elapsed time is capped at the remaining total. E.g. with 600000 ms
                        // remaining and 10000 elapsed, only the 5-15 minute band applies:
                        // 10000*40/600000, about 0.67 degrees.
                        rotateButtons(
                                getRotateAngle(mEndStamp - mStartStamp, Math.min(System.currentTimeMillis() - mStartStamp, mEndStamp - mStartStamp)),
                                true);
                    }
                    // Resetting the start makes the next tick's total the time still left, so the
                    // piecewise bands are measured against the shrinking remainder.
                    mStartStamp = System.currentTimeMillis();
                    postDelayed(this, REFRESH_TIME);
                } else {
                    setCounting(false);
                }
            } else {
                if (mEndStamp <= System.currentTimeMillis()) {
                    setCounting(false);
                }
            }
        }
    };
    private boolean isCountDownMode = false;
    private boolean isCounting = false;
    private boolean isCountDownModeWhenPause = false;

    public RadioRotateLayout(Context context) {
        this(context, null);
    }

    public RadioRotateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RadioRotateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Builds the tap detector and reads the XML attributes. Without attrs, defaults stay in place,
     * no background is loaded and matrix stays null until the first scaled draw creates one.
     */
    protected void init(AttributeSet attrs) {
        mGestureDetector = new GestureDetector(getContext(),
                new MyGestureListener());
        quadrantTouched = new boolean[] { false, false, false, false, false };

        // first child starting angle
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.Circle);
            // The configured start angle seeds both the live angle and the selection reference, so
            // the first child starts out selected.
            firstChildPos = angle = a.getInt(
                    R.styleable.Circle_firstChildPosition, 90);
            rotateToCenter = a.getBoolean(R.styleable.Circle_rotateToCenter,
                    true);
            isRotating = a.getBoolean(R.styleable.Circle_isRotating, true);
            // A ring that cannot be dragged also never auto-centres or fires selection callbacks.
            if (!isRotating) {
                rotateToCenter = false;
            }

            if (imageOriginal == null) {
                int resID = a.getResourceId(R.styleable.Circle_circleBackground,
                        -1);
                if (resID != -1) {
                    imageOriginal = BitmapFactory.decodeResource(getResources(),
                            resID);

                }
            }

            // TypedArray instances must be recycled after reading.
            a.recycle();

            if (matrix == null) {
                matrix = new Matrix();
            } else {
                matrix.reset();
            }
            // ViewGroup skips onDraw by default; clearing this flag lets the background bitmap be
            // painted.
            setWillNotDraw(false);
        }

    }

    public View getSelectedItem() {
        // Returns the child at the selected index; getChildAt gives null for an index past the
        // last child.
        if (selected >= 0)
            return getChildAt(selected);
        return null;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The current size is stored every frame for the touch and rotation math, which read these
        // fields instead of the layout arguments.
        circleHeight = getHeight();
        circleWidth = getWidth();

        if (imageOriginal != null) {
            if (imageScaled == null) {
                matrix = new Matrix();
                // Scales the image so its width spans a diameter of 2*(radius + childWidth/4).
                // E.g. with radius 200 and child 133, that is about 466 px, slightly wider than
                // the ring of child centres.
                float scalex = (radius + childWidth / 4f) * 2f / imageOriginal
                        .getWidth();
                float scaley = (radius + childWidth / 4f) * 2f / imageOriginal
                        .getHeight();
                matrix.postScale(scalex, scaley);
                imageScaled = Bitmap.createBitmap(imageOriginal, 0, 0,
                        imageOriginal.getWidth(), imageOriginal.getHeight(),
                        matrix, false);
            }
            if (imageScaled != null) {
                // Centres the scaled bitmap in the view.
                int left = (circleWidth - imageScaled.getWidth()) / 2;
                int top = (circleHeight - imageScaled.getHeight()) / 2;
                canvas.rotate(0, circleWidth / 2f, circleHeight / 2f);
                canvas.drawBitmap(imageScaled, left, top, null);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resets the maxima so a shrinking child is not hidden by an earlier, larger measurement.
        mMaxChildWidth = 0;
        mMaxChildHeight = 0;

        /**
         * Measure once to find the maximum child size.
         */

        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.AT_MOST);
        // The height bound is also taken from the width spec, so children are bounded by the
        // parent's width in both directions.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.AT_MOST);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // GONE children take no part in the maxima or the second pass.
            if (child.getVisibility() == GONE) {
                continue;
            }

            child.measure(childWidthSpec, childHeightSpec);
            mMaxChildWidth = Math.max(mMaxChildWidth, child.getMeasuredWidth());
            mMaxChildHeight = Math.max(mMaxChildHeight, child.getMeasuredHeight());
        }

        /**
         * Measure again for each child to be exactly the same size.
         */

        childWidthSpec = MeasureSpec.makeMeasureSpec(mMaxChildWidth, MeasureSpec.EXACTLY);
        // Second pass forces every visible child to exactly the largest size found.
        childHeightSpec = MeasureSpec.makeMeasureSpec(mMaxChildHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            child.measure(childWidthSpec, childHeightSpec);
        }

        // The view asks for the largest child's size, limited by the parent's specs.
        setMeasuredDimension(resolveSize(mMaxChildWidth, widthMeasureSpec),
                resolveSize(mMaxChildHeight, heightMeasureSpec));
    }

    // 设置子view的位置
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places each child on the circle using the current angle, and records on it the angle and
        // its index, which taps and selection use later.
        int layout_width = r - l;
        int layout_height = b - t;

        int childCount = getChildCount();

        int left, top;
        // The ring radius is one third of the shorter side, and children are radius/1.5 square
        // regardless of their measured size.
        radius = layout_width > layout_height ? layout_height / 3
                : layout_width / 3;
        childWidth = (int) (radius / 1.5);
        childHeight = (int) (radius / 1.5);

        // The step divides by all children, GONE included, while a GONE child is skipped before
        // the increment and so takes no slot.
        float angleDelay = 360.0f / getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            RotateInterface itemView = (RotateInterface) child;
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A single fold keeps angle in 0..360 here, because each step adds less than a full
            // turn.
            if (angle > 360) {
                angle = angle - 360;
            } else if (angle < 0) {
                angle = angle + 360;
            }
            itemView.setAngle(angle);
            itemView.setPosition(i);
            // Centre of the child is the layout centre plus radius at angle. E.g. 600x900 with
            // radius 200 at 90 degrees gives left 300-66+0=234 and top 450-66+200=584.
            left = Math.round((float) (layout_width / 2 - childWidth / 2 + radius
                    * Math.cos(Math.toRadians(angle))));
            top = Math.round((float) (layout_height / 2 - childHeight / 2 + radius
                    * Math.sin(Math.toRadians(angle))));

            child.layout(left, top, left + childWidth, top + childHeight);
            // Turns each child so its top faces outward along its spoke; a child at 90 degrees
            // (bottom) is rotated 180.
            child.setRotation(angle + 90f);
            itemView.setName(itemView.getName());
            angle += angleDelay;
        }
    }

    /**
     * Adds degrees to the ring and relays every child from circleWidth/circleHeight. It also
     * updates selected when a child falls within half a step of firstChildPos, without wrapping
     * the comparison across 0/360. isUser is passed through to the selection callback.
     */
    private void rotateButtons(float degrees, boolean isUser) {
        int childCount = getChildCount();
        float angleDelay = 360.0f / childCount;

        // Folding once here also absorbs drag deltas near plus or minus 360 from crossing
        // getAngle's seam. E.g. angle 100 with delta -358 gives -258, folded to 102, a 2-degree
        // turn.
        angle = angle + degrees;
        if (angle > 360) {
            angle = angle - 360;
        } else if (angle < 0) {
            angle = angle + 360;
        }
        for (int i = 0; i < childCount; i++) {
            if (angle > 360) {
                angle = angle - 360;
            } else if (angle < 0) {
                angle = angle + 360;
            }
            View child = getChildAt(i);
            RotateInterface itemView = (RotateInterface) child;
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = Math.round((float) (circleWidth / 2 - childWidth / 2 + radius
                    * Math.cos(Math.toRadians(angle))));
            int top = Math.round((float) (circleHeight / 2 - childHeight / 2 + radius
                    * Math.sin(Math.toRadians(angle))));
            itemView.setAngle(angle);
            // E.g. four children with firstChildPos 90 give a step of 90, so a child whose angle
            // lies strictly between 45 and 135 is selected.
            if (Math.abs(angle - firstChildPos) < angleDelay / 2) {
                if (selected != itemView.getPosition()) {
                    selected = itemView.getPosition();
                    // The callback fires only on a change of selection, and only while
                    // rotateToCenter is on.
                    if (mOnItemSelectedListener != null && rotateToCenter) {
                        mOnItemSelectedListener.onItemSelected(child,
                                selected, child.getId(), itemView.getName(),
                                isUser);
                    }
                }
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            child.setRotation(angle + 90f);
            itemView.setName(itemView.getName());

            angle += angleDelay;
        }

    }

    /**
     * Selects an index from code and rotates it into place; selecting the already confirmed index
     * does nothing.
     */
    public void selectPos(int pos, boolean isUser) {
        if (mLastSelected == pos) {
            return;
        }
        selected = pos;
        regularButtons(isUser);
    }

    /**
     * Confirms the selection and posts a turn that brings the chosen child's angle toward 270. A
     * negative index becomes 0, and a child with an empty name falls back to the last confirmed
     * one.
     */
    private void regularButtons(boolean isUser) {
        if (selected < 0) {
            selected = 0;
        }
        RotateInterface itemView = (RotateInterface) getChildAt(selected);
        if (TextUtils.isEmpty(itemView.getName())) {
            selected = mLastSelected;
            itemView = (RotateInterface) getChildAt(selected);
        }
        // 根据当前所处位置进行位置微调
        post(new FlingRunnable(getVelocity(270f - itemView.getAngle()), isUser));
        mLastSelected = selected;
        // getChildAt(mLastSelected) and getChildAt(selected) are the same child here, since
        // mLastSelected was just set.
        if (mOnItemClickListener != null && isUser) {
            mOnItemClickListener.onItemClick(getChildAt(mLastSelected),
                    selected, getChildAt(selected).getId(), itemView.getName());
        }
    }

    /**
     * Returns the touch direction in degrees, 0 to 360, counterclockwise with y pointing up,
     * measured from the drawn centre. E.g. a point straight above the centre is 90, and one
     * straight left is 180.
     */
    private double getAngle(double xTouch, double yTouch) {
        double x = xTouch - (circleWidth / 2d);
        double y = circleHeight - yTouch - (circleHeight / 2d);
        switch (getQuadrant(x, y)) {
            case 1:
                return getAngleByXY(x, y);
            case 2:
            case 3:
                // Quadrants 2 and 3 mirror asin's -90..90 range across the vertical axis.
                return 180 - getAngleByXY(x, y);
            case 4:
                // In quadrant 4, asin is negative, so adding 360 keeps the result in 270..360.
                return 360 + getAngleByXY(x, y);
            default:
                return 0;
        }
    }

    private double getAngleByXY(double x, double y) {
        // asin of the vertical component over the distance from the centre gives the elevation
        // angle in -90..90.
        return Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
    }

    /**
     * Axis points belong to the quadrant on their non-negative side, so the exact centre counts as
     * quadrant 1.
     */
    private static int getQuadrant(double x, double y) {
        if (x >= 0) {
            return y >= 0 ? 1 : 4;
        } else {
            return y >= 0 ? 2 : 3;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view does not consume the event. When isRotating is off, events are consumed
        // without any effect.
        if (isEnabled() == false) {
            return false;
        }
        if (isRotating) {
            double end;
            quadrantTouched[(getQuadrant(event.getX() - (((double) circleWidth) / 2), circleHeight - event.getY() - (((double) circleHeight) / 2)))] = true;

            this.mGestureDetector.onTouchEvent(event);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mOnDragStateChangeListener != null) {
                        mOnDragStateChangeListener.onStartDrag();
                    }
                    Arrays.fill(quadrantTouched, false);

                    // Blocks any pending FlingRunnable so the ring follows only the finger until
                    // release.
                    allowRotating = false;
                    startAngle = getAngle(event.getX(), event.getY());

                    break;
                case MotionEvent.ACTION_MOVE:
                    end = getAngle(event.getX(), event.getY());

                    // getAngle runs counterclockwise and layout angles run clockwise on screen, so
                    // start minus end makes the ring follow the finger.
                    rotateButtons((float) (startAngle - end), true);
                    startAngle = end;
                    break;
                case MotionEvent.ACTION_UP:
                    allowRotating = true;

                    // A release that was a tap is handled by onSingleTapUp, so the snap to the
                    // selected item only follows a drag.
                    if (!isSingleTapUp) {
                        regularButtons(true);
                    }
                    isSingleTapUp = false;

                    if (mOnDragStateChangeListener != null) {
                        mOnDragStateChangeListener.onStopDrag();
                    }
                    break;
                // A cancelled gesture leaves the ring where it stopped, with no snap.
                case MotionEvent.ACTION_CANCEL:
                    allowRotating = true;
                    isSingleTapUp = false;
                    if (mOnDragStateChangeListener != null) {
                        mOnDragStateChangeListener.onStopDrag();
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Turns the ring by 40 degrees per index between the selected child and the tapped one. E.g.
     * selected 2 and tapped 5 give -120, which FlingRunnable runs as 24 steps of -5.
     */
    private void rotateViewToCenter(RotateInterface view, boolean isUser) {
        if (rotateToCenter) {
            int moveCount = selected - mTappedViewsPostition;
            post(new FlingRunnable(getVelocity(moveCount * 40), true));
        }
    }

    private class MyGestureListener extends
            GestureDetector.SimpleOnGestureListener {
        @Override
        // 点击事件
        public boolean onSingleTapUp(MotionEvent event) {
            // Marks the gesture as a tap before onTouchEvent's ACTION_UP case reads the flag.
            isSingleTapUp = true;
            mTappedViewsPostition = pointToPosition(event.getX(), event.getY());
            if (mTappedViewsPostition >= 0) {
                mTappedView = getChildAt(mTappedViewsPostition);
                mTappedView.setPressed(true);
            } else {
                mTappedView = null;
                float center_x = circleWidth / 2f;
                float center_y = circleHeight / 2f;
                // A tap inside a childWidth x childHeight box at the centre goes to the centre
                // listener, if one is set.
                if (event.getX() < center_x + childWidth / 2f && event.getX() > center_x - childWidth / 2f && event.getY() < center_y + childHeight / 2f && event.getY() > center_y - childHeight / 2f) {
                    if (mOnCenterClickListener != null) {
                        mOnCenterClickListener.onCenterClick();
                        return true;
                    }
                }
            }

            if (mTappedView != null) {
                RotateInterface itemView = (RotateInterface) mTappedView;

                // Replaces the child index with the position stored on the item, which onLayout
                // set to the same index.
                mTappedViewsPostition = itemView.getPosition();
                if (!TextUtils.isEmpty(itemView.getName())) {
                    // 调用onItemClick方法
                    if (mOnItemClickListener != null) {
                        // The confirmed selection only moves when a click listener is registered.
                        mLastSelected = mTappedViewsPostition;
                        mOnItemClickListener.onItemClick(mTappedView,
                                mTappedViewsPostition, mTappedView.getId(), itemView.getName());
                    }
                    // 点击某项后点中项旋转到第一的位置
                    rotateViewToCenter(itemView, true);
                }
                return true;
            } else {
                return super.onSingleTapUp(event);
            }
        }
    }

    /**
     * 实现点击事件的两个接口
     */
    public interface OnItemClickListener {
        /**
         * 回调函数
         *
         * @param view     所点击的图标
         * @param position 所点击图标的位置(下标)
         */
        void onItemClick(View view, int position, long id, String name);
    }

    public interface OnItemSelectedListener {
        /**
         * 回调函数
         *
         * @param view     所点击的图标
         * @param position 所点击图标的位置(下标)
         */
        void onItemSelected(View view, int position, long id, String name, boolean isUser);
    }

    /**
     * Animates a turn by reposting itself. It first runs moveNum steps of realVelocity degrees
     * through rotateButtons, then snaps angle to the nearest slot at 350 - i*step. Each run stops
     * without reposting while allowRotating is false.
     */
    private class FlingRunnable implements Runnable {
        private int moveNum = 0;
        int realVelocity = 0;
        /**
         * The step is computed from the child count when the runnable is created.
         */
        float angleDelay = 360.0f / getChildCount();
        boolean isUser = false;

        public FlingRunnable(float velocity, boolean isUser) {
            // Up to 80 degrees moves in 4-degree steps and up to 200 in 5-degree steps, about
            // covering the request: -30 gives 7 steps, -28 total, and 100 gives 20 steps. Beyond
            // 200 both stay 0, so only the snap runs.
            if (Math.abs(velocity) <= 80) {
                moveNum = (int) Math.abs(velocity / 40 * 10);
                realVelocity = velocity < 0 ? -4 : 4;
            } else if (Math.abs(velocity) <= 200) {
                moveNum = (int) Math.abs(velocity / 40 * 8);
                realVelocity = velocity < 0 ? -5 : 5;
            }
            this.isUser = isUser;
        }

        public void run() {
            if (allowRotating && (rotateToCenter)) {
                if (Math.abs(moveNum) != 0) {
                    rotateButtons(realVelocity, isUser);
                    moveNum--;
                    post(this);
                } else if (allowRotating) {
                    // With four children the slots are 260, 170, 80 and -10. A stored angle of 275
                    // matches 260 and turns -15; if no slot is within half a step, nothing turns.
                    float degrees = 0;
                    for (int i = 1; i <= getChildCount(); i++) {
                        float position = 350 - (i) * angleDelay;
                        if (Math.abs(position - angle) <= angleDelay / 2) {
                            degrees = position - angle;
                        }
                    }
                    if (degrees != 0) {
                        rotateButtons(degrees, isUser);
                    }
                }
            } else if (allowRotating) {
                float degrees = 0;
                for (int i = 1; i <= getChildCount(); i++) {
                    float position = 350 - i * angleDelay;
                    if (Math.abs(position - angle) <= angleDelay / 2) {
                        degrees = position - angle;
                    }
                }
                if (degrees != 0) {
                    rotateButtons(degrees, isUser);
                }
            }
        }
    }

    /**
     * 已知坐标点返回位置
     */
    private int pointToPosition(float x, float y) {
        // Returns the first child whose bounds strictly contain the point, so a tap exactly on an
        // edge misses, or -1 if none does.
        int i;
        for (i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLeft() < x && child.getRight() > x
                    && child.getTop() < y && child.getBottom() > y) {
                return i;
            }
        }
        return -1;
    }

    public interface OnCenterClickListener {
        void onCenterClick();
    }

    /**
     * 设置点击回调
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    public void setOnCenterClickListener(OnCenterClickListener listener) {
        mOnCenterClickListener = listener;
    }

    /**
     * Folds a signed turn into the shorter direction. E.g. 300 becomes -60, 100 stays 100, and
     * -300 becomes 60.
     */
    private float getVelocity(float velocity) {
        if (velocity > 0) {
            if (Math.abs(velocity - 360) > velocity) {
                return velocity;
            }
            return velocity - 360f;
        } else {
            if (Math.abs(velocity) > velocity + 360) {
                return velocity + 360f;
            }
            return velocity;
        }
    }

    public boolean isCounting() {
        return isCounting;
    }

    public void setCounting(boolean counting) {
        this.isCounting = counting;
    }

    public void setDownCount(int totalCountSeconds) {
        // Starts a countdown of totalCountSeconds only while the ring is not being dragged and
        // centring is on. The first tick comes after REFRESH_TIME, and an earlier pending tick is
        // dropped.
        if (allowRotating && rotateToCenter) {
            mStartStamp = System.currentTimeMillis();
            mEndStamp = mStartStamp + totalCountSeconds * 1000L;
            removeCallbacks(mCountDownRunnable);
            postDelayed(mCountDownRunnable, REFRESH_TIME);
        }
    }

    public void setCountDownMode(boolean isCountDownMode) {
        this.isCountDownMode = isCountDownMode;
    }

    public boolean isCountDownMode() {
        return isCountDownMode;
    }

    public void pauseCountDown() {
        // Remembers the mode so resumeCountDown can restore it, then stops ticking.
        this.isCountDownModeWhenPause = this.isCountDownMode;
        cancelDownCount();
    }

    public void cancelDownCount() {
        removeCallbacks(mCountDownRunnable);
    }

    public void resumeCountDown() {
        // Restores the saved mode and ticks at once; that tick covers the time since the last
        // tick, pause included, capped at the remaining total.
        this.isCountDownMode = this.isCountDownModeWhenPause;
        refreshDownCountUI();
    }

    public void refreshDownCountUI() {
        // Removing the pending tick first keeps a single tick chain running.
        removeCallbacks(mCountDownRunnable);
        post(mCountDownRunnable);
    }

    /**
     * Resets the ring to 270 and turns it back by the angle for the given remaining time, capped
     * at two hours. E.g. 600000 ms gives 60, so angle ends at 210, and two hours gives 240.
     */
    public void setCurrentRotateAngle(long currentTimeInMillis) {
        angle = 270f;
        rotateButtons(
                -getCurrentRotateAngle(currentTimeInMillis > 7200000L ? 7200000L : currentTimeInMillis),
                false);
    }

    /**
     * @param totalCountMillsSeconds     总时长,毫秒
     * @param currentCountMillsSeconds 略过时长,毫秒
     */
    private float getRotateAngle(long totalCountMillsSeconds, long currentCountMillsSeconds) {
        // Sums the angle covered while remaining time falls from total to total-current, using 40
        // degrees per band: the last 5 minutes, 5-15, 15-30, then 40 per 30 minutes above that.
        float angle = 0;
        // 前 5 分钟 旋转 40°
        angle += get5Angle(totalCountMillsSeconds, currentCountMillsSeconds);
        // 5 - 15分钟 再转 40°
        angle += get5_15Angle(totalCountMillsSeconds, currentCountMillsSeconds);
        // 15 - 30 分钟 再转 40°
        angle += get15_30Angle(totalCountMillsSeconds, currentCountMillsSeconds);
        // 30 分钟之后 每 30 分钟再转 40°
        angle += get30_120Angle(totalCountMillsSeconds, currentCountMillsSeconds);
        return angle;
    }

    /**
     * Counts only time spent above 30 minutes remaining, at 40 degrees per 1800000 ms (unit). E.g.
     * total 3600000 and 10000 elapsed give about 0.22.
     */
    private float get30_120Angle(long totalCountMillsSeconds, long currentCountMillsSeconds) {
        float degree = 0;
        if (totalCountMillsSeconds > 1800000L) {
            float unit = 2.2222222e-05F;// 时间单位,转速
            degree = (totalCountMillsSeconds - currentCountMillsSeconds >= 1800000L
                    ? (float) currentCountMillsSeconds
                    : totalCountMillsSeconds - 1800000L) * unit;
        }
        Log.v("TAG", "get30_120Angle: " + degree);
        return degree;
    }

    private float get15_30Angle(long totalCountMillsSeconds, long currentCountMillsSeconds) {
        float degree = 0;
        // Nothing falls in this band if remaining time is still at least 30 minutes afterwards.
        if (totalCountMillsSeconds - currentCountMillsSeconds >= 1800000L) {
            return 0;
        }
        if (totalCountMillsSeconds > 1800000L) {
            if (totalCountMillsSeconds - currentCountMillsSeconds < 900000L) {
                degree = 40;
            } else {
                // The part of the 15-30 minute band crossed, e.g. total 2000000 and current 300000
                // leave 1700000, so 100000*40/900000 is about 4.4.
                degree = (1800000L - totalCountMillsSeconds + currentCountMillsSeconds) * 40F / 900000F;
            }
        } else if (totalCountMillsSeconds > 900000L) {
            if (totalCountMillsSeconds - currentCountMillsSeconds < 900000L) {
                // Clips the elapsed time at the 15 minute mark so only the band's share counts.
                currentCountMillsSeconds = totalCountMillsSeconds - 900000L;
            }
            degree = currentCountMillsSeconds * 40F / 900000F;
        }
        Log.v("TAG", "get15_30Angle: " + degree);
        return degree;
    }

    private float get5_15Angle(long totalCountMillsSeconds, long currentCountMillsSeconds) {
        float degree = 0;
        if (totalCountMillsSeconds - currentCountMillsSeconds >= 900000L) {
            return 0;
        }
        if (totalCountMillsSeconds > 900000L) {
            if (totalCountMillsSeconds - currentCountMillsSeconds < 300000L) {
                degree = 40;
            } else {
                // Same pattern for the 5-15 band at 40 per 600000 ms; dropping below 5 minutes
                // counts the whole 40.
                degree = (900000L - totalCountMillsSeconds + currentCountMillsSeconds) * 40F / 600000F;
            }
        } else if (totalCountMillsSeconds > 300000L) {
            if (totalCountMillsSeconds - currentCountMillsSeconds < 300000L) {
                currentCountMillsSeconds = totalCountMillsSeconds - 300000L;
            }
            degree = currentCountMillsSeconds * 40F / 600000F;
        }
        Log.v("TAG", "get5_15Angle: " + degree);
        return degree;
    }

    private float get5Angle(long totalCountMillsSeconds, long currentCountMillsSeconds) {
        float degree = 0;
        // Nothing is counted until remaining time drops under 5 minutes; e.g. total 200000 with
        // 10000 elapsed gives 10000*40/300000, about 1.33.
        if (totalCountMillsSeconds - currentCountMillsSeconds >= 300000L) {
            return 0;
        }
        if (totalCountMillsSeconds > 300000L) {
            degree = (300000L - totalCountMillsSeconds + currentCountMillsSeconds) * 40F / 300000F;
        } else {
            degree = currentCountMillsSeconds * 40F / 300000F;
        }
        Log.v("TAG", "get5Angle: " + degree);
        return degree;
    }

    /**
     * Maps a remaining time to its total angle from zero with the same bands: 40 at 5 minutes, 80
     * at 15, 120 at 30, then 40 more per 30 minutes. E.g. 600000 gives 40 + 300000/600000*40 = 60.
     */
    private float getCurrentRotateAngle(long currentTime) {
        float angle = 0;
        if (currentTime < 300000L) {
            angle = currentTime * 1F / 300000F * 40;
        } else if (currentTime < 900000L) {
            angle = ((currentTime - 300000L) * 1F / 600000F * 40) + 40;
        } else if (currentTime < 1800000L) {
            angle = ((currentTime - 900000L) * 1F / 900000F * 40) + 80;
        } else {
            angle = ((currentTime - 1800000L) * 1F / 1.8E06F * 40) + 120;
        }
        Log.v("TAG", "getCurrentRotateAngle: " + angle);
        return angle;
    }

    /**
     * Told when a finger goes down on the ring and when it lifts or the gesture is cancelled,
     * while rotation is enabled.
     */
    public interface OnDragStateChangeListener {
        void onStartDrag();

        void onStopDrag();
    }

    private OnDragStateChangeListener mOnDragStateChangeListener;

    public void setOnDragStateChangeListener(OnDragStateChangeListener listener) {
        this.mOnDragStateChangeListener = listener;
    }
}
