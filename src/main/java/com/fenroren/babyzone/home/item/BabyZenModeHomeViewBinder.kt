/*
 * Binds one BabyZenModeModel into a card with a rounded cover image, the name, at most one tag and
 * an optional tinted mask; a click hands the model back to the owner. The list passed in is used
 * only to find out whether the item is first, which toggles a leading spacer. Unlike the other
 * binders here, it extends the me.drakeet multitype ItemViewBinder and a plain
 * RecyclerView.ViewHolder.
 */
package com.fenroren.babyzone.home.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.babyzone.R
import com.fenroren.babyzone.home.model.BabyZenModeModel
import com.fenroren.commonlib.view.tag.LocalTagUtils
import com.fenroren.commonlib.view.tag.TagInfo
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.loadResImageWithColorFilter
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setTextWithDefault
import com.fenroren.kt.ext.setVisible
import me.drakeet.multitype.ItemViewBinder

class BabyZenModeHomeViewBinder(
    private val mListItems: List<Any>,
    private val onItemClickCallback: (babyZenModeModel: BabyZenModeModel) -> Unit
) :
    ItemViewBinder<BabyZenModeModel, BabyZenModeHomeViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view =
            inflater.inflate(R.layout.baby_zone_zen_mode_home_item, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BabyZenModeModel) {

        // indexOf uses equals and scans the list on each bind. An item equal to the first element
        // also counts as first, and an item not found returns -1, so it gets no spacer.
        val isFirst = mListItems.indexOf(item) == 0
        if (isFirst) {
            holder.vLeftSpace.setVisible()
        } else {
            holder.vLeftSpace.setGone()
        }
        holder.vImageView.loadUrlImageToCorner(item.cover ?: "", 16f)
        holder.vName.setTextWithDefault(item.name)
        val onlineTags = item.online_tag
        if (onlineTags != null) {
            if (onlineTags.isNotEmpty()) {
                // Only the first tag is shown. The element type allows null, and a null element
                // hides the tag area just as a null or empty list does.
                val musicLabel: TagInfo? = onlineTags[0]
                if (null == musicLabel) {
                    holder.vTag.setGone()
                } else {
                    holder.vTag.setVisible()
                    // Clearing before adding keeps a reused holder from stacking tag views left
                    // over from earlier binds.
                    holder.vTag.removeAllViews()
                    holder.vTag.addView(
                        LocalTagUtils.getTagViewBy(
                            holder.itemView.context,
                            musicLabel,
                            2
                        )
                    )
                }
            } else {
                holder.vTag.setGone()
            }
        } else {
            holder.vTag.setGone()
        }

        val colorBigcard = item.color_bigcard ?: ""
        // A blank or unparseable color string becomes 0. For example, "#FF8800" parses to
        // 0xFFFF8800, which is nonzero, so the mask is shown tinted with that color.
        val maskColor = if (colorBigcard.isNotBlank()) {
            try {
                Color.parseColor(colorBigcard)
            } catch (ex: Exception) {
                ex.printStackTrace()
                0
            }
        } else {
            0
        }
        // 0 also means "no mask", so a string that parses to fully transparent black, such as
        // "#00000000", hides the mask as well.
        if (maskColor != 0) {
            holder.vMask.setVisible()
            holder.vMask.loadResImageWithColorFilter(
                R.mipmap.baby_zone_immerse_list_mask,
                maskColor
            )
        } else {
            holder.vMask.setGone()
        }
        holder.itemView.click {
            onItemClickCallback.invoke(item)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val vLeftSpace: View = view.findViewById(R.id.left_space)
        val vImageView: ImageView = view.findViewById(R.id.image)
        val vName: TextView = view.findViewById(R.id.name)
        val vTag: LinearLayout = view.findViewById(R.id.tag)
        val vMask: ImageView = view.findViewById(R.id.mask)
    }

}
