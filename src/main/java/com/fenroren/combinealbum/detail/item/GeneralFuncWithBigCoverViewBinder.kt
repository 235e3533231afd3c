/*
 * Binds a detail-page function item to a card showing its name, subtitle, an arrow and a rounded
 * cover image, and sends taps on the card to the click callback. MultiType calls
 * onCreateViewHolder once per new row to inflate the layout, and ViewHolder looks up its child
 * views a single time. onBindViewHolder then runs for each item shown, including recycled rows. It
 * resets every color, text and listener, so nothing from a previous item carries over. The
 * subtitle text comes from the shared DetailComponentInfoGetter rather than from the item itself.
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
import com.fenroren.combinealbum.detail.inter.DetailComponentInfoGetter
import com.fenroren.combinealbum.widget.ActionArrow
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartImageRes
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.kt.ext.withOpacity
import com.fenroren.kt.ext.getResColor
import me.drakeet.multitype.ItemViewBinder

/**
 * 详情页-常规可跳转功能-大封面
 */
class GeneralFuncWithBigCoverViewBinder(private val mDetailComponentInfoGetter: DetailComponentInfoGetter,
                                        private val mOnItemClickCallback: ((bigContentBean: CompilationDetail.BigContentBean) -> Unit)
) :
        ItemViewBinder<CompilationDetail.BigContentBean, GeneralFuncWithBigCoverViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false leaves attaching the view to RecyclerView, which requires an unattached
        // item view.
        val root = inflater.inflate(R.layout.combine_album_item_general_func_with_big_cover_view, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {

        val context = holder.itemView.context
        // smartColor gets a pair of color resources; the same first/second pairing is used for the
        // divider, texts and placeholder below.
        holder.vBg.setBgColor(smartColor(context, R.color.combine_album_c_242227, R.color.combine_album_c_EDF0FA))
        // The listener is replaced on every bind and captures this item, so a recycled row reports
        // the item it now shows.
        holder.vBg.click {
            mOnItemClickCallback.invoke(item)
        }

        holder.vName.text = item.content.name
        smartTextColor(holder.vName, R.color.combine_album_c_a50_white, R.color.combine_album_c_a70_161731)
        // 箭头
        holder.vActionArrow.bindData(
                if (DarkThemeUtils.isDark()) {
                    // In dark theme the arrow tint is the white-at-10% color passed through
                    // withOpacity(0.3f); light theme uses the transparent resource unchanged.
                    getResColor(context, R.color.combine_album_c_a10_white).withOpacity(0.3f)
                } else {
                    getResColor(context, R.color.combine_album_c_a10_transparent)
                })
        // 分割线
        holder.vDivider.setBgColor(smartColor(context, R.color.combine_album_c_a10_white, R.color.combine_album_c_a10_161731))
        // The subtitle is computed by the getter from the whole item, not read from item.content.
        holder.vSubtitle.text = mDetailComponentInfoGetter.getComponentSubtitle(item)
        smartTextColor(holder.vSubtitle, R.color.combine_album_c_a60_white, R.color.combine_album_c_161731)
        // The cover gets an 8f corner radius, and a dark/light placeholder drawable pair is shown
        // until the URL image loads.
        holder.vCover.loadUrlImageToCorner(item.content.cover,
                8f, smartImageRes(
                R.drawable.combine_album_shape_place_holder_image_dark2,
                R.drawable.combine_album_shape_place_holder_image_light2))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Card background; it also receives the click listener and the theme color.
         */
        val vBg: RoundCornerRelativeLayout = view.findViewById(R.id.bg)

        //组件名字
        val vName: TextView = view.findViewById(R.id.name)

        //组件上-箭头
        val vActionArrow: ActionArrow = view.findViewById(R.id.action_arrow)

        //组件分割线
        val vDivider: RoundCornerRelativeLayout = view.findViewById(R.id.divider)

        //组件描述
        val vSubtitle: TextView = view.findViewById(R.id.subtitle)

        //组件封面
        val vCover: ImageView = view.findViewById(R.id.cover)

    }
}
