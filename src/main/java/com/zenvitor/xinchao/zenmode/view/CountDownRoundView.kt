/*
 * Draws a rounded-rectangle outline as a countdown border: first a full background outline, then a
 * progress stroke covering a fraction of the perimeter. onSizeChanged builds the outline path and
 * its PathMeasure from the view size and mRound. onDraw cuts a segment from that measure, starting
 * partway along the path and wrapping past the end back to the start. Setting progress triggers a
 * redraw, but the geometry is recomputed only on size changes, so onDraw depends on onSizeChanged
 * having run first.
 */
package com.zenvitor.xinchao.zenmode.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

open class CountDownRoundView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr){
    /**
     * While progress is exactly 0, this colour is used for both the outline and the progress
     * stroke, so an idle view shows one plain outline.
     */
    private var mNoProgressBackGroundColor: Int = Color.WHITE
    private var mProgressBackGroundColor:Int = Color.parseColor("#33FFFFFF")
    private var mProgressColor:Int = Color.parseColor("#6D79FE")
    private lateinit var mPaint: Paint


    private lateinit var mRealPathMeasure: PathMeasure
    private var mRoundLength: Float = 0.0f
    private var mLineLength: Float = 0.0f

    /**
     * Corner radius in dp; it also sets the gap mRoundLength, which is 1.5 times this value.
     */
    var mRound: Int = 7

    private val mRectF = RectF()

    var progress: Float = 0.0f
        set(value) {
            field = value
            invalidate()
        }
    var round: Int
        get() = mRound
        set(value) {
            this.mRound = value
        }

    private val dst: Path = Path()

    init {
        initTool(context, attrs, defStyleAttr)
    }

    private fun initTool(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = dp2px(2f)
        mPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 四周内缩1dp，留出画笔宽度的一半
        mRectF.set(dp2px(1f), dp2px(1f), w - dp2px(1f), h - dp2px(1f))
        // 这里是添加一个长度为RoundLength的截取长度
        mRoundLength = dp2px(mRound * 1.5f)

        val path = Path()
        path.addRoundRect(mRectF, dp2px(mRound.toFloat()), dp2px(mRound.toFloat()), Path.Direction.CW)
        mRealPathMeasure = PathMeasure(path, true)
        // A quarter of the perimeter minus the gap; onDraw moves the start point half of this
        // length past the first quarter.
        mLineLength = mRealPathMeasure.length / 4 - mRoundLength
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            dst.reset()
            mPaint.setColor(if(progress == 0.toFloat()) mNoProgressBackGroundColor else mProgressBackGroundColor)
            // 背景圆角
            canvas.drawRoundRect(mRectF, dp2px(mRound.toFloat()), dp2px(mRound.toFloat()), mPaint)

            // 进度颜色
            mPaint.setColor(if(progress == 0.toFloat()) mNoProgressBackGroundColor else mProgressColor)
            // 总长度
            val totalLength = mRealPathMeasure.length
            // 起始位置
            val startLength = totalLength / 4 + mLineLength / 2
            // 这里的全部是百分比，这样就算改变View的大小也没事了
            val endLength = totalLength * progress

            // Example: a perimeter of 400 with mLineLength 89.5 gives a start of 144.75. Progress
            // 0.8 gives a length of 320, which is more than the 255.25 left before the path end.
            // The stroke is therefore drawn from 144.75 to 400 and then from 0 to 64.75.
            if (endLength <= totalLength - startLength) {
                // 未超过路径终点，直接截取
                mRealPathMeasure.getSegment(startLength, startLength + endLength, dst, true)
            } else {
                // 先截取到路径终点
                mRealPathMeasure.getSegment(startLength, totalLength, dst, true)
                canvas.drawPath(dst, mPaint)
                // 再从路径起点继续截取剩余部分
                mRealPathMeasure.getSegment(0f, endLength - totalLength + startLength, dst, true)
            }
            canvas.drawPath(dst, mPaint)
        } catch (e: Exception) {
            e.stackTrace
        }

    }

    /**
     * Converts dp to pixels using the current display density.
     */
    open fun dp2px(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }
}
