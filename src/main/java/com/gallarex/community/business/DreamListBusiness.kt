/*
 * Keeps a header TextView over a RecyclerView showing the show time of the first visible
 * DreamMusicInfo item. The header starts hidden above its own position. A scroll listener sets the
 * text, reveals the header and records that index in the shared topPostion. A click on the header
 * walks back from that index and smooth-scrolls the list there. The data list must index the same
 * items as the adapter.
 */
package com.gallarex.community.business

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gallarex.community.bean.DreamMusicInfo
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.itf.IViewInstance

class DreamListBusiness : BaseMapBusiness<IViewInstance>() {

    companion object{

        fun handlerScrollerRecycle(idRecyclerView:RecyclerView, layout: TextView, data:List<DreamMusicInfo>){
            // Measuring with an unspecified size gives the header's natural height before it has
            // been laid out.
            val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            layout.measure(makeMeasureSpec,makeMeasureSpec)
            val measuredHeight = layout.measuredHeight
            var topPostion = 0
            val manager = idRecyclerView.layoutManager as LinearLayoutManager
            // A 40 px header sits at translationY -40 until the first text change sets it back to
            // 0.
            layout.translationY = -measuredHeight.toFloat()
            layout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    idRecyclerView.adapter?.let {
                        if(it.itemCount > topPostion){
                            // step back to the nearest item that shows its creation time
                            if(!data[topPostion].isShowCreateTime && topPostion > 0) {
                                // Each recursive call checks one index lower, for example from 5
                                // through 4 to 3 when only item 3 shows its time. It stops at 0
                                // whatever that item's flag is. The lowered value stays in
                                // topPostion for later clicks.
                                topPostion--
                                onClick(v)
                                return
                            }
                            Log.i("ScrollerRecycle", "click handlerScrollerRecycle: topPostion = $topPostion")
                            idRecyclerView.smoothScrollToPosition(topPostion)
                        }

                    }
                }
            })

            idRecyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
                var downY = 0
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    Log.i("ScrollerRecycle", "handlerScrollerRecycle: newState = $newState")
                    // The reset lets the next onScrolled record the first
                    // dy of a new gesture.
                    if(RecyclerView.SCROLL_STATE_IDLE == newState){
                        downY = -1
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val fvPostion = manager.findFirstVisibleItemPosition()
                    val fcPostion = manager.findFirstCompletelyVisibleItemPosition()
                    if(downY == -1){
                        downY = dy
                    }

                    // While the top item is fully visible and the header already has text, the
                    // header is left unchanged.
                    if (fvPostion == fcPostion && !layout.text.isNullOrEmpty()) {
                        Log.i("ScrollerRecycle", "handlerScrollerRecycle22: dx = $dx , dy = $dy ,fvPostion = $fvPostion , fcPostion = $fcPostion")
                        return
                    }

                    if (fvPostion == RecyclerView.NO_POSITION) return
                    val showTime = data[fvPostion].getShowTime()
                    // topPostion changes only when the show time differs from the header text, so
                    // it holds the first visible index at the last change of text.
                    if(layout.text != showTime ){
                        topPostion = fvPostion
                            Log.i("ScrollerRecycle", "handlerScrollerRecycle11: dx = $dx , dy = $dy ,fvPostion = $fvPostion , fcPostion = $fcPostion")
                        layout.text = data[fvPostion].getShowTime()
                        if(layout.translationY != 0F) {
                            layout.translationY = 0F
                        }
                    }

                }

            })



        }

    }

}
