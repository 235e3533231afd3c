/*
 * Draws a mipmap image revealed through a pie wedge that sweeps clockwise from the top, in
 * proportion to progress over max. On each size change the drawable is rasterized to a view-sized
 * bitmap, and an offscreen bitmap and canvas are made. onDraw clears that canvas, paints the
 * wedge, then draws the image with SRC_IN so only pixels inside the wedge remain, and copies the
 * result to the screen. setProgress recomputes the sweep angle and redraws; setProgressAnim eases
 * progress toward a new value over 300 ms. Nothing is drawn before the first non-zero size.
 */
package com.priteza.fenroren.library.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.priteza.fenroren.library.R;

/***
 * 关键之处：为了实现分步骤绘图，必须重建一个当前View尺寸的Bitmap，并在这个Bitmap上用Canvas绘图。
 */
public class ArcImageView extends View {
	// 原图
	private Bitmap mSourceBitmap;
	// 目标绘图区域图
	private Bitmap mTargetBitmap;
	// 目标绘图区域画布
	private Canvas mTargetCanvas;
	// 绘制源图形画笔
	private Paint mPaint;
	// 使用源图模式裁剪区域画笔
	private Paint mTargetPaint;
	/**
	 * Its bounds are reset to the full view size on every size change.
	 */
	private Drawable mScaleDrawable = null;
	//圆弧总角度
	private float mTotalCircleDegrees;
	//当前进度
	private float progress = 40;
//	当前展示的角度
	private float mProgressDegrees;
	//最大容量
	private float max = 100;
	//起始角度
	private float mStartAngle;
	/**
	 * Together with the start angle of 270, this end angle leaves a 0.1 degree gap.
	 */
	private float mEndAngle;
	//控件的宽高
	private int mWidth;
	private int mHeight;

	/**
	 * The oval matches the view bounds, so a non-square view gives an elliptical wedge.
	 */
	private RectF rectF;

	public ArcImageView(Context context) {
		this(context, null);
	}

	public ArcImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mScaleDrawable = ContextCompat.getDrawable(context, R.mipmap.fenroren_lab_image_graduation2);
		init();
		initAngle();
	}

	private void initAngle() {
		//起始角度
		mStartAngle=270;
		//豁口角度
		mEndAngle=269.9f;
		//画总圆需要用的圆弧角度
		mTotalCircleDegrees=(360- (mStartAngle-mEndAngle))%360;
	}

	private void init() {
		// 源图片属性
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Only the alpha of this colour matters, because SRC_IN keeps the image wherever the wedge
		// is opaque.
		mPaint.setColor(0xFF000000);
		// 模板画笔
		mTargetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTargetPaint.setColor(0xFF000000);
		// SRC_IN draws the source only where the destination already has alpha, which is the wedge
		// painted just before.
		mTargetPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	}

	/**
	 * Uses ARGB_8888 for any non-opaque drawable so transparency is kept, and RGB_565 otherwise.
	 * As a side effect, the drawable's bounds are changed to the given size.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable, int width,
										  int height) {
		Bitmap bitmap = Bitmap
				.createBitmap(
						width,
						height,
						drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
								: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Bitmap.createBitmap throws for a width or height of 0 or less, so zero sizes are
		// skipped.
		if (w <= 0 || h <= 0)
			return;
		mWidth = w;
		mHeight = h;
		//绘制边界
		rectF = new RectF(0, 0, mWidth, mHeight);
		mScaleDrawable.setBounds(0, 0, getWidth(), getHeight());
		mSourceBitmap = drawableToBitmap(mScaleDrawable, getWidth(),
				getHeight());
		// 创建和原图同样大小的位图，以便用Canvas在它身上作画
		mTargetBitmap = Bitmap.createBitmap(mSourceBitmap.getWidth(),
				mSourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// 创建画布
		mTargetCanvas = new Canvas(mTargetBitmap);
		//计算绘制路径
		calcProgressPath();
		// Redraws at the new size with the recomputed sweep.
		postInvalidate();
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The canvas is null until the first non-zero onSizeChanged.
		if (mTargetCanvas != null) {
			// The offscreen bitmap is reused, so it must be cleared. Without this, the wider wedge
			// of an earlier frame would stay visible after progress shrinks.
			mTargetCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
			// 绘制进度扇形区域
			mTargetCanvas.drawArc(rectF, mStartAngle,
					mProgressDegrees, true, mPaint);
			// 使用SRC_IN模式绘制原图
			mTargetCanvas
					.drawBitmap(mSourceBitmap, 0, 0, mTargetPaint);
			// 将形成镂空效果的图绘制到指定位置
			canvas.drawBitmap(mTargetBitmap, 0, 0, null);
		}
	}

	/**
	 * Does not recompute the sweep or redraw; the new max takes effect at the next setProgress or
	 * size change.
	 */
	public void setMax(float max) {
		this.max = max;
	}

	public void setProgress(float progress) {
		this.progress = progress;

		calcProgressPath();
		postInvalidate();
	}

	public float getMax() {
		return max;
	}

	public float getProgress() {
		return progress;
	}


	public void setProgressAnim(float progress){
		// "setProgress1" is only a lookup key. The animation starts from the stored progress,
		// which is kept unclamped and may lie outside 0..max.
		ValueAnimator mAnimator=ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("setProgress1",getProgress(),progress));
		mAnimator.addUpdateListener(animation -> {
			float v=(Float)animation.getAnimatedValue("setProgress1");
			setProgress(v);
		});
		//-----------动画效果--------
		mAnimator.setInterpolator(new DecelerateInterpolator());
		mAnimator.setDuration(300);
		mAnimator.setTarget(ArcImageView.this);
		mAnimator.start();
	}

	/**
	 * Clamps progress to 0..max and scales the total arc: progress 25 with max 100 gives 359.9 ×
	 * 0.25 ≈ 89.98 degrees.
	 */
	private void calcProgressPath(){
		float mProgress=progress;
		if (mProgress < 0) {
			mProgress = 0;
		} else if (mProgress > max) {
			mProgress = max;
		}
		mProgressDegrees = mTotalCircleDegrees * (mProgress / max);
	}

}
