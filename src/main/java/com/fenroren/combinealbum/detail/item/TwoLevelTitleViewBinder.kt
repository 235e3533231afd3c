/*
 * Shows a content item as a single line of title text. onCreateViewHolder inflates the row layout,
 * the ViewHolder finds its TextView, and onBindViewHolder copies item.content.text into it. The
 * text color comes from smartTextColor, given a white alpha color resource and a dark color
 * resource. Nothing else in the row is bound.
 */
package com.fenroren.combinealbum.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.kt.ext.smartTextColor

import me.drakeet.multitype.ItemViewBinder

class TwoLevelTitleViewBinder : ItemViewBinder<CompilationDetail.BigContentBean, TwoLevelTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view =
            inflater.inflate(
                R.layout.combine_album_item_two_level,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        holder.vText.apply {
            // The text is set on every bind, so a recycled holder never keeps an earlier item's
            // title.
            text = item.content.text
            smartTextColor(R.color.combine_album_c_a50_white, R.color.combine_album_c_161731)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vText: TextView = view.findViewById(R.id.text)
    }
}
