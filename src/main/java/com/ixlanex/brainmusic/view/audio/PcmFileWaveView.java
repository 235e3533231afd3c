/*
 * Draws an audio waveform as a row of filled vertical bars, one for each value passed to
 * setWaveData, all centred in a view 44dp high. setWaveData scales the values so that maxData maps
 * to the view height. Bar width and gap come from dimension resources, and the bar colour comes
 * from the first attribute of the RangeSeekBar styleable. Until setWaveData is called, lumpCount
 * is 0 and nothing is drawn.
 */
package com.ixlanex.brainmusic.view.audio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenroren.commonlib.utils.ConverUtils;
import com.ixlanex.brainmusic.R;

public class PcmFileWaveView extends View {

    private int viewHeight;
    private Paint lumpPaint;
    private int lumpCount;

    private long[] waveData;

    private int LUMP_SIZE;
    private int LUMP_WIDTH;
    private int LUMP_SPACE;
    private static final int LUMP_MIN_HEIGHT = 5;
    private int LUMP_MAX_HEIGHT;
    private int MAX_HEIGHT;

    private float SCALE = 1;

    public PcmFileWaveView(Context context) {
        super(context);
        init(null);
    }

    public PcmFileWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PcmFileWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        viewHeight = ConverUtils.dp2px(44);
        // A bar's full available height equals the view height.
        this.LUMP_MAX_HEIGHT = viewHeight;
        MAX_HEIGHT = viewHeight * 2;

        LUMP_WIDTH = getResources().getDimensionPixelSize(R.dimen.wave_pcmwidth);
        LUMP_SPACE = getResources().getDimensionPixelSize(R.dimen.wave_pcmspace);
        // Horizontal pitch of one bar plus its gap; bar i starts at i * LUMP_SIZE.
        LUMP_SIZE = LUMP_WIDTH + LUMP_SPACE;

        lumpPaint = new Paint();
        lumpPaint.setAntiAlias(true);
        // Index 0 of the RangeSeekBar styleable supplies the bar colour, with 0xff4bd962 used when
        // it is absent or attrs is null.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        int color = ta.getColor(0, 0xff4bd962);
        ta.recycle();
        lumpPaint.setColor(color);
        lumpPaint.setStyle(Paint.Style.FILL);
    }

    public void setWaveData(long[] waveData, long maxData) {
        // Example: a view height of 132px with maxData 1000 gives SCALE 0.132. A maxData of 0
        // gives an infinite float scale rather than an exception, and values above maxData draw
        // bars taller than the view.
        SCALE = viewHeight * 1.0f / maxData;
        this.waveData = waveData;
        this.lumpCount = waveData.length;
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    static void log(String s) {
        Log.v("wave", s);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthValue = 0;
        if (widthMode == MeasureSpec.AT_MOST) {
            widthValue = MeasureSpec.getSize(widthMeasureSpec);
        }
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                // fixed large width when the parent sets no limit
                widthValue = 96000;
                break;
            case MeasureSpec.EXACTLY:
                widthValue = widthMeasureSpec;
                break;
            default:
                break;
        }
        // The height is always the fixed 44dp, whatever the parent asks.
        int heightValue = viewHeight;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightValue, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthValue, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        for (int i = 0; i < lumpCount; i++) {
            if(waveData != null) {
                // Bar i spans x from i*LUMP_SIZE to i*LUMP_SIZE+LUMP_WIDTH and is centred
                // vertically with height LUMP_MIN_HEIGHT + value*SCALE. For example, with height
                // 132 and a scaled value of 60, it runs from y 33.5 to 98.5, and a zero value
                // still draws a 5px bar.
                canvas.drawRect(i * LUMP_SIZE, (LUMP_MAX_HEIGHT - LUMP_MIN_HEIGHT - waveData[i] * SCALE) / 2, i * LUMP_SIZE + LUMP_WIDTH, (LUMP_MAX_HEIGHT + LUMP_MIN_HEIGHT + waveData[i] * SCALE) / 2,
                        lumpPaint);
            }
        }
    }

}
