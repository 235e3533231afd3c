/*
 * Binds one content entry to a list row that shows either a skeleton placeholder or a
 * GeneralFuncView card. Which one is shown depends on whether the DetailComponentInfoGetter
 * returns music info for the entry's func_id and func_type. Every bind asks the getter for the
 * info, tag, icon colour and play state, and builds the card's DataModel from them. It then
 * attaches a newly created MusicControlBtn as the card's right view. Both a press on that button
 * and a tap on the card go to the single item callback.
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
 * 单白噪音
 * 使用 [GeneralFuncView]
 */
class SingleBrianMusicViewBinder(
    private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
    private val mOnItemClickCallback: (CompilationDetail.BigContentBean) -> Unit
) : ItemViewBinder<CompilationDetail.BigContentBean, SingleBrianMusicViewBinder.ViewHolder>() {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself; parent is
     * passed only so the layout params resolve against it.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.combine_album_item_single_brian_music,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        val context = holder.itemView.context
        val funcId = item.content.func_id
        val funcType = item.content.func_type
        val funcData = mDetailComponentInfoGetter.getMusicInfo(funcId, funcType)
        val isSQMusic = mDetailComponentInfoGetter.isSQMusic(funcId, funcType)

        // Null info hides the card behind the skeleton, but the card is still bound below, with
        // fallback values standing in for the missing cover.
        if (funcData == null) {
            holder.vSkeletonView.setVisible()
            holder.vGeneralFuncView.setGone()
        } else {
            holder.vSkeletonView.setGone()
            holder.vGeneralFuncView.setVisible()
        }

        // The subtitle is a fixed literal here, unlike the sibling binders, which ask the getter
        // for it. coverFilterColor is requested only when isSQMusic is true, so
        // getBrianMusicIconColor always receives true; for every other entry the colour is null.
        holder.vGeneralFuncView.bindData(
            GeneralFuncView.DataModel(
                cover = funcData?.cover ?: "",
                name = item.content.name,
                subtitle = "白噪音",
                tagInfo = mDetailComponentInfoGetter.getTagDataFromModel(funcId, funcType),
                coverFilterColor = if (isSQMusic) mDetailComponentInfoGetter.getBrianMusicIconColor(
                    isSQMusic
                ) else null
            )
        )

        // Each bind builds a new button and hands it to setRightView, so its style, state and
        // callback match the item being bound. The alpha is 0.8 in dark theme and 1 otherwise.
        val rightView = MusicControlBtn(context)
        rightView.bindStyle(
            context.smartColor(
                R.color.combine_album_c_a10_white,
                R.color.combine_album_c_a10_000000
            ),
            if (DarkThemeUtils.isDark()) 0.8f else 1f
        )
        rightView.bindMusicState(mDetailComponentInfoGetter.getMusicState(funcId, funcType))
        rightView.bindCallback(object : MusicControlBtn.OnPressedCallback {
            override fun onPressed() {
                mOnItemClickCallback.invoke(item)
            }
        })

        holder.vGeneralFuncView.setRightView(rightView)
        // Listeners are set again on each bind so the captured item matches the row after
        // recycling; the card tap and the button press fire the same callback.
        holder.vGeneralFuncView.click {
            mOnItemClickCallback.invoke(item)
        }
    }

    /**
     * Looks up both views once per holder. The layout must contain both ids, or the null from
     * findViewById fails the non-null property assignment when the holder is created.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vGeneralFuncView: GeneralFuncView = view.findViewById(R.id.general_func_view)
        val vSkeletonView: SkeletonView = view.findViewById(R.id.skeleton_view)
    }

}
