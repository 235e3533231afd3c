/*
 * Binds each QuickFuncModel to a row of the quick-function sort list and routes a tap on the row
 * to that function's screen or service. onCreateViewHolder inflates the row, and ViewHolder looks
 * up its child views once. onBindViewHolder shows the top spacer only for the first row. It picks
 * each color from a pair of resources through smartColor and smartTextColor, and gets the icon
 * from QuickFuncRepository by type. It then sets a click listener that switches on item.type and
 * opens an ARouter route, posts an OttoBus ActionJump, or calls ClockRemindModuleService.
 */
package com.ixlanex.brainmusic.view.home.quick.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService
import com.fenroren.commonlib.utils.SPHelper
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.kt.ext.getAppContext
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.sleeplist.utils.WhiteNoiseSpUtil
import com.priteza.fenroren.library.base.OttoBus
import com.priteza.fenroren.library.model.ActionJump
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.newfunc.util.NewFuncTipUtil
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncModel
import com.ixlanex.brainmusic.view.home.quick.repository.QuickFuncRepository

import me.drakeet.multitype.ItemViewBinder

class QuickFuncSortViewBinder : ItemViewBinder<QuickFuncModel, QuickFuncSortViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_quick_func_sort, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: QuickFuncModel) {
        val context = holder.itemView.context
        // indexOf finds the first item that QuickFuncModel.equals matches on type, name and desc.
        // A later item equal to the first one also gets 0 and shows the spacer. The search scans
        // the list on every bind.
        if (adapter.items.indexOf(item) == 0) {
            holder.vTopSpace.setVisible()
        } else {
            holder.vTopSpace.setGone()
        }
        holder.vBg.setBgColor(
                context.smartColor(
                        R.color.c_18181C,
                        R.color.c_F6F7FC
                )
        )
        // If the repository has no style for this type, the image is not set, so a recycled row
        // keeps the icon it showed before.
        QuickFuncRepository.getQuickFuncStyleInfoByType(item.type)?.let {
            holder.vFuncIcon.setImageResource(it.sortIconImageResId)
        }
        holder.vName.text = item.name
        holder.vName.smartTextColor(
                R.color.c_a80_FFFFFF,
                R.color.c_161731
        )
        holder.vDesc.text = item.desc
        holder.vDesc.smartTextColor(
                R.color.c_a40_FFFFFF,
                R.color.c_a40_161731
        )
        holder.vSortIcon.smartTextColor(
                R.color.c_a20_FFFFFF,
                R.color.c_CBD1E1
        )

        // The listener is replaced on every bind and captures this row's item and context. A type
        // with no branch below does nothing on tap.
        holder.itemView.setOnClickListener {
            when (item.type) {
                QuickFuncModel.TYPE_BRAIN_MUSIC -> {
                    val brainMusicPostcard = ARouter.getInstance()
                            .build("/activity/DrawerMenuPageActivity")
                    // The tag id is read when the row is tapped, not when it is bound. A value of
                    // 1 adds noise_tag_id, 3 adds rec_id, and any other value sends only tag_id.
                    val noiseTagId = WhiteNoiseSpUtil.getTagId(getAppContext())
                    brainMusicPostcard.withInt("tag_id", noiseTagId)
                    when (noiseTagId) {
                        1 -> brainMusicPostcard.withInt("noise_tag_id", WhiteNoiseSpUtil.getNoiseTagId(getAppContext()))
                        3 -> brainMusicPostcard.withLong("rec_id", WhiteNoiseSpUtil.getRecId(getAppContext()))
                    }
                    brainMusicPostcard.withInt("menu.code", 1026)
                    // This branch navigates with the application context, while most other
                    // branches pass the row's context or none.
                    brainMusicPostcard.navigation(getAppContext())
                }
                QuickFuncModel.TYPE_SLEEP_DETECT -> {
                    ARouter.getInstance().build("/sleep/run").navigation()
                }
                QuickFuncModel.TYPE_NAP -> {
                    OttoBus.getInstance().post(ActionJump(100002))
                }
                QuickFuncModel.TYPE_IMMERSION_TIME -> {
                    val zenHelper = SPHelper(context.applicationContext, "zen_mode")
                    ARouter.getInstance().build("/zen/ZenModeActivity")
                            .withInt("id", zenHelper.getLong("zen_mode_scene_id", -1L).toInt())
                            .withInt("referer.immerse.type", 4002)
                            .navigation()
                }
                QuickFuncModel.TYPE_BREATH_TRAINING -> {
                    ARouter.getInstance().build("/activity/DrawerMenuPageActivity")
                            .withInt("menu.code", 10016)
                            .navigation(context)
                }
                QuickFuncModel.TYPE_NOISE_ZONE -> {
                    ARouter.getInstance().build("/activity/NoiseDetectNewActivity").navigation(context)
                }
                QuickFuncModel.TYPE_ALARM_CLOCK_OR_REMIND -> {
                    // The module service comes from an ARouter lookup, and the safe cast gives
                    // null if the result is not a ClockRemindModuleService. In that case the
                    // listener returns without navigating.
                    val clockRemindModuleService = ARouter.getInstance().build("/clock_remind/module").navigation() as? ClockRemindModuleService
                    val spHelper = SPHelper("clock.or.remain.name")
                    if (clockRemindModuleService == null) return@setOnClickListener
                    clockRemindModuleService.goClockList(
                            context,
                            NewFuncTipUtil.isRealNewInstall(context) && !spHelper.getBol("clock.or.remain.has.come", false)
                    )
                }
                QuickFuncModel.TYPE_SLEEP_PREPARE -> {
                    ARouter.getInstance().build("/activity/BeforeSleepRiteActivity").navigation(context)
                }
            }
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its binder. Every findViewById runs
     * once, when the holder is created.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val vBg: RoundCornerRelativeLayout = view.findViewById(R.id.bg)
        val vTopSpace: View = view.findViewById(R.id.top_space)
        val vFuncIcon: ImageView = view.findViewById(R.id.func_icon)
        val vName: TextView = view.findViewById(R.id.name)
        val vDesc: TextView = view.findViewById(R.id.desc)
        val vSortIcon: IconFontTextView = view.findViewById(R.id.sort_icon)
    }


}
