/*
 * A text view that paints one extra string, the name, over its ordinary text and holds angle,
 * position and fid values for RotateInterface. Only setName triggers a redraw; onDraw measures the
 * name on every pass.
 */
package com.zenvitor.xinchao.lazymodelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvitor.xinchao.lazymodelib.cointerface.RotateInterface;

public class RotateTextView extends AppCompatTextView implements RotateInterface {

    private   String                    name;
    private   float                     angle    = 0;
    private   int                       position = 0;
    private   int                       fid      = 0;
    /**
     * Reused by onDraw for text bounds, so no Rect is allocated per frame.
     */
    Rect rect = new Rect();


    public RotateTextView(Context context) {
        this(context, null);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public float getAngle() {
        return angle;
    }

    @Override
    public int getPosition() {
        return position;
    }


    @Override
    public int getFid() {
        return fid;
    }

    @Override
    public void setAngle(float angle) {
        this.angle = angle;
    }


    @Override
    public void setPosition(int position) {
        // Zero and negative values are ignored, so position keeps its previous value, initially 0.
        if (position > 0) {
            this.position = position;
        }
    }


    @Override
    public void setName(String name) {
        this.name = name;
        // Redraws so onDraw paints the new name; the other setters don't invalidate.
        invalidate();
    }


    @Override
    public void setFid(int fid) {
        this.fid = fid;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint paint = getPaint();
        // Nothing is drawn on top of the normal text until a name has been set.
        if (name == null) {
            return;
        }
        paint.getTextBounds(name, 0, name.length(), rect);
        int textWidth = rect.width();
        int textHeight = rect.height();
        // Example: a 60 px wide name in a 200 px view starts at x=70, centred; a name as wide as
        // the view or wider starts at x=0 and may be clipped.
        if(textWidth<getWidth()) {
            // The baseline is set to the measured text height, which puts the name near the top
            // edge of the view.
            canvas.drawText(name, (float) (getWidth() - textWidth) / 2, (float) (textHeight), getPaint());
        }else{
            canvas.drawText(name, 0, (float) (textHeight), getPaint());
        }
    }

}
