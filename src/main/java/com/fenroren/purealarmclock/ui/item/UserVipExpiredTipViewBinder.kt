/*
 * Binds a UserVipExpiredTipModel into a single tip row. Its rounded background and text get their
 * colors on each bind, and tapping the background invokes the onClickTipCallback given to the
 * constructor.
 */
package com.fenroren.purealarmclock.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.purealarmclock.R
import com.fenroren.purealarmclock.model.UserVipExpiredTipModel
import me.drakeet.multitype.ItemViewBinder

class UserVipExpiredTipViewBinder(
    private val onClickTipCallback: () -> Unit
) : ItemViewBinder<UserVipExpiredTipModel, UserVipExpiredTipViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.pure_alarm_clock_include_user_vip_expired_tip, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserVipExpiredTipModel) {
        val context = holder.itemView.context
        val vHelpfulTipBg = holder.vHelpfulTipBg
        // The background color comes from clock_a70_FFCA72 and is set on every bind, so a recycled
        // row always gets it.
        vHelpfulTipBg.setBgColor(context.getResColor(R.color.clock_a70_FFCA72))
        holder.vHelpfulTipText.smartTextColor(R.color.clock_a70_FFFFFF, R.color.clock_161731)
        // The listener sits on the background layout, and the callback takes no arguments, so it
        // receives nothing about which row was tapped.
        holder.vHelpfulTipBg.click {
            onClickTipCallback()
        }

    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val vHelpfulTipBg: RoundCornerRelativeLayout = view.findViewById(R.id.helpful_tip_bg)
        val vHelpfulTipText: TextView = view.findViewById(R.id.helpful_tip_text)

    }

}
