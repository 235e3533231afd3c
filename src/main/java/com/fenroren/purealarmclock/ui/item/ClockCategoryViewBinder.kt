/*
 * Binds ClockCategoryModel entries into a row made of a top spacer and a title TextView, which
 * ViewHolder looks up once when the row is inflated. Each bind sets the spacer height, the title
 * text and the title icon again from the item, so a reused row keeps nothing from its earlier
 * item.
 */
package com.fenroren.purealarmclock.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.kt.ext.setDrawableLeft
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.purealarmclock.R
import com.fenroren.purealarmclock.model.ClockCategoryModel
import me.drakeet.multitype.ItemViewBinder

class ClockCategoryViewBinder :
    ItemViewBinder<ClockCategoryModel, ClockCategoryViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.pure_alarm_clock_category_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ClockCategoryModel) {
        val context = holder.itemView.context
        val vTopSpace = holder.vTopSpace
        // Type 1 gets 16dp and every other type gets 15dp, converted through ConverUtils.dp2px
        // before being written into the existing layout params.
        vTopSpace.layoutParams.height = if (item.type == 1) {
            ConverUtils.dp2px(16f)
        } else {
            ConverUtils.dp2px(15f)
        }
        // Changing layoutParams alone does not re-measure the view, so requestLayout is needed to
        // apply the new height.
        vTopSpace.requestLayout()
        val vTitle = holder.vTitle
        vTitle.smartTextColor(R.color.clock_a60_FFFFFF, R.color.clock_161731)
        vTitle.text = item.title
        // Type 2 shows icon_clock, while type 1 and any other value fall back to icon_ding.
        vTitle.setDrawableLeft(ResourcesCompat.getDrawable(context.resources, when(item.type) {
            1 -> R.mipmap.icon_ding
            2 -> R.mipmap.icon_clock
            else -> R.mipmap.icon_ding
        }, null)!!)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val vTopSpace: View = view.findViewById(R.id.top_space)
        val vTitle: TextView = view.findViewById(R.id.title)

    }

}
