/*
 * Binds a BabyGameModel into a grid or list cell. The cell gets a fixed translucent white
 * background and an icon loaded from the model's URL. Unlike the other binders here, it builds on
 * the me.drakeet multitype binder and a plain RecyclerView.ViewHolder.
 */
package com.fenroren.babyzone.home.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.babyzone.R
import com.fenroren.babyzone.home.model.BabyGameModel
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.loadUrlImage
import me.drakeet.multitype.ItemViewBinder

class BabyGameHomeViewBinder : ItemViewBinder<BabyGameModel, BabyGameHomeViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.baby_zone_baby_game_home_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BabyGameModel) {
        // The background resource is the same for every item. It is set again on each bind and
        // does not depend on the model.
        holder.vBg.setBgColorRes(R.color.baby_zone_c_a10_FFFFFF)
        holder.vIcon.loadUrlImage(item.iconUrl)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vBg: RoundCornerRelativeLayout = itemView.findViewById(R.id.bg)

        val vIcon: ImageView = itemView.findViewById(R.id.icon)
    }
}
