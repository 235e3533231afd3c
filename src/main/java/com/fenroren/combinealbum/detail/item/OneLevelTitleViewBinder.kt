/*
 * Renders a one-level title row. It inflates a layout with a single TextView, and on each bind
 * sets that view's text from the entry's content text and hands two color resources to
 * smartTextColor for it. It has no callbacks and keeps no state between binds.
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

class OneLevelTitleViewBinder : ItemViewBinder<CompilationDetail.BigContentBean, OneLevelTitleViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        holder.vText.apply {
            text = item.content.text
            // Both color resources are passed every bind, so a recycled row is recolored along
            // with its new text.
            smartTextColor(this, R.color.combine_album_c_a70_white, R.color.combine_album_c_161731)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view =
            inflater.inflate(R.layout.combine_album_item_one_level, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vText: TextView = view.findViewById(R.id.text)
    }
}
