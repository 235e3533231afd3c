/*
 * Draws a sine wave that scrolls from right to left across the view. A worker thread, started by
 * start(), adds one sine period at a time to the sample buffer through addwave. About every 16 ms
 * it shifts the buffer left by nMove and calls postInvalidate, and onDraw rebuilds the path from
 * the first width/2 samples. The worker writes the buffer and last, and onDraw reads them on the
 * UI thread.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ChartView extends View {
    /**
     * Each value is a vertical offset in pixels from the center line, and sample i is drawn at x =
     * 2i.
     */
    private double data[] = new double [99000];
    private int num = 0;
    private Paint paint;
    private int nMove = 2;
    private int nSecLength ;
    // 上次填入数据操作时，数组最后一个数据的位置
    private int last = 0 ;
    // 一屏显示几秒内容
    private int nShowSecNum = 5;
    private Path path;
    private int width = 0;
    private int height = 0;
    private float range;

    private int color = Color.WHITE;

    private volatile int nthreadstate = 0;

    public ChartView(Context context) {
        super(context);
        init();
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_HARDWARE,null);

        paint = new Paint();
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(color);
        path = new Path();
    }
    public void setData( int nNum ,float fRange) {
    	num = nNum ;
    	range = fRange ;
    }

    public void start() {
    	// Only one worker runs, so a second call while it is running does nothing.
    	if( nthreadstate == 0 ) {
            nthreadstate = 1 ;
            // start() needs the view to be measured already, because the width sets the fill point
            // and the sample rate.
            last =  getWidth() / 2;
            // This is the number of samples per second: a screen holds width/2 samples over
            // nShowSecNum seconds, so a width of 1000 gives 1000/5/2 = 100.
            nSecLength = width / nShowSecNum/2 ;
            mThread = new Thread(new WaveThread());
            mThread.start();
    	}
    }
    public void stop() {
    	// Clearing mThread also ends the loop, because the worker checks that it is still the
    	// current thread.
    	nthreadstate = 0 ;
        mThread = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight() ;
        
        
    }
    
    volatile Thread mThread = null;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawCurve();



        canvas.drawPath(path, paint);
    }



    private void drawCurve() {
        path.reset();
        path.moveTo(0, 0);
        for (int i = 0; i < width / 2; i++) {
            path.quadTo(i * 2, (int) (height / 2 + data[i]), i * 2 + 2, (int) (height / 2 + data[i + 1]));
            path.moveTo(i * 2 + 2, (int) (height / 2 + data[i + 1]));

            }
		path.close();

    }

    class WaveThread implements Runnable {
      @Override
      public void run() {
        while(nthreadstate == 1 && mThread == Thread.currentThread()) {

            // The buffer is refilled before its end moves inside the visible width/2 samples.
            if( last - nMove  < width /2 )  {
                addwave() ;
            }
            for( int i = 0 ; i < last ; i++ ) {
                data[i] = data[i + nMove] ;
            }
            last = last -  nMove ;
            postInvalidate();


            try {
              Thread.sleep(16);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
        }
      }
    }

        // 波描入数据
    private void addwave() {
        if( num == 0 ) {    // 没有数据，补0
            for( int i = last ; i < last + nMove*10 ; i++) {
                data[i] = 0;
            }
            last = last + nMove*10 ;
            return ;
        }

        // One period lasts 60/num seconds; with nSecLength 100 and num 60, it is 100 samples.
        int nLength = nSecLength * 60/num ;
        // This is the peak-to-peak height, which is halved when each sample is written.
        double fAmplitude = height * range  ;;
        for( int i = last ; i < last + nLength ; i++) {
            data[i] = Math.sin(2 * (i-last+1)*Math.PI/ nLength) * fAmplitude /2;
        }

        last = last + nLength ;
    }

}
