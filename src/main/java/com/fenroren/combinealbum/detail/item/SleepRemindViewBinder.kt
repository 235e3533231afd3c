/*
 * Binds a sleep-reminder entry to a row that switches between a skeleton placeholder and a
 * GeneralFuncView card. The switch depends on whether the DetailComponentInfoGetter has music info
 * for the entry's func_id and func_type. Each bind fills the card from that info together with the
 * getter's subtitle and tag. It then builds a new themed MusicControlBtn showing the current play
 * state and installs it as the card's right view. Pressing the button and tapping the card both
 * call the same item callback.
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
 * 睡眠提醒
 * 使用 [GeneralFuncView]
 */
class SleepRemindViewBinder(
    private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
    private val mOnItemClickCallback: (CompilationDetail.BigContentBean) -> Unit
) : ItemViewBinder<CompilationDetail.BigContentBean, SleepRemindViewBinder.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.combine_album_item_sleep_remind,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        val context = holder.itemView.context
        val funcId = item.content.func_id
        val funcType = item.content.func_type
        val bgMusicInfo = mDetailComponentInfoGetter.getMusicInfo(funcId, funcType)

        // A null result shows the skeleton, yet the card is still bound below with the fallback
        // cover.
        if (bgMusicInfo == null) {
            holder.vSkeletonView.setVisible()
            holder.vGeneralFuncView.setGone()
        } else {
            holder.vSkeletonView.setGone()
            holder.vGeneralFuncView.setVisible()
        }

        // No coverFilterColor is passed here, so the DataModel's default applies. The subtitle
        // comes from the getter rather than from a fixed literal.
        holder.vGeneralFuncView.bindData(
            GeneralFuncView.DataModel(
                cover = bgMusicInfo?.cover ?: "",
                name = item.content.name,
                subtitle = mDetailComponentInfoGetter.getComponentSubtitle(item),
                tagInfo = mDetailComponentInfoGetter.getTagDataFromModel(funcId, funcType)
            )
        )

        // A new button is made per bind; smartColor receives two colour resources, and the alpha
        // is 0.8 in dark theme and 1 otherwise.
        val rightView = MusicControlBtn(context)
        rightView.bindStyle(
            context.smartColor(
                R.color.combine_album_c_a10_white,
                R.color.combine_album_c_a10_000000
            ),
            if (DarkThemeUtils.isDark()) 0.8f else 1f
        )
        // The play state is read from the getter at bind time for this item's id and type.
        rightView.bindMusicState(mDetailComponentInfoGetter.getMusicState(funcId, funcType))
        rightView.bindCallback(object : MusicControlBtn.OnPressedCallback {
            override fun onPressed() {
                mOnItemClickCallback.invoke(item)
            }
        })

        holder.vGeneralFuncView.setRightView(rightView)
        // Set again on each bind so the captured item follows recycling; this tap calls the same
        // callback as the button.
        holder.vGeneralFuncView.click {
            mOnItemClickCallback.invoke(item)
        }
    }

    /**
     * Both views are looked up once per holder, so the layout must contain both ids.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vGeneralFuncView: GeneralFuncView = view.findViewById(R.id.general_func_view)
        val vSkeletonView: SkeletonView = view.findViewById(R.id.skeleton_view)
    }

}
