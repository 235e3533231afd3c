/*
 * Binds a BabyCardInterestsModel into a list row. The row shows an icon from a resource id, a
 * title and a description. Its top spacer is hidden only for the first row. The row's position
 * comes from looking the item up in the list given to the constructor, not from the adapter.
 */
package com.fenroren.babyzone.home.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenroren.babyzone.R
import com.fenroren.babyzone.home.model.BabyCardInterestsModel
import com.fenroren.kt.ext.loadResImage
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setTextWithDefault
import com.fenroren.kt.ext.setVisible
import com.cosleeplib.listlayout.ListLayout
import com.cosleeplib.listlayout.multitype.ItemViewBinder

class BabyCardInterestsViewBinder(private val mListItems: List<Any?>) : ItemViewBinder<BabyCardInterestsModel, BabyCardInterestsViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false, so the parent supplies layout params and the list attaches the
        // view itself.
        val root = inflater.inflate(R.layout.baby_zone_baby_card_interests_home_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BabyCardInterestsModel) {
        // indexOf compares with equals and returns the first match. An equal model placed earlier
        // in mListItems therefore sets the position. An item not in the list gives -1, which keeps
        // the spacer visible.
        if (mListItems.indexOf(item) == 0) {
            holder.vTopSpace.setGone()
        } else {
            holder.vTopSpace.setVisible()
        }
        // Views are reused, so every field is set on each bind to overwrite values left from a
        // previous row.
        holder.vIcon.loadResImage(item.iconResId)
        holder.vTitle.setTextWithDefault(item.title)
        holder.vDesc.setTextWithDefault(item.desc)
    }

    inner class ViewHolder(itemView: View) : ListLayout.ViewHolder(itemView) {
        val vTopSpace: View = itemView.findViewById(R.id.top_space)

        val vIcon: ImageView = itemView.findViewById(R.id.icon)

        val vTitle: TextView = itemView.findViewById(R.id.title)

        val vDesc: TextView = itemView.findViewById(R.id.desc)

    }
}
