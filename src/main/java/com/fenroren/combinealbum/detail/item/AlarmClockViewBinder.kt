/*
 * Binds alarm-clock entries in a multitype list to a general function card with a play button on
 * its right. Each bind fetches music info, play state, subtitle and tag through the
 * DetailComponentInfoGetter, using the item's func_id and func_type. A null music info swaps the
 * card for a skeleton placeholder. Both a card tap and a button press pass the same item to the
 * click callback, so the host decides what a press does.
 */
package com.fenroren.combinealbum.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.inter.DetailComponentInfoGetter
import com.fenroren.combinealbum.widget.GeneralFuncView
import com.fenroren.combinealbum.widget.MusicControlBtn
import com.fenroren.combinealbum.widget.skeleton.SkeletonView
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor

import me.drakeet.multitype.ItemViewBinder

/**
 * 闹钟样式
 */
class AlarmClockViewBinder(private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
                           private val mOnItemClickCallback: ((itemModel: CompilationDetail.BigContentBean) -> Unit)) :
        ItemViewBinder<CompilationDetail.BigContentBean, AlarmClockViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.combine_album_item_alarm_clock, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        val context = holder.itemView.context

        val func_id = item.content.func_id
        val func_type = item.content.func_type
        // Nothing here observes the data, so only a later rebind of this position replaces the
        // skeleton once the info exists.
        val musicInfo = mDetailComponentInfoGetter.getMusicInfo(func_id, func_type)
        if (musicInfo == null) {
            // loading ui
            holder.vSkeletonView.setVisible()
            holder.vGeneralFuncView.setGone()
        } else {
            // 正常的 ui
            holder.vSkeletonView.setGone()
            holder.vGeneralFuncView.setVisible()
        }
        // The card is filled even while hidden, with an empty cover, so it already has the current
        // name and subtitle when it is shown.
        holder.vGeneralFuncView.bindData(GeneralFuncView.DataModel(
                cover = musicInfo?.cover ?: "",
                name = item.content.name,
                subtitle = mDetailComponentInfoGetter.getComponentSubtitle(item),
                tagInfo = mDetailComponentInfoGetter.getTagDataFromModel(func_id, func_type)
        ))
        // A new button is built on every bind and set as the right view. Its state is read once
        // here, so a state change shows only after a rebind.
        val musicControlBtn = MusicControlBtn(context)
        // The second argument is 0.8 in dark theme and 1 otherwise.
        musicControlBtn.bindStyle(context.smartColor(R.color.combine_album_c_a10_white, R.color.combine_album_c_a10_000000), if (DarkThemeUtils.isDark()) 0.8f else 1f)
        musicControlBtn.bindMusicState(mDetailComponentInfoGetter.getMusicState(func_id, func_type))
        musicControlBtn.bindCallback(object : MusicControlBtn.OnPressedCallback {
            override fun onPressed() {
                mOnItemClickCallback.invoke(item)
            }
        })
        holder.vGeneralFuncView.setRightView(musicControlBtn)
        // The listener is set again on each bind, so a recycled holder reports the item it now
        // shows rather than an earlier one.
        holder.vGeneralFuncView.click {
            mOnItemClickCallback.invoke(item)
        }
    }

    /**
     * The views are looked up once per holder and reused across binds.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vGeneralFuncView: GeneralFuncView = view.findViewById(R.id.general_func_view)
        val vSkeletonView: SkeletonView = view.findViewById(R.id.skeleton_view)
    }
}
