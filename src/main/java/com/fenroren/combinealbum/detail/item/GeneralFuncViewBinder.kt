/*
 * Binds a content item to a general function row and adds an arrow view on the right; a tap on the
 * row is passed to the item callback. The icon and name come from the item, while the subtitle and
 * tag come from the shared info getter. Unlike the music cards, this row has no skeleton state and
 * no cover or duration.
 */
package com.fenroren.combinealbum.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.detail.inter.DetailComponentInfoGetter
import com.fenroren.combinealbum.widget.ActionArrow
import com.fenroren.combinealbum.widget.GeneralFuncView
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.withOpacity

import me.drakeet.multitype.ItemViewBinder

class GeneralFuncViewBinder(private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
                            private val mOnItemClickCallback: (item: CompilationDetail.BigContentBean) -> Unit) :
    ItemViewBinder<CompilationDetail.BigContentBean, GeneralFuncViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GeneralFuncViewBinder.ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.combine_album_item_general_func,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: GeneralFuncViewBinder.ViewHolder,
        item: CompilationDetail.BigContentBean
    ) {
        val context = holder.itemView.context
        val func_id = item.content.func_id
        val func_type = item.content.func_type
        mDetailComponentInfoGetter.getMusicInfo(func_id, func_type)
        val vGeneralFuncView = holder.vGeneralFuncView
        // The second model field is passed as null. The subtitle is looked up from the whole item,
        // and the tag is looked up by function id and type.
        vGeneralFuncView.bindData(
            GeneralFuncView.DataModel(
                item.content.icon,
                null,
                item.content.name,
                mDetailComponentInfoGetter.getComponentSubtitle(item),
                mDetailComponentInfoGetter.getTagDataFromModel(func_id, func_type)
            )
        )
        //bind right arrow view
        val arrow = ActionArrow(context)
        // In dark theme, the arrow colour is a10 white passed through withOpacity(0.2f). Otherwise
        // it is the a10 transparent colour.
        arrow.bindData(
            if (DarkThemeUtils.isDark())
            context.getResColor(R.color.combine_album_c_a10_white).withOpacity(
                0.2f) else context.getResColor(R.color.combine_album_c_a10_transparent)
        )
        // A new arrow is built on each bind, so its colour follows the theme as it stands at bind
        // time.
        vGeneralFuncView.setRightView(arrow)
        // The listener is set on every bind so that its closure captures the item currently in
        // this holder.
        holder.vGeneralFuncView.click {
           mOnItemClickCallback(item)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vGeneralFuncView: GeneralFuncView = view.findViewById(R.id.general_func_view)
    }


}
