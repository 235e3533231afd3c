/*
 * Binds a comment-list section header. The holder caches the title TextView, and each bind sets
 * the model's title and reapplies a text color that smartTextColor chooses from two resources.
 * Nothing else of CommentCategoryModel, such as type, is used here.
 */
package com.fenroren.combinealbum.comment.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.comment.model.CommentCategoryModel
import com.fenroren.kt.ext.smartTextColor

import me.drakeet.multitype.ItemViewBinder

class CommentCategoryViewBinder: ItemViewBinder<CommentCategoryModel, CommentCategoryViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.combine_album_item_comment_category, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommentCategoryModel) {
        val vTitle = holder.vTitle
        vTitle.text = item.title
        // The color is set on every bind rather than at holder creation, so a recycled holder
        // always gets the current choice.
        vTitle.smartTextColor(R.color.combine_album_c_a30_white, R.color.combine_album_c_a40_161731)
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val vTitle = view.findViewById<TextView>(R.id.title)
    }
}
