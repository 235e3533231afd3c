/*
 * Binds NewFuncTipModel rows for a multitype RecyclerView adapter. onCreateViewHolder inflates the
 * row layout and ViewHolder caches its four views. onBindViewHolder then fills the texts, shows or
 * hides the optional parts and passes taps to the caller's itemClickBlock.
 */
package com.ixlanex.brainmusic.newfunc.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.newfunc.model.NewFuncTipModel
import me.drakeet.multitype.ItemViewBinder

class NewFuncTipViewBinder(
        val itemClickBlock: (NewFuncTipModel) -> Unit
) : ItemViewBinder<NewFuncTipModel, NewFuncTipViewBinder.ViewHolder>() {

    inner class ViewHolder(
            view: View
    ) : RecyclerView.ViewHolder(view) {
        val vDivider: View = view.findViewById(R.id.divider)
        val vTitle: TextView = view.findViewById(R.id.title)
        val vDesc: TextView = view.findViewById(R.id.desc)
        val vJumpSymbol: IconFontTextView = view.findViewById(R.id.jump_symbol)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_new_func_tip_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NewFuncTipModel) {
        // Running on the row's context makes it the receiver for the unqualified smartColor calls
        // below.
        holder.itemView.context.run {

            holder.vDivider.setBackgroundColor(smartColor(R.color.c_a10_CBD1E1, R.color.c_a50_CBD1E1))

            holder.vTitle.text = item.title
            holder.vTitle.smartTextColor(R.color.c_a80_FFFFFF, R.color.c_000000)

            holder.vDesc.run {
                text = item.desc
                smartTextColor(R.color.c_a40_FFFFFF, R.color.c_a50_000000)
                // A blank description collapses its view instead of leaving an empty gap in the
                // row.
                if (item.desc.isNotBlank()) setVisible() else setGone()
            }

            holder.vJumpSymbol.run {
                // Rows whose hasAction is false hide the jump symbol, but the row itself stays
                // clickable.
                if (item.hasAction) setVisible() else setGone()
                setTextColor(smartColor(R.color.c_a24_CBD1E1, R.color.c_a70_CBD1E1))
            }

            // The listener is set again on every bind so that a recycled row reports its current
            // item, not the one it showed before.
            holder.itemView.click { itemClickBlock.invoke(item) }
        }
    }
}
