/*
 * Binds course-preview entries to a blurred action card that shows cover, name, subtitle, tag and
 * a course count. Music info comes from the DetailComponentInfoGetter by func_id and func_type.
 * While that info is null, a skeleton shows instead of the card, and the card falls back to a zero
 * count, an empty cover and an empty blur color. A tap anywhere on the card passes the item to the
 * click callback.
 */
package com.fenroren.combinealbum.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.inter.DetailComponentInfoGetter
import com.fenroren.combinealbum.widget.BlurActionView
import com.fenroren.combinealbum.widget.BlurCardView
import com.fenroren.combinealbum.widget.skeleton.SkeletonView
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor

import me.drakeet.multitype.ItemViewBinder

class BigCourseViewBinder(private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
                          private val mOnItemClickCallback: ((itemModel: CompilationDetail.BigContentBean) -> Unit)) :
        ItemViewBinder<CompilationDetail.BigContentBean, BigCourseViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The official-playlist layout is reused here, so it must contain the blur_action_view and
        // skeleton_view ids that the ViewHolder looks up.
        val root = inflater.inflate(R.layout.combine_album_item_official_play_list, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        val context = holder.itemView.context

        val func_id = item.content.func_id
        val func_type = item.content.func_type
        val musicInfo = mDetailComponentInfoGetter.getMusicInfo(func_id, func_type)
        // Only a later rebind of this position can clear the skeleton, because the info is read
        // once per bind.
        if (musicInfo == null) {
            // loading ui
            holder.vSkeletonView.setVisible()
            holder.vBlurActionView.setGone()
        } else {
            // 正常的 ui
            holder.vSkeletonView.setGone()
            holder.vBlurActionView.setVisible()
        }
        // For example, item_count 12 gives "共12个课程", and missing info gives "共0个课程".
        holder.vBlurActionView.bindData(
                smallText = "共${musicInfo?.item_count ?: 0}个课程",
                smallTextColor = context.smartColor(R.color.combine_album_c_a40_white, R.color.combine_album_c_a60_white),
                dataModel = BlurCardView.DataModel(
                        cover = musicInfo?.cover ?: "",
                        name = item.content.name,
                        subtitle = mDetailComponentInfoGetter.getComponentSubtitle(item),
                        tagInfo = mDetailComponentInfoGetter.getTagDataFromModel(func_id, func_type),
                        blurColor = musicInfo?.color ?: ""
                )
        )
        // The listener is reassigned on each bind, so a recycled holder passes its current item.
        holder.vBlurActionView.click {
            mOnItemClickCallback.invoke(item)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vBlurActionView: BlurActionView = view.findViewById(R.id.blur_action_view)
        val vSkeletonView: SkeletonView = view.findViewById(R.id.skeleton_view)
    }
}
