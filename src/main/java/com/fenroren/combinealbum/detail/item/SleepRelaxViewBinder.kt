/*
 * Binds a sleep-relax content entry to a row that shows a skeleton until the
 * DetailComponentInfoGetter has music info, and a NormalBlurMusicView after that. Unlike the
 * GeneralFuncView binders, the music control sits inside the blur view. A single bindData call
 * passes the card model, the play state and the button callback, and a separate bindSmallText call
 * adds a duration label. Button presses and card taps go to two different callbacks, so
 * controlling playback and opening the item are handled separately.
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

/**
 * 睡眠放松
 * 使用 [NormalBlurMusicView]
 */
class SleepRelaxViewBinder(
    private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
    private val mOnPressedMusicControlCallback: (CompilationDetail.BigContentBean) -> Unit,
    private val mOnItemClickCallback: (CompilationDetail.BigContentBean) -> Unit
) : ItemViewBinder<CompilationDetail.BigContentBean, SleepRelaxViewBinder.ViewHolder>() {

    /**
     * Inflates without attaching to the parent; RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.combine_album_item_sleep_relax,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        val context = holder.itemView.context
        val funcId = item.content.func_id
        val funcType = item.content.func_type
        val bgMusicInfo = mDetailComponentInfoGetter.getMusicInfo(funcId, funcType)

        // Missing info shows the skeleton instead of the blur view, which is still fully bound
        // afterwards with fallback cover, colour and duration values.
        if (bgMusicInfo == null) {
            holder.vSkeletonView.setVisible()
            holder.vNormalBlurMusicView.setGone()
        } else {
            holder.vSkeletonView.setGone()
            holder.vNormalBlurMusicView.setVisible()
        }

        // blurColor comes directly from the music info's color field. The subtitle is resolved by
        // the getter from the whole item, and the tag from the func id and type pair.
        holder.vNormalBlurMusicView.bindData(
            dataModel = BlurCardView.DataModel(
                cover = bgMusicInfo?.cover ?: "",
                name = item.content.name,
                subtitle = mDetailComponentInfoGetter.getComponentSubtitle(item),
                tagInfo = mDetailComponentInfoGetter.getTagDataFromModel(funcId, funcType),
                blurColor = bgMusicInfo?.color ?: ""
            ),
            musicState = mDetailComponentInfoGetter.getMusicState(funcId, funcType),
            onPressedMusicControlCallback = object : MusicControlBtn.OnPressedCallback {
                override fun onPressed() {
                    mOnPressedMusicControlCallback.invoke(item)
                }
            }
        )
        // With no info the duration falls back to 0 seconds, so DurationUtil is always given a
        // number and never null.
        holder.vNormalBlurMusicView.bindSmallText(
            smallText = DurationUtil.getDurationTextBySecond(bgMusicInfo?.duration ?: 0)
        )

        // Set again on each bind so the lambda captures the current item. This tap goes to
        // mOnItemClickCallback, while the control button above goes to
        // mOnPressedMusicControlCallback.
        holder.vNormalBlurMusicView.click {
            mOnItemClickCallback.invoke(item)
        }
    }

    /**
     * Finds both views once per holder; the layout must provide both ids.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vNormalBlurMusicView: NormalBlurMusicView = view.findViewById(R.id.normal_blur_music_view)
        val vSkeletonView: SkeletonView = view.findViewById(R.id.skeleton_view)
    }

}
