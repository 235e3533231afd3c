/*
 * Binds AlarmClockOrRemindModel rows, each a SwipeMenuLayout holding a ClockItemView and a delete
 * MenuBtn that ViewHolder finds once. The constructor callbacks carry user actions outward:
 * onActionCallback is given to every ClockItemView, and onClickDeleteCallback receives the item
 * whose delete menu was tapped. Every bind sets the swipe state, content, theme and listener
 * again, since holders are recycled between items.
 */
package com.fenroren.purealarmclock.ui.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.kt.ext.getResColor
import com.fenroren.purealarmclock.R
import com.fenroren.purealarmclock.ui.widget.ClockItemView
import com.fenroren.purealarmclock.ui.widget.MenuBtn
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import me.drakeet.multitype.ItemViewBinder

class ClockItemViewBinder(
    private val onActionCallback: ClockItemView.OnActionCallback,
    private val onClickDeleteCallback: (AlarmClockOrRemindModel) -> Unit
) : ItemViewBinder<AlarmClockOrRemindModel, ClockItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.pure_alarm_clock_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AlarmClockOrRemindModel) {
        val context: Context = holder.itemView.context
        val vSwipeMenuLayout = holder.vSwipeMenuLayout
        // Only items that AlarmClockOrRemindEnum classes as alarm clocks can be swiped open to
        // reveal the delete menu.
        vSwipeMenuLayout.setSwipeEnable(AlarmClockOrRemindEnum.isAlarmClockType(item.type))
        val vClockItem = holder.vClockItem
        vClockItem.bindData(item)
        vClockItem.render()
        vClockItem.setOnActionCallback(onActionCallback)
        val vDeleteMenu = holder.vDeleteMenu
        // The menu's theme follows DarkThemeUtils.isDark() at bind time. The two style configs
        // below are built with isDarkTheme true first and false second.
        vDeleteMenu.changeTheme(DarkThemeUtils.isDark())
        vDeleteMenu.setData("&#xe648;")
        vDeleteMenu.configStyle(getMenuConfig(context, true), getMenuConfig(context, false))
        // The listener is set again on every bind so that its lambda captures this bind's item.
        // The swipe menu is closed before the callback runs.
        vDeleteMenu.setOnMenuClickListener {
            vSwipeMenuLayout.quickClose()
            onClickDeleteCallback(item)
        }
    }

    /**
     * Returns a MenuConfig built from two color resources: the clock_a80 pair when isDarkTheme is
     * true, and clock_FD706C with clock_white otherwise.
     */
    private fun getMenuConfig(
        context: Context,
        isDarkTheme: Boolean
    ): MenuBtn.MenuConfig {
        return if (isDarkTheme) {
            MenuBtn.MenuConfig(
                context.getResColor(R.color.clock_a80_FD706C),
                context.getResColor(R.color.clock_a80_FFFFFF)
            )
        } else {
            MenuBtn.MenuConfig(
                context.getResColor(R.color.clock_FD706C),
                context.getResColor(R.color.clock_white)
            )
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val vSwipeMenuLayout: SwipeMenuLayout = view.findViewById(R.id.swipe_menu_layout)
        val vClockItem: ClockItemView = view.findViewById(R.id.clock_item)
        val vDeleteMenu: MenuBtn = view.findViewById(R.id.delete_menu)

    }

}
