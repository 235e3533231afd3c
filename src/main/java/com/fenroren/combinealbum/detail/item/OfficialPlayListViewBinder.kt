/*
 * Renders a detail-list entry as a blurred action card whose bottom text is the duration in
 * minutes. It shows a skeleton placeholder while DetailComponentInfoGetter has no music info for
 * the entry. The flow matches the other card binders: onCreateViewHolder inflates and caches the
 * views, and onBindViewHolder swaps skeleton and card, fills the card from the entry and the
 * getter, and sets one tap callback.
 */
package com.fenroren.combinealbum.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.inter.DetailComponentInfoGetter
import com.fenroren.combinealbum.detail.util.DurationUtil
import com.fenroren.combinealbum.widget.BlurActionView
import com.fenroren.combinealbum.widget.BlurCardView
import com.fenroren.combinealbum.widget.skeleton.SkeletonView
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor
import me.drakeet.multitype.ItemViewBinder

class OfficialPlayListViewBinder(
    private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
    private val mOnItemClickCallback: (CompilationDetail.BigContentBean) -> Unit,
) : ItemViewBinder<CompilationDetail.BigContentBean, OfficialPlayListViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {

        val context = holder.itemView.context
        val funcId = item.content.func_id
        val funcType = item.content.func_type

        // Null music info is the only case that keeps the skeleton visible.
        val musicInfo = mDetailComponentInfoGetter.getMusicInfo(funcId, funcType)
        //是否显示骨架
        if (musicInfo == null) {
            holder.vSkeletonView.setVisible()
            holder.vBlurActionView.setGone()
        } else {
            holder.vSkeletonView.setGone()
            holder.vBlurActionView.setVisible()
        }

        holder.vBlurActionView.apply {
            //底部小标题
            val duration = musicInfo?.duration
            // A null duration becomes 0 before formatting, and the text returned for the minutes
            // is followed by the suffix 分钟.
            val timeText = "${DurationUtil.getMinuteDurationText(duration ?: 0L)}分钟"
            // The context and two color resources go to smartColor, and its result is passed
            // beside the time text into bindData.
            val colorAttr = smartColor(context, R.color.combine_album_c_a40_white, R.color.combine_album_c_a60_white)


            // Cover and color fall back to empty strings, so the hidden card is still overwritten
            // on a recycled holder.
            val cover = musicInfo?.cover ?: ""
            val name = item.content.name
            val subTitle = mDetailComponentInfoGetter.getComponentSubtitle(item)
            val label = mDetailComponentInfoGetter.getTagDataFromModel(funcId, funcType)


            val color = musicInfo?.color ?: ""
            bindData(timeText, colorAttr, BlurCardView.DataModel(cover, name, subTitle, label, color))

        }

        //事件
        holder.vBlurActionView.click {
            // This is rebound on every bind so the listener always reports the item currently
            // shown.
            mOnItemClickCallback(item)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view =
            inflater.inflate(R.layout.combine_album_item_big_course, parent, false)
        return ViewHolder(view)
    }

    /**
     * Views are found once per inflated row and reused on every bind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vBlurActionView: BlurActionView = view.findViewById(R.id.blur_action_view)
        val vSkeletonView: SkeletonView = view.findViewById(R.id.skeleton_view)
    }
}
