/*
 * A RelativeLayout that fills a rounded-rectangle path behind its children, with its own radius
 * for each corner. The fill comes from one Paint and is either a solid color or a linear gradient.
 * XML attributes or setters set the radii, the fill and an optional aspect ratio. onSizeChanged
 * rebuilds the path and the gradient bounds that the gradient and radius setters rely on.
 * startColorAnimation moves three gradient stops at once and rebuilds the shader on each update,
 * and rotate runs a view animation guarded by isRunning.
 */
package com.priteza.fenroren.library.view;

import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.priteza.fenroren.library.R;

/**
 * 圆角 layout。支持四个角可自由设定数值。
 */

/**
 * TYPE_DIAGONAL 斜角渐变
 * TYPE_VERTICAL 垂直渐变
 * TYPE_HORIZONTAL 水平
 */

public class RoundCornerRelativeLayout extends RelativeLayout {

	/**
	 * Bounds of the view, null until the first size change. setBgGradientColor does nothing while
	 * it is null.
	 */
	private RectF rectF;
	private AnimatorSet animatorSet;
	private ValueAnimator valueAnimatorStart;
	private ValueAnimator valueAnimatorCenter;
	private ValueAnimator valueAnimatorEnd;

	private int gradientType;
	/**
	 * Gradient stops, where null means not set. startColorAnimation seeds unset stops from the
	 * current paint color, and the solid-color setters clear them.
	 */
	private Integer startColor;
	private Integer centerColor;
	private Integer endColor;

	private boolean isClip = false;
	/**
	 * Aspect ratios for onMeasure, each turned off by -1. layoutRatio derives height from width,
	 * and layoutRatio2 derives width from height.
	 */
	private float layoutRatio = -1;
	private float layoutRatio2 = -1;
	private Paint paint = new Paint();
	private Path pathTop = new Path();
	/**
	 * Corner radii as x/y pairs in Path order: top-left, top-right, bottom-right, bottom-left.
	 */
	private float[] topRadiusArray = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };
	private float[] bottomRadiusArray = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * True while rotate's animation runs. clearAnimation and rotate(-1) clear it.
	 */
	private boolean isRunning = false;

	public static final int TYPE_DIAGONAL = 0;
	public static final int TYPE_VERTICAL = 1;
	public static final int TYPE_HORIZONTAL = 2;

	public RoundCornerRelativeLayout(Context context) {
		super(context);
		init();
	}

	public RoundCornerRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		inflateHierarchy(context, attrs);
	}

	public RoundCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
		inflateHierarchy(context, attrs);
	}

	public RoundCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
		inflateHierarchy(context, attrs);
	}

	private void init() {
		// Setting a background, even a transparent one, lets the framework call onDraw on this
		// ViewGroup. The fill itself starts transparent.
		setBackgroundColor(Color.TRANSPARENT);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.TRANSPARENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// layoutRatio wins when both ratios are set. For example, width 300 with layoutRatio 0.5
		// gives an exact 300x150, and height 200 with layoutRatio2 1.5 gives 300x200. The size is
		// read from the spec whatever its mode.
		if (layoutRatio != -1) {
			int w = MeasureSpec.getSize(widthMeasureSpec);
			super.onMeasure(
					MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec((int) (w * layoutRatio), MeasureSpec.EXACTLY)
			);
		} else if (layoutRatio2 != -1) {
			int h = MeasureSpec.getSize(heightMeasureSpec);
			super.onMeasure(
					MeasureSpec.makeMeasureSpec((int) (h * layoutRatio2), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
			);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Takes effect on the next measure pass, because no relayout is requested here.
	 */
	public void setLayoutRatio(float layoutRatio) {
		this.layoutRatio = layoutRatio;
	}

	/**
	 * Runs only when attributes are present. corner_radius is the default for every corner, and
	 * the per-corner attributes override it. Without layout_bg_color the fill becomes white, while
	 * instances built in code keep a transparent fill.
	 */
	private void inflateHierarchy(Context context, AttributeSet attrs) {
		if (null != attrs) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.stress);
			try {
				layoutRatio = ta.getFloat(R.styleable.stress_layout_ratio, -1f);
				layoutRatio2 = ta.getFloat(R.styleable.stress_layout_ratio2, -1f);
				float radius = ta.getDimension(R.styleable.stress_corner_radius, 0);
				float left_top_radius = ta.getDimension(R.styleable.stress_layout_left_top_radius, radius);
				float left_bottom_radius = ta.getDimension(R.styleable.stress_layout_left_bottom_radius, radius);
				float right_top_radius = ta.getDimension(R.styleable.stress_layout_right_top_radius, radius);
				float right_bottom_radius = ta.getDimension(R.styleable.stress_layout_right_bottom_radius, radius);
				topRadiusArray[0] = left_top_radius;
				topRadiusArray[1] = left_top_radius;
				topRadiusArray[2] = right_top_radius;
				topRadiusArray[3] = right_top_radius;
				topRadiusArray[4] = right_bottom_radius;
				topRadiusArray[5] = right_bottom_radius;
				topRadiusArray[6] = left_bottom_radius;
				topRadiusArray[7] = left_bottom_radius;

				// If reading the color throws, the fill keeps its earlier color.
				try {
					int bg_color = ta.getColor(R.styleable.stress_layout_bg_color, Color.WHITE);
					paint.setColor(bg_color);
				} catch (Exception ignore) {
				}
			} finally {
				ta.recycle();
			}
		}
	}

	/**
	 * Switches to a solid fill. Dropping the shader lets the color show. Clearing the stops makes
	 * the next color animation start from this color and keeps onSizeChanged from restoring a
	 * gradient.
	 */
	@SuppressLint("WrongConstant")
	public void setBgColor(@ColorInt int color) {
		paint.setColor(color);
		paint.setShader(null);
		startColor = null;
		centerColor = null;
		endColor = null;
		postInvalidate();
	}
	/**
	 * Same as setBgColor, but the color is resolved from a resource.
	 */
	@SuppressLint("WrongConstant")
	public void setBgColorRes(@ColorRes int resId) {
		paint.setColor(ContextCompat.getColor(getContext(), resId));
		paint.setShader(null);
		startColor = null;
		centerColor = null;
		endColor = null;
		postInvalidate();
	}
	/**
	 * Read by setBgGradientColor. startColorAnimation forces TYPE_VERTICAL.
	 */
	public void setGradientType(int type) {
		gradientType = type;
	}

	/**
	 * Only stored, with no redraw. Once start and end are both set, each size change applies a
	 * two-stop gradient built from them.
	 */
	public void setStartColor(Integer startColor) {
		this.startColor = startColor;
	}

	public void setEndColor(Integer endColor) {
		this.endColor = endColor;
	}

	/**
	 * Positions are null, so the stops are evenly spaced, and LinearGradient needs at least two
	 * colors. Horizontal and any unknown type run from (0,0) to (right, 0), vertical runs from top
	 * to bottom, and diagonal runs from the top-left to the bottom-right corner.
	 */
	public void setBgGradientColor(int[] color) {
		if (rectF != null) {
			LinearGradient linearGradient = null;
			switch (gradientType) {
				case TYPE_DIAGONAL:
					linearGradient = new LinearGradient(0, 0, rectF.right, rectF.bottom, color, null, Shader.TileMode.CLAMP);
					break;
				case TYPE_VERTICAL:
					linearGradient = new LinearGradient(0, 0, 0, getHeight(), color, null, Shader.TileMode.CLAMP);
					break;
				case TYPE_HORIZONTAL:
					linearGradient = new LinearGradient(0, 0, rectF.right, rectF.top, color, null, Shader.TileMode.CLAMP);
					break;
				default:
					linearGradient = new LinearGradient(0, 0, rectF.right, rectF.top, color, null, Shader.TileMode.CLAMP);
					break;
			}
			paint.setShader(linearGradient);
			postInvalidate();
		}
	}

	/**
	 * Cancelling leaves each stop at the value it reached, so the next startColorAnimation
	 * continues from there.
	 */
	public void pauseColorAnimation(){
		if (null != animatorSet) {
			animatorSet.cancel();
		}
	}
	/**
	 * Cancels any running set so that only one set writes the stops.
	 */
	public void startColorAnimation(int start, int center, int end, long duration) {
		if (null != animatorSet) {
			animatorSet.cancel();
		}

		// Stops that were never set start from the current solid color.
		if (null == startColor) {
			startColor = paint.getColor();
		}
		if (null == centerColor) {
			centerColor = paint.getColor();
		}
		if (null == endColor) {
			endColor = paint.getColor();
		}
		setGradientType(TYPE_VERTICAL);
		// Three animators with the same ARGB evaluator move the start, center and end stops. Each
		// update rebuilds the whole three-stop gradient from the latest values.
		valueAnimatorStart = ValueAnimator.ofObject(new TypeEvaluator() {
			@Override
			public Object evaluate(float fraction, Object startValue, Object endValue) {
				// Interpolates each 8-bit channel linearly and truncates the result. For example,
				// alpha 0xFF to 0x00 at fraction 0.5 gives 255 + (int)(-127.5) = 128.
				int startInt = (Integer) startValue;
				int startA = (startInt >> 24) & 0xff;
				int startR = (startInt >> 16) & 0xff;
				int startG = (startInt >> 8) & 0xff;
				int startB = startInt & 0xff;

				int endInt = (Integer) endValue;
				int endA = (endInt >> 24) & 0xff;
				int endR = (endInt >> 16) & 0xff;
				int endG = (endInt >> 8) & 0xff;
				int endB = endInt & 0xff;

				return ((startA + (int) (fraction * (endA - startA))) << 24) |
						((startR + (int) (fraction * (endR - startR))) << 16) |
						((startG + (int) (fraction * (endG - startG))) << 8) |
						(startB + (int) (fraction * (endB - startB)));
			}
		}, startColor, start).setDuration(duration);
		valueAnimatorStart.setInterpolator(new LinearInterpolator());
		valueAnimatorStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Exceptions from building the gradient are swallowed, so that frame leaves the
				// shader unchanged.
				try {
					startColor = (int)animation.getAnimatedValue();
					setBgGradientColor(new int[] {
							startColor, centerColor, endColor
					});
				} catch (Exception ignore) {}
			}
		});
		valueAnimatorCenter = ValueAnimator.ofObject(new TypeEvaluator() {
			@Override
			public Object evaluate(float fraction, Object startValue, Object endValue) {
				int startInt = (Integer) startValue;
				int startA = (startInt >> 24) & 0xff;
				int startR = (startInt >> 16) & 0xff;
				int startG = (startInt >> 8) & 0xff;
				int startB = startInt & 0xff;

				int endInt = (Integer) endValue;
				int endA = (endInt >> 24) & 0xff;
				int endR = (endInt >> 16) & 0xff;
				int endG = (endInt >> 8) & 0xff;
				int endB = endInt & 0xff;

				return ((startA + (int) (fraction * (endA - startA))) << 24) |
						((startR + (int) (fraction * (endR - startR))) << 16) |
						((startG + (int) (fraction * (endG - startG))) << 8) |
						(startB + (int) (fraction * (endB - startB)));
			}
		}, centerColor, center).setDuration(duration);
		valueAnimatorCenter.setInterpolator(new LinearInterpolator());
		valueAnimatorCenter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				try {
					centerColor = (int)animation.getAnimatedValue();
					setBgGradientColor(new int[] {
							startColor, centerColor, endColor
					});
				} catch (Exception ignore) {}
			}
		});
		valueAnimatorEnd = ValueAnimator.ofObject(new TypeEvaluator() {
			@Override
			public Object evaluate(float fraction, Object startValue, Object endValue) {
				int startInt = (Integer) startValue;
				int startA = (startInt >> 24) & 0xff;
				int startR = (startInt >> 16) & 0xff;
				int startG = (startInt >> 8) & 0xff;
				int startB = startInt & 0xff;

				int endInt = (Integer) endValue;
				int endA = (endInt >> 24) & 0xff;
				int endR = (endInt >> 16) & 0xff;
				int endG = (endInt >> 8) & 0xff;
				int endB = endInt & 0xff;

				return ((startA + (int) (fraction * (endA - startA))) << 24) |
						((startR + (int) (fraction * (endR - startR))) << 16) |
						((startG + (int) (fraction * (endG - startG))) << 8) |
						(startB + (int) (fraction * (endB - startB)));
			}
		}, endColor, end).setDuration(duration);
		valueAnimatorEnd.setInterpolator(new LinearInterpolator());
		valueAnimatorEnd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				try {
					endColor = (int)animation.getAnimatedValue();
					setBgGradientColor(new int[] {
							startColor, centerColor, endColor
					});
				} catch (Exception ignore) {}
			}
		});
		// The set's duration is applied to all three animators, which play together.
		animatorSet = new AnimatorSet();
		animatorSet.setDuration(duration);
		animatorSet.playTogether(valueAnimatorStart, valueAnimatorCenter, valueAnimatorEnd);
		animatorSet.start();
	}

	public void setRadius(float radius) {
		setRadius(radius, radius, radius, radius);
	}

	/**
	 * Arguments run clockwise from the top-left corner. Before the first layout the size is 0, so
	 * the path stays empty until onSizeChanged rebuilds it with these radii.
	 */
	public void setRadius(float lefttop, float righttop, float rightbottom, float leftbottom) {
		topRadiusArray[0] = lefttop;
		topRadiusArray[1] = lefttop;
		topRadiusArray[2] = righttop;
		topRadiusArray[3] = righttop;
		topRadiusArray[4] = rightbottom;
		topRadiusArray[5] = rightbottom;
		topRadiusArray[6] = leftbottom;
		topRadiusArray[7] = leftbottom;
		pathTop.reset();
		pathTop.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), topRadiusArray, Path.Direction.CW);
		invalidate();
	}

	@SuppressLint("WrongConstant")
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		pathTop.reset();
		// Rebuilds the bounds and path for the new size. Whenever start and end are both set, a
		// two-stop gradient of the current type replaces the shader, which drops any center stop.
		rectF = new RectF(0, 0, getWidth(), getHeight());
		pathTop.addRoundRect(rectF, topRadiusArray, Path.Direction.CW);
		if (null != startColor && endColor != null) {
			setBgGradientColor(new int [] {
					startColor, endColor
			});
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isClip) {
			canvas.clipPath(pathTop);
		}
		// Paints the rounded path with the shader if one is set, otherwise with the solid color.
		canvas.drawPath(pathTop, paint);
	}

	public boolean isClip() {
		return isClip;
	}

	public void setClip(boolean clip) {
		isClip = clip;
		invalidate();
	}

	Animation animation;
	/**
	 * Duration -1 stops the rotation. Any other call while a rotation runs is ignored, so a new
	 * duration needs a stop first.
	 */
	public void rotate(int duration) {
		if (duration == -1) {
			isRunning = false;
			clearAnimation();
			return;
		}
		if (isRunning) return;
		clearAnimation();
		isRunning = true;
		animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(duration);
		startAnimation(animation);
	}

	@Override
	public void clearAnimation() {
		super.clearAnimation();
		isRunning = false;
	}
}
