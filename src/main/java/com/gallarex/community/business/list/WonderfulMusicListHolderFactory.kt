package com.gallarex.community.business.list

import androidx.recyclerview.widget.RecyclerView
import com.gallarex.community.databinding.ItemMusicListRecommendBinding

/**
 * Made once per playlist card of the horizontal row: the card keeps its own width, so several
 * fit side by side.
 */
object WonderfulMusicListHolderFactory : (ItemMusicListRecommendBinding, Int) -> Unit {
    override fun invoke(p1: ItemMusicListRecommendBinding, p2: Int) {
        p1.root.layoutParams?.width = RecyclerView.LayoutParams.WRAP_CONTENT
    }
}
