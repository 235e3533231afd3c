/*
 * A FrameLayout that lets a caller see every touch event dispatched to it, before its children do.
 */
package com.gallarex.search.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class DispatchFramLayout : FrameLayout {

    var dispatchTouchEventRun: ((MotionEvent) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The callback only observes the event and cannot consume it. The return value still comes
        // from the normal FrameLayout dispatch.
        dispatchTouchEventRun?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }
}
