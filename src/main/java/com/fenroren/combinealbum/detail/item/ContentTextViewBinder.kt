/*
 * Shows a plain text item whose weight and colour depend on two things: whether its type is the
 * bold content type, and the dark-theme setting, which is read again on each bind.
 */
package com.fenroren.combinealbum.detail.item

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.enums.AlbumDetailItemType
import com.fenroren.commonlib.utils.DarkThemeUtils

import me.drakeet.multitype.ItemViewBinder

class ContentTextViewBinder :
    ItemViewBinder<CompilationDetail.BigContentBean, ContentTextViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ContentTextViewBinder.ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.combine_album_item_content_text,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ContentTextViewBinder.ViewHolder,
        item: CompilationDetail.BigContentBean
    ) {
        // Only an exact match of item.type with the type of BOLD_CONTENT_TEXT counts as bold. Any
        // other type renders as normal text.
        val isBold =
            item.type == AlbumDetailItemType.BOLD_CONTENT_TEXT.type
        val isDark = DarkThemeUtils.isDark()
        holder.vText.apply {
            text = item.content.text
            // There are four cases: bold and dark uses a60 white, bold and light uses c_161731,
            // normal and dark uses a40 white, and normal and light uses a70 of 161731.
            val color = if (isBold) {
                if (isDark) R.color.combine_album_c_a60_white else R.color.combine_album_c_161731
            } else {
                if (isDark) R.color.combine_album_c_a40_white else R.color.combine_album_c_a70_161731
            }
            setTextColor(resources.getColor(color))
            // Colour and typeface are both set in every case, so a recycled view does not keep
            // bold styling from an earlier item.
            typeface =
                if (isBold) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vText: TextView = view.findViewById(R.id.text)
    }


}
