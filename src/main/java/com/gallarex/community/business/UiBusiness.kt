/*
 * Holds UI helpers for post screens. One group fades a view in while an AppBarLayout scrolls: it
 * measures a header, takes a fraction of its height as the threshold, and compares the absolute
 * scroll offset against it. checkModel turns an author plus a mode into a bit flag. checkNotify
 * refreshes either one list item or the whole list, using a position stored with an operation.
 */
package com.gallarex.community.business

import android.view.View

import com.fenroren.commonlib.bean.itf.IUserHeartInfo
import com.fenroren.commonlib.service.UserInfoRepository
import com.google.android.material.appbar.AppBarLayout
import com.gallarex.community.bean.WrapOperateInfo
import com.gallarex.core.base.business.BaseWrapBusiness
import com.gallarex.core.itf.INotifyDataSetChanged
import com.gallarex.core.itf.IViewInstance

import kotlin.math.abs

class UiBusiness : BaseWrapBusiness<IViewInstance>() {

    companion object{
        const val TAG = "UiBusiness"

        const val OPEN_MODE = 2//展开的操作

        const val CLOSE_MODE = 1//收缩操作

        /**
         * CENTER_SHOW_MODE, UN_FOLLOW_MODE and FOLLOW_MODE are separate bits (4, 8, 16), so they
         * can be OR-ed together.
         */
        const val CENTER_SHOW_MODE = 1 shl 2

        const val UN_FOLLOW_MODE = 1 shl 3

        const val FOLLOW_MODE = 1 shl 4//只是关注模式
    }

    fun handlerPostsDetailUI(idAppbarLayout: AppBarLayout, measureView: View, m:Float = 0.85f, change:(Int, Float,Int)->Unit){
        measureView.apply {
            // Measures with UNSPECIFIED specs, so the header's full natural height is used even
            // before layout.
            measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED)
                ,View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED))
        }
        // Example: a measured height of 200 with m = 0.85 gives a threshold of 170.
        handlerPostsDetailUI(idAppbarLayout, (measureView.measuredHeight * m).toInt(), change)
    }

    /**
     * appbarlayout的动态变化
     */
    fun handlerPostsDetailUI(idAppbarLayout: AppBarLayout, mMeasuredHeight: Int, change:(Int, Float,Int)->Unit) {

        // Each call adds another listener and never removes it.
        idAppbarLayout.addOnOffsetChangedListener { _appbarLayout, verticalOffset ->
            val vt = abs(verticalOffset)
            if (vt >= mMeasuredHeight) {
                change(View.VISIBLE,1f,verticalOffset)
            } else {
                // Example: with threshold 170 and offset -85, change receives GONE, 0.5 and -85.
                // With offset -170 or beyond, it receives VISIBLE and 1.
                change(View.GONE,vt * 1.0f / mMeasuredHeight,verticalOffset)
            }
        }
    }

    /**
     * appbarlayout的动态变化
     * mMeasuredHeight:显示高度
     */
    fun handlerPostsDetailUIAndSet(idAppbarLayout: AppBarLayout, mMeasuredHeight: Int, showView: View) {

        // With a threshold of 0, every offset counts as past it, so the division below is never
        // reached.
        idAppbarLayout.addOnOffsetChangedListener { _appbarLayout, verticalOffset ->
            val vt = abs(verticalOffset)
            if (vt >= mMeasuredHeight) {
                showView.isEnabled = true
                showView.alpha = 1f
            } else {
                // The view stays disabled until it is fully opaque.
                showView.isEnabled = false
                showView.alpha = vt * 1.0f / mMeasuredHeight
            }
        }
    }

    /*
    *先测量measureView
    * 根据mMeasuredHeight=measureView.measuredHeight * 0.85f使用渐变显示的效果
    * 再监听idAppbarLayout的滑动
    * */
    fun handlerPostsDetailUIAndSet(idAppbarLayout: AppBarLayout, measureView: View, showView: View) {

        measureView.apply {
            //测量一下头部高度
            measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED)
                ,View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED))
        }
        // Example: a 120 px header gives a threshold of 102. An offset of -51 sets alpha 0.5 and
        // disables the view.
        val mMeasuredHeight: Float = measureView.measuredHeight.toFloat() * 0.85f

        idAppbarLayout.addOnOffsetChangedListener { _appbarLayout, verticalOffset ->
            val vt = abs(verticalOffset).toFloat()
            if (vt >= mMeasuredHeight) {
                showView.isEnabled = true
                showView.alpha = 1f
            } else {
                showView.isEnabled = false
                showView.alpha = vt * 1.0f / mMeasuredHeight
            }
        }
    }


    /**
     * Returns 0 for other authors, whatever mode is passed.
     */
    fun checkModel(author: IUserHeartInfo?, mode: Int?):Int?{
        return  if(author?.id == UserInfoRepository.instance().getUserId() ||
            author?.is_follower == true){
            // Example: with mode FOLLOW_MODE (16), the result is 20. With a null mode, it is 4.
            CENTER_SHOW_MODE or (mode?:0)
        }else{
            0
        }
    }

    /*
    * 小心出问题
    * */
    fun checkNotify(iNotifyDataSetChanged: INotifyDataSetChanged?, it: WrapOperateInfo<*>?) {
        iNotifyDataSetChanged?:return
        it?:return
        var position:Int?

        it.operate.saveMap.let { map->
            position = map["postion_KEY"] as? Int
            // Both null and -1 fall back to refreshing the whole list.
            if (position!=null && position != -1){
                iNotifyDataSetChanged.notifyDataSetChangedItem(position!!)
            }else{
                iNotifyDataSetChanged.notifyDataSetChanged()
            }
        }
    }
}
