/*
 * Renders a quoted reference block: the entry's content text sits between an opening and a closing
 * quote image. Each image is picked by DarkThemeUtils.isDark() at bind time, and the text color
 * comes from smartTextColor with two color resources. onCreateViewHolder caches the three views,
 * and onBindViewHolder sets all of them on each bind.
 */
package com.fenroren.combinealbum.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.kt.ext.smartTextColor
import me.drakeet.multitype.ItemViewBinder

class ReferenceAreaViewBinder : ItemViewBinder<CompilationDetail.BigContentBean, ReferenceAreaViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
        // The theme is read once per bind, so both quote images use the same theme. Rows already
        // on screen keep their images until they are bound again.
        val isDarkTheme = DarkThemeUtils.isDark()
        holder.vUpSymbol.apply {
            setImageResource(if (isDarkTheme) R.mipmap.icon_yinhao_1_dark else R.mipmap.icon_yinhao_1_light)
        }
        holder.vText.apply {
            text = item.content.text
            smartTextColor(this, R.color.combine_album_c_a20_white, R.color.combine_album_c_a40_161731)
        }
        holder.vDownSymbol.apply {
            setImageResource(if (isDarkTheme) R.mipmap.icon_yinhao_2_dark else R.mipmap.icon_yinhao_2_light)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view =
            inflater.inflate(R.layout.combine_album_item_area_view, parent, false)
        return ViewHolder(view)
    }

    /**
     * All three views are looked up once per inflated row and reused by every later bind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vUpSymbol: ImageView = view.findViewById(R.id.up_symbol)
        val vText: TextView = view.findViewById(R.id.text)
        val vDownSymbol: ImageView = view.findViewById(R.id.down_symbol)
    }
}
