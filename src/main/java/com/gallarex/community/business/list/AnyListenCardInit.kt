package com.gallarex.community.business.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.community.databinding.ItemAnyListenCardBinding
import com.gallarex.core.util.ScreenUtil

/** Binding 扩展函数 */
val AnyListenCardInit: ItemAnyListenCardBinding.(Int) -> Unit = {
    root.layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT
    (root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = ScreenUtil.getDp(20)
    (root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = ScreenUtil.getDp(24)
}
