package com.gallarex.community.business.list

import androidx.recyclerview.widget.RecyclerView
import com.gallarex.community.databinding.ItemText2Binding

/** Binding 扩展函数 */
val AnyListenTextSizeInit: ItemText2Binding.(Int) -> Unit = {

    idTitle.textSize = 13f

    root.layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT
}
