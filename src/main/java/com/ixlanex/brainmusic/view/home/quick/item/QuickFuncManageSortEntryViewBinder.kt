/*
 * Binds the entry card that leads to quick-function management and sorting. Each bind tints the
 * background and text for the current theme and shows the model's entry text. A tap opens the sort
 * screen by route and passes nothing from the item.
 */
package com.ixlanex.brainmusic.view.home.quick.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.view.CoVerticalTextView
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.smartTextColor
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncManageSortEntryModel
import me.drakeet.multitype.ItemViewBinder

/**
 * Description: 快捷功能管理及排序入口
 */
class QuickFuncManageSortEntryViewBinder : ItemViewBinder<QuickFuncManageSortEntryModel, QuickFuncManageSortEntryViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_quick_func_manage_entry, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: QuickFuncManageSortEntryModel) {
        val isDark = DarkThemeUtils.isDark()
        val context = holder.itemView.context
        // The theme is read on every bind, so a rebind after a theme switch picks the matching
        // dark or light background colour.
        holder.vBg.setBgColor( context.getResColor(if (isDark) R.color.c_a20_FFFFFF else R.color.c_a40_CBD1E1))
        holder.vEntryText.apply {
            text = item.entryText
            smartTextColor(R.color.c_a40_FFFFFF, R.color.c_a50_0F0E11)
        }
        holder.itemView.click {
            // The route string must match the path registered for the sort screen.
            ARouter.getInstance().build("/quick/func/sort").navigation()
        }
    }

    /**
     * Caches the two child views once per inflated layout.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val vBg: RoundCornerRelativeLayout = view.findViewById(R.id.bg)
        val vEntryText: CoVerticalTextView = view.findViewById(R.id.entry_text)
    }
}
