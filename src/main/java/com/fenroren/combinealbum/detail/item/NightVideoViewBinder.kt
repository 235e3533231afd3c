/*
 * Renders a detail-list entry as a blurred music card, with a skeleton placeholder shown until
 * DetailComponentInfoGetter has music info for the entry's func_id and func_type.
 * onCreateViewHolder inflates the row and caches its two views. onBindViewHolder shows one view
 * and hides the other, then fills the card from the entry and from the getter's music info,
 * subtitle, tag and music state. It also wires two callbacks, one for the card's music control and
 * one for a tap on the whole card, and passes each of them the bound item.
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
import com.fenroren.combinealbum.widget.NormalBlurMusicView
import com.fenroren.combinealbum.widget.skeleton.SkeletonView
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import me.drakeet.multitype.ItemViewBinder

class NightVideoViewBinder(
    private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
    private val mOnPressedMusicControlCallback: (CompilationDetail.BigContentBean) -> Unit,
    private val mOnItemClickCallback: (CompilationDetail.BigContentBean) -> Unit
) :
    ItemViewBinder<CompilationDetail.BigContentBean, NightVideoViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {

        val context = holder.itemView.context

        val funcId = item.content.func_id
        val funcType = item.content.func_type

        // A null result is the only case that shows the skeleton; any non-null info shows the
        // card, even if its fields are empty.
        val musicInfo = mDetailComponentInfoGetter.getMusicInfo(funcId, funcType)
        //是否显示骨架
        if (musicInfo == null) {
            holder.vSkeletonView.setVisible()
            holder.vNormalBlurMusicView.setGone()
        } else {
            holder.vSkeletonView.setGone()
            holder.vNormalBlurMusicView.setVisible()
        }

        // The card is filled even while it is hidden, falling back to 0 seconds, an empty cover
        // and an empty color. This way a recycled holder never keeps the previous item's values.
        holder.vNormalBlurMusicView.apply {
            //大标题
            val duration = musicInfo?.duration
            val timeText = DurationUtil.getDurationTextBySecond(duration ?: 0L)
            val cover = musicInfo?.cover ?: ""
            val name = item.content.name
            val subTitle = mDetailComponentInfoGetter.getComponentSubtitle(item)
            val label = mDetailComponentInfoGetter.getTagDataFromModel(funcId, funcType)
            val color = musicInfo?.color ?: ""
            bindData(
                BlurCardView.DataModel(cover, name, subTitle, label, color),
                mDetailComponentInfoGetter.getMusicState(funcId, funcType)
            ) {
                // Passed to bindData as the music-control action; it reports the bound item, not
                // its adapter position.
                mOnPressedMusicControlCallback(item)
            }
            //底部内容时长
            bindSmallText(timeText)
        }

        //事件
        holder.vNormalBlurMusicView.click {
            // The listener is set again on every bind, so on a recycled holder it captures the
            // current item rather than the one the view first showed.
            mOnItemClickCallback(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view =
            inflater.inflate(R.layout.combine_album_item_night_video, parent, false)
        return ViewHolder(view)
    }

    /**
     * Both views are looked up once per inflated row, so later binds reuse them instead of
     * searching the hierarchy.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vNormalBlurMusicView: NormalBlurMusicView = view.findViewById(R.id.normal_blur_music_view)
        val vSkeletonView: SkeletonView = view.findViewById(R.id.skeleton_view)
    }
}
