/*
 * Shows a placeholder skeleton row while music data loads. The layout is inflated once per holder
 * and shown as is, with nothing from SkeletonModel bound into it.
 */
package com.fenroren.babyzone.home.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenroren.babyzone.R
import com.fenroren.babyzone.home.model.SkeletonModel
import com.cosleeplib.listlayout.ListLayout
import com.cosleeplib.listlayout.multitype.ItemViewBinder

class BabyMusicSkeletonViewBinder : ItemViewBinder<SkeletonModel, BabyMusicSkeletonViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.baby_zone_music_skeleton_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * No views are touched here, so every SkeletonModel row looks the same.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: SkeletonModel) {


    }

    inner class ViewHolder(view: View) : ListLayout.ViewHolder(view) {


    }

}
