/*
 * Draws the image clipped to a circle centred in the view, then optionally a translucent black
 * disc and a ring on top of it. Each setter redraws only when its value changes. onDraw reuses one
 * Path and two Paints instead of allocating new ones for each frame.
 */
package com.gallarex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：图片裁成内切圆；setOverlayAphla(a) 在圆上盖一层透明度 a 的黑色（深色模式压暗），a < 0 不盖；
 * borderWidth（像素）大于 0 时沿圆边描一圈 borderColor。
 * Declared in Java so Kotlin callers use the border both as properties and through the setters.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float overlayAlpha = -1f;
    private int borderWidth = 0;
    private int borderColor = Color.WHITE;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlayPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOverlayAphla(float alpha) {
        if (overlayAlpha != alpha) {
            overlayAlpha = alpha;
            invalidate();
        }
    }

    public float getOverlayAphla() {
        return overlayAlpha;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            invalidate();
        }
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        if (this.borderColor != borderColor) {
            this.borderColor = borderColor;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The shorter side sets the radius, so a 100×60 view gets a 30 px circle centred at (50,
        // 30).
        float r = Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        // The image draws inside the clip. Restoring afterwards takes the clip off again before
        // the overlay and the border are drawn.
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (overlayAlpha >= 0f) {
            // Alpha above 1 is capped and then scaled to 0–255, so 0.4 becomes 102.
            overlayPaint.setAlpha((int) (Math.min(overlayAlpha, 1f) * 255));
            canvas.drawCircle(cx, cy, r, overlayPaint);
        }
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so the radius shrinks by half the width to keep the
            // ring inside: width 4 on radius 50 strokes at 48, covering 46 to 50.
            canvas.drawCircle(cx, cy, r - borderWidth / 2f, borderPaint);
        }
    }
}
