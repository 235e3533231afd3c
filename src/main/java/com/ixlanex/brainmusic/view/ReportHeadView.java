/*
 * Draws a half-circle progress arc from a moon icon on the left to a sun icon on the right, sized
 * from the view's width. The constructor chain ends in init, which builds the paints and the
 * animator and loads the bitmaps. onMeasure then derives the arc rectangle and icon positions from
 * one sixth of the width and fixes the height, and onDraw reads that state. startAnim drives
 * progress from 0 to 1, redrawing a longer arc at each step. Bitmaps are recycled on detach and
 * reloaded on the next attach.
 */
package com.ixlanex.brainmusic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.priteza.fenroren.library.utils.DensityUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.utils.camera.BitmapUtil;

public class ReportHeadView extends View {
    private Paint mPaint;
    private RectF mRect;
    private ValueAnimator mValueAnimator;
    /**
     * Share of the half circle that is drawn; only the animator's update listener writes it, and
     * onDraw reads it.
     */
    private float progress;//0-1

    private final int ICON_LEFT = R.mipmap.fenroren_moon;
    private final int ICON_RIGHT = R.mipmap.fenroren_sun;
    private final float ICON_SIZE_DP = 20f;
    private final float LINE_WD_DP = 1.5f;


    /**
     * One sixth of the measured width; every arc and icon position is built from this unit.
     */
    private float pwidth;
    private Context mCtx;
    private final int LINE_COLOR = Color.parseColor("#19FFFFFF");

    private final int TEXT_COLOR = Color.parseColor("#FFFFCA72");
    private final float SCORE_TEXT_SIZE_SP = 36;
    private final float TITLE_TEXT_SIZE_SP = 12;
    private String mText1;

    private Paint mTextPaint;
    private Rect mRectText1;

    private Paint mTextScore;

    private Bitmap night_icon;
    private Bitmap sun_icon;
    private float iconHeight;
    private float iconWidth;
    private float iconLLeft;
    private float iconTop;
    private float iconRLeft;
    private final int START_DEFAULT = R.mipmap.icon_star_default;
    private final int START_FULL = R.mipmap.icon_star_active;
    private final int START_HALF = R.mipmap.icon_star_half;

    private final float START_IMG_SIZE = 10;

    private Bitmap start_icon;
    private Bitmap start_half_icon;
    private Bitmap start_active_icon;


    public ReportHeadView(Context context) {
        this(context, null);
    }

    public ReportHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.mCtx = context;
        this.mText1 = "睡眠质量";

        mTextPaint = new Paint();
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DensityUtils.sp2px(mCtx, TITLE_TEXT_SIZE_SP));
        this.mRectText1 = new Rect();


        mTextScore = new Paint();
        mTextScore.setColor(TEXT_COLOR);
        mTextScore.setAntiAlias(true);
        mTextScore.setTextSize(DensityUtils.sp2px(mCtx, SCORE_TEXT_SIZE_SP));

        // 笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(LINE_COLOR);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DensityUtils.dp2px(mCtx, LINE_WD_DP));
        // 矩形
        mRect = new RectF();

        //进度动画
        mValueAnimator = ValueAnimator.ofFloat(0, 1);
        // Each animation frame stores the new value and calls invalidate, so onDraw repaints the
        // arc at the new length.
        mValueAnimator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mValueAnimator.setDuration(1500);

        // The icons must be loaded before the next lines read the moon bitmap's size, which
        // onMeasure needs for icon offsets and the view height.
        loadIcons();

        this.iconHeight = night_icon.getHeight();
        this.iconWidth = night_icon.getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For a 600 px width this is 100, so the arc's bounding square runs from x 100 to 500 and
        // the icons sit centred on those two ends.
        pwidth = width * 1.0f / 6f;
        float stroke = DensityUtils.dp2px(mCtx, LINE_WD_DP);
        mRect.left = pwidth;//左
        // Insets by half the stroke so the outer edge of the stroke at the top of the arc is not
        // clipped at y 0.
        mRect.top = 0f + stroke * 1f / 2f;//上
        mRect.right = pwidth * 5;//右
        mRect.bottom = pwidth * 4 + stroke * 1f / 2f;//下
        // The arc's ends lie at y = 2 × pwidth plus half the stroke, so the icons start 10 px
        // below that level.
        iconTop = pwidth * 2F + 10;
        iconLLeft = pwidth - iconWidth / 2;
        iconRLeft = pwidth * 5 - iconWidth / 2;

        mTextPaint.getTextBounds(mText1, 0, mText1.length() - 1, mRectText1);
        // The height is forced to an exact value. With pwidth 100, a 3 px stroke and a 40 px icon
        // it is 200 + 3 + 40 + 10 = 253, which fits the upper half of the arc and the icon row
        // below it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                MeasureSpec.makeMeasureSpec((int) (pwidth * 2 + stroke + iconHeight + 10), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starts at -180°, the left end, and sweeps clockwise over the top. Progress 0.5 gives a
        // 90° sweep that ends at the top point, and 1 reaches the right end.
        canvas.drawArc(mRect, -180F, progress * 180f, false, mPaint);
        canvas.drawBitmap(night_icon, iconLLeft, iconTop, null);
        canvas.drawBitmap(sun_icon, iconRLeft, iconTop, null);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A recycled bitmap cannot be drawn, so after a detach the icons are reloaded before the
        // next onDraw. On the first attach the icons are still fresh from init, so this is
        // skipped.
        if (night_icon != null && night_icon.isRecycled()) {
            loadIcons();
        }
    }

    private void loadIcons() {
        night_icon = BitmapUtil.getBitmap(mCtx, ICON_LEFT, 40, 40);
        sun_icon = BitmapUtil.getBitmap(mCtx, ICON_RIGHT, 40, 40);
        int starSizePx = DensityUtils.dp2px(mCtx, START_IMG_SIZE);
        start_icon = BitmapUtil.getBitmap(mCtx, START_DEFAULT, starSizePx, starSizePx);
        start_half_icon = BitmapUtil.getBitmap(mCtx, START_HALF, starSizePx, starSizePx);
        start_active_icon = BitmapUtil.getBitmap(mCtx, START_FULL, starSizePx, starSizePx);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The bitmaps are recreated in onAttachedToWindow, so recycling them here frees their
        // memory once the view leaves the window.
        if (night_icon != null) {
            night_icon.recycle();
        }
        if (sun_icon != null) {
            sun_icon.recycle();
        }
        if (start_icon != null) {
            start_icon.recycle();
        }

        if (start_active_icon != null) {
            start_active_icon.recycle();
        }
        if (start_half_icon != null) {
            start_half_icon.recycle();
        }

        super.onDetachedFromWindow();
    }

    public void score(int score) {
    }

    public void start(int start) {

    }


    /**
     * Each call restarts the animation from 0, and it runs for 1500 ms.
     */
    public void startAnim() {
        mValueAnimator.start();
    }
}
