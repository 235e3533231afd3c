/*
 * Binds a content item to a music card row in a multi-type RecyclerView list. onCreateViewHolder
 * inflates the row layout, and the ViewHolder looks up the card and its skeleton placeholder.
 * onBindViewHolder takes func_id and func_type from the item and uses that pair to ask the
 * DetailComponentInfoGetter for music info, tags and play state. It builds the card's data from
 * those results and the item. Presses on the music control and taps on the card go, with the item
 * being bound, to the two lambdas passed in the constructor.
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
import com.fenroren.combinealbum.widget.BlurCardView
import com.fenroren.combinealbum.widget.MusicControlBtn
import com.fenroren.combinealbum.widget.NormalBlurMusicView
import com.fenroren.combinealbum.widget.skeleton.SkeletonView
import com.fenroren.commonlib.view.tag.TagInfo
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible

import me.drakeet.multitype.ItemViewBinder

//小课
class SmallCourseViewBinder(
    private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
    private val mOnPressedMusicControlCallback: (CompilationDetail.BigContentBean) -> Unit,
    private val mOnItemClickCallback: (CompilationDetail.BigContentBean) -> Unit
) :
    ItemViewBinder<CompilationDetail.BigContentBean, SmallCourseViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(
            R.layout.combine_album_item_small_course,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        val context = holder.itemView.context
        val music_func_id = item.content.func_id
        val music_func_type = item.content.func_type

        // A null result means the music info is not loaded yet. The branch below then shows the
        // skeleton instead of the card.
        val info = mDetailComponentInfoGetter.getMusicInfo(music_func_id, music_func_type)

        // 音乐信息未加载时显示骨架屏
        if (info == null) {
            holder.vSkeletonView.setVisible()
            holder.vNormalBlurMusicView.setGone()
        } else {
            holder.vSkeletonView.setGone()
            holder.vNormalBlurMusicView.setVisible()
        }
        holder.vNormalBlurMusicView.apply {
            // With no info, the duration falls back to 0 seconds and the cover and color to empty
            // strings. The card is still fully bound while the skeleton hides it.
            val durationTextBySecond = DurationUtil.getDurationTextBySecond(info?.duration ?: 0L)
            val coverUrl = info?.cover ?: ""
            val title = item.content.name //标题
            // The subtitle is looked up from the whole item, unlike the other lookups, which use
            // the func_id and func_type pair.
            val smallSubtitle: String = mDetailComponentInfoGetter.getComponentSubtitle(item)
            val smallTags: TagInfo? = mDetailComponentInfoGetter.getTagDataFromModel(
                music_func_id,
                music_func_type
            );
            val bgColor = info?.color ?: ""
            val dataModel = BlurCardView.DataModel(
                coverUrl,
                title,
                smallSubtitle,
                smallTags,
                bgColor
            )

            // The play state is read again on each bind. The press callback captures this bind's
            // item, so a recycled holder reports the item it currently shows.
            bindData(
                dataModel,
                mDetailComponentInfoGetter.getMusicState(music_func_id, music_func_type),
                MusicControlBtn.OnPressedCallback {
                    mOnPressedMusicControlCallback.invoke(item)
                })

            bindSmallText(durationTextBySecond)
        }

        // The click listener is replaced on every bind for the same reason, so old items are not
        // reported after recycling.
        holder.vNormalBlurMusicView.click {
            mOnItemClickCallback.invoke(item)
        }
    }

    inner class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val vNormalBlurMusicView: NormalBlurMusicView =
            view.findViewById(R.id.normal_blur_music_view)
        val vSkeletonView: SkeletonView =
            view.findViewById(R.id.skeleton_view)
    }
}
