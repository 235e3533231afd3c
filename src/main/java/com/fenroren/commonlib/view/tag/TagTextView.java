/*
 * Styles an IconTextView as a tag label. Each setter builds a fresh background. The fill variants
 * use a rounded GradientDrawable in the given color. The stroke variants use a ShapeDrawable whose
 * custom Shape outlines a rounded rectangle with a 1dp line in that color. Each setter then sets
 * the text color and the text, and the Icon variants pass the text to setIconText. Colors are
 * strings read by Color.parseColor, and radii are in dp converted by ConverUtils.dp2px. Parse
 * failures are absorbed instead of thrown, either by falling back to default colors or by skipping
 * a step.
 */
package com.fenroren.commonlib.view.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.IconTextView;

/**
 * tag
 */
public class TagTextView extends IconTextView {

    public TagTextView(Context context) {
        super(context);
        init(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs after the superclass has applied XML attributes, so it overrides any gravity set in
     * layout XML.
     */
    private void init(Context context) {
        //默认居中
        setGravity(Gravity.CENTER);
    }

    /**
     * 通用样式方法
     *
     * @param bgColor
     * @param textColor
     * @param text
     * @param radius
     */
    public void setTagStyle(String bgColor, String textColor, String text, int radius) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        int color;
        // A null or unreadable bgColor falls back to the default fill instead of throwing;
        // textColor below gets the same treatment.
        try {
            color = Color.parseColor(bgColor);
        } catch (Exception e) {
            color = Color.parseColor("#FFFFCA72");
        }
        gradientDrawable.setColor(color);
        // radius is in dp, so 0 gives square corners.
        gradientDrawable.setCornerRadius(ConverUtils.dp2px(radius));
        setBackground(gradientDrawable);

        try {
            color = Color.parseColor(textColor);
        } catch (Exception e) {
            color = Color.parseColor("#161731");
        }
        setTextColor(color);
        setText(text);
    }

    /**
     * 通用样式方法
     *
     * @param bgColor
     * @param textColor
     * @param text
     * @param radius
     * @param alpha
     */
    public void setTagStyle(String bgColor, String textColor, String text, int radius, float alpha) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        int color;
        try {
            color = Color.parseColor(bgColor);
        } catch (Exception e) {
            color = Color.parseColor("#FFFFCA72");
        }
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(ConverUtils.dp2px(radius));
        // alpha is expected from 0 to 1 and is scaled to 0–255 with truncation, so 0.5f gives 127.
        // Values outside that range are not clamped here.
        gradientDrawable.setAlpha((int) (alpha * 255));
        setBackground(gradientDrawable);

        try {
            color = Color.parseColor(textColor);
        } catch (Exception e) {
            color = Color.parseColor("#161731");
        }
        setTextColor(color);
        setText(text);
    }

    /**
     * 通用样式方法
     *
     * @param bgColor
     * @param textColor
     * @param text
     * @param radius
     * @param alpha
     */
    public void setTagIconStyle(String bgColor, String textColor, String text, int radius, float alpha) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        int color;
        try {
            color = Color.parseColor(bgColor);
        } catch (Exception e) {
            color = Color.parseColor("#FFFFCA72");
        }
        gradientDrawable.setAlpha((int) (alpha * 255));
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(ConverUtils.dp2px(radius));
        setBackground(gradientDrawable);

        try {
            color = Color.parseColor(textColor);
        } catch (Exception e) {
            color = Color.parseColor("#161731");
        }
        setTextColor(color);
        // Same as the alpha variant of setTagStyle, except the text is rendered through
        // setIconText as an icon glyph.
        setIconText(text);
    }

    /**
     * Here bgColor is the outline color, not a fill; only the stroke is drawn, so the inside of
     * the outline stays transparent.
     */
    public void setTagStrokeStyle(String bgColor, String textColor, final String text, final int radius) {

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        final RectF rectF = new RectF();
        try {
            // The Shape reads the view's getWidth and getHeight on each draw, so the outline
            // follows the view's current size.
            shapeDrawable.setShape(new Shape() {
                @Override
                public void draw(Canvas canvas, Paint paint) {
                    // Color parsing happens on every draw. A bad bgColor is swallowed by this
                    // catch, so no outline is drawn and no error surfaces.
                    try {
                        //边缘线笔刷
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(Color.parseColor(bgColor));
                        paint.setStrokeWidth(ConverUtils.dp2px(1));
                        // Insetting by half the stroke keeps the whole 1dp line inside the view.
                        // If dp2px(1) returns 3, a 100px-wide view gets edges at 1.5 and 98.5.
                        rectF.set(ConverUtils.dp2px(1) / 2f, ConverUtils.dp2px(1) / 2f, getWidth() - ConverUtils.dp2px(1) / 2f, getHeight() - ConverUtils.dp2px(1) / 2f);

                        canvas.drawRoundRect(rectF, ConverUtils.dp2px(radius), ConverUtils.dp2px(radius), paint);
                    } catch (Exception e) {

                    }
                }
            });
            setBackground(shapeDrawable);
            // If textColor cannot be parsed, the outer catch skips the color change and the
            // previous text color stays, but setText below still runs.
            setTextColor(Color.parseColor(textColor));
        } catch (Exception e) {

        }

        setText(text);

    }

    public void setTagStrokeStyle(String bgColor, String textColor, final String text, final int radius, float alpha) {

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        final RectF rectF = new RectF();
        try {
            shapeDrawable.setShape(new Shape() {
                @Override
                public void draw(Canvas canvas, Paint paint) {
                    try {
                        //边缘线笔刷
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(Color.parseColor(bgColor));
                        paint.setStrokeWidth(ConverUtils.dp2px(1));
                        rectF.set(ConverUtils.dp2px(1) / 2f, ConverUtils.dp2px(1) / 2f, getWidth() - ConverUtils.dp2px(1) / 2f, getHeight() - ConverUtils.dp2px(1) / 2f);

                        canvas.drawRoundRect(rectF, ConverUtils.dp2px(radius), ConverUtils.dp2px(radius), paint);
                    } catch (Exception e) {

                    }
                }
            });
            // Alpha is scaled the same way as in the fill variants, so 1.0f gives 255.
            shapeDrawable.setAlpha((int) (alpha * 255));
            setBackground(shapeDrawable);
            setTextColor(Color.parseColor(textColor));
        } catch (Exception e) {

        }

        setText(text);

    }

    /**
     * Works like the stroke variant with alpha, but the text goes to setIconText.
     */
    public void setTagIconStrokeStyle(String bgColor, String textColor, final String text, final int radius, float alpha) {

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        final RectF rectF = new RectF();
        try {
            shapeDrawable.setShape(new Shape() {
                @Override
                public void draw(Canvas canvas, Paint paint) {
                    try {
                        //边缘线笔刷
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(Color.parseColor(bgColor));
                        paint.setStrokeWidth(ConverUtils.dp2px(1));
                        rectF.set(ConverUtils.dp2px(1) / 2f, ConverUtils.dp2px(1) / 2f, getWidth() - ConverUtils.dp2px(1) / 2f, getHeight() - ConverUtils.dp2px(1) / 2f);

                        canvas.drawRoundRect(rectF, ConverUtils.dp2px(radius), ConverUtils.dp2px(radius), paint);
                    } catch (Exception e) {

                    }
                }
            });
            shapeDrawable.setAlpha((int) (alpha * 255));
            setBackground(shapeDrawable);
            setTextColor(Color.parseColor(textColor));
        } catch (Exception e) {

        }

        setIconText(text);

    }


}
