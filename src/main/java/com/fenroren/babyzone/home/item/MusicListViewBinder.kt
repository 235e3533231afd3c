/*
 * Binds one BabyMusicList into a list row showing the cover, name, a description line and at most
 * one tag, and sends row taps to onItemClick. The caller decides through isFirstItemCallback
 * whether the row is first, and that choice changes only the top padding.
 */
package com.fenroren.babyzone.home.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenroren.babyzone.R
import com.fenroren.commonlib.muduleservice.baby.BabyMusicList
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.TimeUtils
import com.fenroren.commonlib.view.tag.LocalTagUtils
import com.fenroren.commonlib.view.tag.TagInfo
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setTextWithDefault
import com.fenroren.kt.ext.setVisible
import com.cosleeplib.listlayout.ListLayout
import com.cosleeplib.listlayout.multitype.ItemViewBinder

class MusicListViewBinder(
    private val isFirstItemCallback: (item: BabyMusicList) -> Boolean,
    private val onItemClick: (item: BabyMusicList) -> Unit
) : ItemViewBinder<BabyMusicList, MusicListViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.baby_music_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BabyMusicList) {
        val keyWord = item.first_keyword ?: ""
        // The description is the formatted duration, a space, then the first keyword. A null
        // length is formatted as 0, and a null keyword leaves only a trailing space.
        val desc = "${TimeUtils.wrapDurationMinute(item.music_length ?: 0)} $keyWord"
        // The top padding is 18dp for the first row and 20dp for every other row, converted to
        // pixels before use.
        val topSpace = ConverUtils.dp2px(if (isFirstItemCallback.invoke(item)) {
            18f
        } else {
            20f
        })
        // This replaces any padding set in the layout: 20dp on the left, the computed top, and 0
        // on the right and bottom.
        holder.vRoot.setPadding(ConverUtils.dp2px(20f), topSpace, 0, 0)
        holder.vCover.loadUrlImageToCorner(item.cover ?: "", 8f)
        holder.vName.setTextWithDefault(item.name)
        holder.vDesc.setTextWithDefault(desc)
        val tags: List<TagInfo>? = item.online_tag
        if (tags != null) {
            if (tags.isNotEmpty()) {
                // Only the first tag is used. A null first element, a null list or an empty list
                // each hide the tag area.
                val musicLabel = tags[0]
                if (null == musicLabel) {
                    holder.vTag.setGone()
                } else {
                    holder.vTag.setVisible()
                    // Old tag views are removed first because holders are reused across rows.
                    holder.vTag.removeAllViews()
                    holder.vTag.addView(
                        LocalTagUtils.getTagViewBy(
                            holder.vTag.context,
                            musicLabel,
                            1
                        )
                    )
                }
            } else {
                holder.vTag.setGone()
            }
        } else {
            holder.vTag.setGone()
        }

        // The listener is set on every bind so that it captures the item bound now, not one from
        // an earlier row.
        holder.itemView.click {
            onItemClick(item)
        }
    }


    inner class ViewHolder(view: View) : ListLayout.ViewHolder(view) {

        val vRoot: View = view.findViewById(R.id.root)
        val vCover: ImageView = view.findViewById(R.id.cover)
        val vName: TextView = view.findViewById(R.id.name)
        val vDesc: TextView = view.findViewById(R.id.desc)
        val vTag: LinearLayout = view.findViewById(R.id.tag)

    }

}
