/*
 * Claims every confirmed single tap by returning true; other gestures keep the base defaults.
 */
package com.gallarex.community.view

import android.view.GestureDetector
import android.view.MotionEvent

class MyOnGestureDetector : GestureDetector.SimpleOnGestureListener() {
    /**
     * 确认是单击事件时返回 true
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
         return true
    }

}
