/*
 * Binds a music-style detail item to either a skeleton placeholder or a blurred music card,
 * depending on whether the DetailComponentInfoGetter has music info for it yet. Each item's
 * content func_id and func_type together form the key for every getter lookup: music info, tag
 * data and music state. Presses on the card's music control button go to
 * mOnPressedMusicControlCallback, and taps on the whole card go to mOnItemClickCallback. Both
 * callbacks capture the item being bound.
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
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import me.drakeet.multitype.ItemViewBinder

class IdolSleepViewBinder(
        private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
        private val mOnPressedMusicControlCallback: ((bigContentBean: CompilationDetail.BigContentBean) -> Unit),
        private val mOnItemClickCallback: ((bigContentBean: CompilationDetail.BigContentBean) -> Unit)) : ItemViewBinder<CompilationDetail.BigContentBean, IdolSleepViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The layout holds both the skeleton and the music card; only their visibility changes per
        // item.
        val root = inflater.inflate(R.layout.combine_album_item_idol_sleep, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        val context = holder.itemView.context
        // funcId and funcType together key every getter lookup in this bind.
        val funcId = item.content.func_id
        val funcType = item.content.func_type

        //获取该项中的数据
        val musicInfo = mDetailComponentInfoGetter.getMusicInfo(funcId, funcType)
        // No music info yet means the data is still missing, so the skeleton is shown in place of
        // the card.
        if (musicInfo == null) {
            //骨架图
            holder.vSkeletonView.setVisible()
            // Both views are set in each branch so a recycled row never keeps the other state's
            // visibility.
            holder.vNormalBlurMusicView.setGone()
        } else {
            //普通布局
            holder.vSkeletonView.setGone()
            holder.vNormalBlurMusicView.setVisible()
        }

        // The card is bound even while hidden, so it already holds the item's name, subtitle and
        // tags when music info arrives and the row is rebound.
        holder.vNormalBlurMusicView.run {
            // A null musicInfo falls back to 0 seconds, so the duration text is built from 0L
            // instead of failing.
            val duration = DurationUtil.getDurationTextBySecond(musicInfo?.duration ?: 0L)
            // A null musicInfo also gives an empty cover URL and an empty color string in the
            // DataModel.
            bindData(
                    dataModel = BlurCardView.DataModel(
                            musicInfo?.cover ?: "",
                            item.content.name,
                            mDetailComponentInfoGetter.getComponentSubtitle(item),
                            mDetailComponentInfoGetter.getTagDataFromModel(funcId, funcType),
                            musicInfo?.color ?: ""),
                    musicState = mDetailComponentInfoGetter.getMusicState(funcId, funcType),
                    onPressedMusicControlCallback = object : MusicControlBtn.OnPressedCallback {
                        // A new callback object is created on each bind, bound to the current
                        // item, so a recycled row never reports an earlier item.
                        override fun onPressed() {
                            mOnPressedMusicControlCallback.invoke(item)
                        }
                    }
            )
            // The formatted duration is bound separately through bindSmallText after the main card
            // data.
            bindSmallText(duration)
        }


        // Taps on the card body go to mOnItemClickCallback, apart from the music control press
        // handled above.
        holder.vNormalBlurMusicView.click {
            mOnItemClickCallback.invoke(item)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        //普通布局
        val vNormalBlurMusicView: NormalBlurMusicView = view.findViewById(R.id.normal_blur_music_view)

        //骨架图
        val vSkeletonView: SkeletonView = view.findViewById(R.id.skeleton_view)

    }
}
