/*
 * Turns a content item into a blurred music card that shows its duration as small text, looking up
 * music details through the shared info getter by the item's function id and type. Until details
 * are returned, a skeleton replaces the card. The card is still filled with fallback values
 * meanwhile. Unlike the group card, the play control and a tap on the card go to two separate
 * callbacks.
 */
package com.fenroren.combinealbum.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.bean.CompilationMusicDetail
import com.fenroren.combinealbum.detail.inter.DetailComponentInfoGetter
import com.fenroren.combinealbum.detail.util.DurationUtil
import com.fenroren.combinealbum.widget.BlurCardView
import com.fenroren.combinealbum.widget.MusicControlBtn
import com.fenroren.combinealbum.widget.NormalBlurMusicView
import com.fenroren.combinealbum.widget.skeleton.SkeletonView
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible

import me.drakeet.multitype.ItemViewBinder

/**
 * mOnPressedMusicControlCallback fires only from the card's control button. mOnItemClickCallback
 * fires from a tap on the card view.
 */
class EveryDayDreamViewBinder(
    private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
    private val mOnPressedMusicControlCallback: (item: CompilationDetail.BigContentBean) -> Unit,
    private val mOnItemClickCallback: (item: CompilationDetail.BigContentBean) -> Unit
) :
    ItemViewBinder<CompilationDetail.BigContentBean, EveryDayDreamViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): EveryDayDreamViewBinder.ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.combine_album_item_every_day_dream,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: EveryDayDreamViewBinder.ViewHolder,
        item: CompilationDetail.BigContentBean
    ) {
        val context = holder.itemView.context
        val func_id = item.content.func_id
        val func_type = item.content.func_type
        // Null details select the skeleton. Both views are set on every bind, so recycled holders
        // never keep an earlier item's visibility.
        val musicDetail: CompilationMusicDetail? = mDetailComponentInfoGetter.getMusicInfo(func_id,func_type)
        if (musicDetail == null) {
            holder.vSkeletonView.setVisible()
            holder.vBlurActionView.setGone()
        } else {
            holder.vSkeletonView.setGone()
            holder.vBlurActionView.setVisible()
        }
        val vBlurActionView = holder.vBlurActionView
        // The subtitle comes from the getter rather than from the duration. A missing cover or
        // colour falls back to an empty string.
        vBlurActionView.bindData(
            BlurCardView.DataModel(
                musicDetail?.cover ?: "",
                item.content.name,
                mDetailComponentInfoGetter.getComponentSubtitle(item),
                mDetailComponentInfoGetter.getTagDataFromModel(func_id, func_type),
                musicDetail?.color ?: ""), mDetailComponentInfoGetter.getMusicState(
                func_id, func_type
            ),
            object : MusicControlBtn.OnPressedCallback {
                override fun onPressed() {
                    mOnPressedMusicControlCallback(item)
                }
            })
        // Duration is given in seconds. With no details it becomes 0 before formatting.
        vBlurActionView.bindSmallText(
            DurationUtil.getDurationTextBySecond(
                musicDetail?.duration ?: 0
                    ))
        holder.vBlurActionView.click {
            mOnItemClickCallback(item)
        }
    }

    /**
     * The layout must contain both ids, because a missing view fails the non-null property
     * assignment.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vBlurActionView: NormalBlurMusicView = view.findViewById(R.id.normal_blur_music_view)
        val vSkeletonView: SkeletonView = view.findViewById(R.id.skeleton_view)
    }


}
