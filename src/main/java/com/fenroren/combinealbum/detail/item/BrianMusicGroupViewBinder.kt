/*
 * Turns a content item into a blurred music card with a strip of icons, looking up music details
 * through the shared info getter by the item's function id and type. When no details come back, a
 * skeleton replaces the card. The card is still filled with fallback values in that case. Both the
 * card's play control and a tap on the card report the item through the same callback.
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
import com.fenroren.combinealbum.detail.model.BrianMusicIcon
import com.fenroren.combinealbum.detail.util.DurationUtil
import com.fenroren.combinealbum.widget.BlurCardView
import com.fenroren.combinealbum.widget.BrianBlurMusicView
import com.fenroren.combinealbum.widget.MusicControlBtn
import com.fenroren.combinealbum.widget.skeleton.SkeletonView
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible

import me.drakeet.multitype.ItemViewBinder

class BrianMusicGroupViewBinder(private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
                                private val mOnItemClickCallback: (item: CompilationDetail.BigContentBean) -> Unit) :
    ItemViewBinder<CompilationDetail.BigContentBean, BrianMusicGroupViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BrianMusicGroupViewBinder.ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.combine_album_item_brian_music_group,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BrianMusicGroupViewBinder.ViewHolder,
        item: CompilationDetail.BigContentBean
    ) {
        val context = holder.itemView.context
        val func_id = item.content.func_id
        val func_type = item.content.func_type
        // A null result selects the skeleton branch. Both views are switched on every bind, so a
        // recycled holder never keeps the visibility state of an earlier item.
        val musicDetail: CompilationMusicDetail? = mDetailComponentInfoGetter.getMusicInfo(func_id,func_type)
        if (musicDetail == null) {
            holder.vSkeletonView.setVisible()
            holder.vBrianBlurView.setGone()
        } else {
            holder.vSkeletonView.setGone()
            holder.vBrianBlurView.setVisible()
        }
        val vBrianBlurView = holder.vBrianBlurView
        // Missing details fall back to an empty cover, an empty colour and a duration of 0
        // seconds, so the card can be bound before any music info exists.
        vBrianBlurView.bindData(
            BlurCardView.DataModel(
                musicDetail?.cover ?: "",
                item.content.name,
                DurationUtil.getDurationTextBySecond(
                    musicDetail?.duration ?: 0),
                 mDetailComponentInfoGetter.getTagDataFromModel(func_id, func_type),
                musicDetail?.color ?: ""), mDetailComponentInfoGetter.getMusicState(
                func_id, func_type
            ),
            object : MusicControlBtn.OnPressedCallback {
                override fun onPressed() {
                    mOnItemClickCallback(item)
                }
            })
        //bind music icon list
        vBrianBlurView.bindDetailComponentInfoGetter(mDetailComponentInfoGetter)
        // Without details, an empty list is passed rather than skipping the call.
        val iconList = musicDetail?.icons ?: mutableListOf<CompilationMusicDetail.IconsBean>()
        // Inside this lambda, item is the icon bean and shadows the bound content item. Each
        // bean's needcoin is turned into the icon's flag by isSQMusic.
        vBrianBlurView.bindBrianMusicIconList(iconList.map {  item ->  
            BrianMusicIcon(
                item.icon,
                mDetailComponentInfoGetter.isSQMusic(
                    item.needcoin
                )
            )
        })
        // The listener is set on every bind so that it captures the item this holder now shows.
        holder.vBrianBlurView.click {
            mOnItemClickCallback(item)
        }
    }

    /**
     * Both views are looked up once per holder. The layout must contain these ids, because a
     * missing view fails the non-null property assignment.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vBrianBlurView: BrianBlurMusicView = view.findViewById(R.id.brian_blur_music_view)
        val vSkeletonView: SkeletonView = view.findViewById(R.id.skeleton_view)
    }


}
