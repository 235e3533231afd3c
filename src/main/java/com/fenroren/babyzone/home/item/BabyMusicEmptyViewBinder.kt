/*
 * Shows a fixed empty-state row whenever the list holds an EmptyDataModel. The layout is inflated
 * once per holder, and no model data reaches the view.
 */
package com.fenroren.babyzone.home.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenroren.babyzone.R
import com.fenroren.babyzone.home.model.EmptyDataModel
import com.cosleeplib.listlayout.ListLayout
import com.cosleeplib.listlayout.multitype.ItemViewBinder

class BabyMusicEmptyViewBinder : ItemViewBinder<EmptyDataModel, BabyMusicEmptyViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.baby_zone_baby_music_empty_item, parent, false)
        return ViewHolder(root)
    }

    /**
     * Nothing is bound here. Everything the row shows comes from its inflated layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: EmptyDataModel) {

    }

    inner class ViewHolder(itemView: View) : ListLayout.ViewHolder(itemView) {

    }
}
