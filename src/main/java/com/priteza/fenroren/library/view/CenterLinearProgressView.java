/*
 * Draws a horizontal progress bar that fills outward from its centre. A background line spans the
 * middle 90% of the width, and a foreground line of length progress/max of that span is centred on
 * it; both lie at half the view height. Colours, thickness, max and progress come from the stress
 * styleable in XML and can be changed later through setters, each of which redraws. initPaint must
 * run after the XML values are read so the paints pick them up.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.priteza.fenroren.library.R;

/**
 * 线性进度条（可设置进度）
 */
public class CenterLinearProgressView extends View {

	private Paint paint=new Paint();

	private Paint paintBg=new Paint();

	private int lineHeight;

	/**
	 * Defaults used when XML omits xcmax or xcprogress. They apply only in the attribute
	 * constructor; the single-argument constructor leaves max, progress, colours and line height
	 * at zero until setters run.
	 */
	private static final int DEFAULT_MAX = 100;
	private static final int DEFAULT_PROGRESS = 20;

	private float max;
	private float progress;
	private int progressBgColor;
	private int progressColor;

	public CenterLinearProgressView(Context context) {
		super(context);
		initPaint();
	}

	public CenterLinearProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateHierarchy(context, attrs);
		// Attributes are read first so initPaint sees the XML colours and stroke width.
		initPaint();
	}

	private void initPaint(){
		//关闭硬件加速，保证绘制效果
		this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		paint.setAntiAlias(true);
		paint.setAntiAlias(true);
		paint.setColor(progressColor);
		// A round cap extends each line by half its stroke width past both endpoints.
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(lineHeight);
		paint.setStyle(Paint.Style.FILL);

		paintBg.setAntiAlias(true);
		paintBg.setAntiAlias(true);
		paintBg.setColor(progressBgColor);
		paintBg.setStrokeCap(Paint.Cap.ROUND);
		paintBg.setStrokeWidth(lineHeight);
		paintBg.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float fullLineStartX=getWidth()*0.05f;
		float fullLineWidth=getWidth()*0.9f;

		float fullLineEndX=fullLineWidth+fullLineStartX;

		// getHeight()/2 is integer division, so for odd heights the centre rounds down.
		canvas.drawLine(fullLineStartX,getHeight()/2,fullLineEndX,getHeight()/2,paintBg);

		// The inset on each side: with width 200 the span runs from 10 to 190 (180 long); at
		// progress 50 of 100 the fill is 90, the inset is (180-90)/2 = 45, and the line runs from
		// 55 to 145.
		float fillLineStart=(fullLineWidth-fullLineWidth*(progress/max))/2f;

		canvas.drawLine(fullLineStartX+fillLineStart,getHeight()/2,fullLineEndX-fillLineStart,getHeight()/2,paint);

	}


	/**
	 * max is stored without clamping.
	 */
	public void setMax(float max) {
		this.max = max;
		postInvalidate();
	}

	public void setProgress(float progress) {
		this.progress = progress;
		postInvalidate();
	}

	public void setProgressColor(int color){
		this.progressColor=color;
		paint.setColor(color);
		postInvalidate();
	}

	public void setProgressBgColor(int color){
		this.progressBgColor=color;
		paintBg.setColor(color);
		postInvalidate();
	}

	/**
	 * Applies the same thickness to both paints so the bars stay equal in height.
	 */
	public void setLineHeight(int lineHeight) {
		this.lineHeight = lineHeight;
		paintBg.setStrokeWidth(lineHeight);
		paint.setStrokeWidth(lineHeight);
		postInvalidate();
	}

	private void inflateHierarchy(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stress);
			try {
				max = a.getFloat(R.styleable.stress_xcmax, DEFAULT_MAX);
				progress = a.getFloat(R.styleable.stress_xcprogress, DEFAULT_PROGRESS);
				// The default 0x00 is fully transparent, so an unset colour draws nothing visible.
				progressBgColor= a.getColor(R.styleable.stress_line_bg_color,0x00);
				progressColor= a.getColor(R.styleable.stress_line_progress_color,0x00);
				lineHeight= a.getDimensionPixelSize(R.styleable.stress_line_height,0);
			} finally {
				// Recycling in finally returns the TypedArray even if a read throws.
				a.recycle();
			}
		}
	}
}
