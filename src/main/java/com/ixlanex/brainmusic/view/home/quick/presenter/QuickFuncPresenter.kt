/*
 * Builds the home screen's quick-function list and answers questions about the clock and nap
 * features shown on it. getQuickFuncList puts the repository's current list in the user's saved
 * order, then overwrites the desc of specific types in place: type 1 from a subtitle cached in the
 * companion object, type 3 from the nap settings, and type 4 from the zen_mode preferences. The
 * nap icon, icon-font text and desc all come from the same quickNapType lookup, so they stay in
 * step. Clock state arrives asynchronously through a service obtained from ARouter.
 */
package com.ixlanex.brainmusic.view.home.quick.presenter

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService
import com.fenroren.commonlib.utils.SPHelper
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.dao.NapDao
import com.ixlanex.brainmusic.model.NapSettingConfig
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncModel
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncSortInfo
import com.ixlanex.brainmusic.view.home.quick.repository.QuickFuncRepository
import com.ixlanex.brainmusic.view.home.quick.repository.QuickFuncSortInfoRepository

class QuickFuncPresenter {

    companion object {
        /**
         * Held in the companion, so a subtitle cached through one presenter instance is seen by
         * every instance until it is replaced.
         */
        private var mOnlineBrainMusicSubtitle = ""
    }

    fun cacheOnlineBrainMusicSubtitle(newSubTitle: String) {
        mOnlineBrainMusicSubtitle = newSubTitle
    }

    fun getQuickFuncList(context: Context): List<QuickFuncModel> {
        // Sorting runs first; each merge after it writes a different type, so the merges can run
        // in any order.
        val dataList = handleSort(context, QuickFuncRepository.currentVersionQuickFuncList)
        mergeOnlineBrainMusicSubTitle(dataList)
        mergeNapTypeData(context, dataList)
        mergeImmersionTime(context, dataList)
        return dataList
    }

    fun saveQuickFuncSortInfo(context: Context, sortInfos: List<QuickFuncSortInfo>) {
        QuickFuncSortInfoRepository.saveQuickFuncSortInfos(context, sortInfos)
    }

    fun getPureClockDesc(callback: (open: Boolean, desc: String) -> Unit) {
        // The desc passed back is this same text whether or not the clock is open; only the open
        // flag varies.
        val noOpenDesc = "无痛唤醒"
        val clockRemindService = ARouter.getInstance().build("/clock_remind/module").navigation()
        if (clockRemindService is ClockRemindModuleService) {
            // Reports open only when the lookup succeeded, returned a model and that model is
            // open; an unresolved service also reports false.
            clockRemindService.getClockInfo { success, clockModel: AlarmClockOrRemindModel? ->
                callback(success && clockModel != null && clockModel.isOpen, noOpenDesc)
            }
        } else {
            callback.invoke(false, noOpenDesc)
        }
    }

    fun isPureClockOpen(callback: (open: Boolean) -> Unit) {
        val clockRemindService = ARouter.getInstance().build("/clock_remind/module").navigation()
        if (clockRemindService is ClockRemindModuleService) {
            // The callback runs only after a successful lookup that returns a model; a failed
            // lookup or an unresolved service never calls it.
            clockRemindService.getClockInfo { success, clockModel: AlarmClockOrRemindModel? ->
                if (success && clockModel != null) {
                    callback(clockModel.isOpen)
                }
            }
        }
    }

    fun getCurrentNapFuncIconImageByType(context: Context): Int {
        val pair = getCurrentNapTypeAndTime(context)
        // quickNapType is treated as 1-based: types 1..5 map to indexes 0..4 and get the five
        // icons, and any other value falls back to the first icon.
        return when (pair.first - 1) {
            0 -> R.mipmap.home_function_icon_light_nap
            1 -> R.mipmap.home_function_icon_light_nap2
            2 -> R.mipmap.home_function_icon_light_nap3
            3 -> R.mipmap.home_function_icon_light_nap4
            4 -> R.mipmap.home_function_icon_light_nap5
            else -> R.mipmap.home_function_icon_light_nap
        }
    }

    fun getCurrentNapFuncIconFontTextByType(context: Context): String {
        val pair = getCurrentNapTypeAndTime(context)
        // Uses the same index as the icon lookup; outside types 1..5 the text is empty.
        return when (pair.first - 1) {
            0 -> "&#xe63d;"
            1 -> "&#xe63f;"
            2 -> "&#xe63e;"
            3 -> "&#xe640;"
            4 -> "&#xe64c;"
            else -> ""
        }
    }

    // Saved order comes first; saved types missing from the current list are dropped
    private fun handleSort(context: Context, dataList: List<QuickFuncModel>): List<QuickFuncModel> {
        // mutableMapOf keeps insertion order, and reassigning a key keeps its slot. Saved types
        // therefore hold the saved order, and types not yet saved are appended in list order. For
        // example, saved [3,1] with current [1,2,3] yields [3,1,2]. A later item with the same
        // type replaces the earlier one.
        val handledListMap = mutableMapOf<Int, QuickFuncModel?>()
        val sortInfoList = QuickFuncSortInfoRepository.getQuickFuncSortInfos(context)
        sortInfoList.forEach {
            handledListMap[it.type] = null
        }
        dataList.forEach {
            handledListMap[it.type] = it
        }
        return handledListMap.values.filterNotNull()
    }

    private fun mergeOnlineBrainMusicSubTitle(dataList: List<QuickFuncModel>) {
        // A blank cache leaves the type 1 desc as the list provides it.
        if (mOnlineBrainMusicSubtitle.isNullOrBlank().not()) {
            dataList.forEach {
                when (it.type) {
                    1 -> it.desc = mOnlineBrainMusicSubtitle
                }
            }
        }
    }

    private fun mergeNapTypeData(context: Context, dataList: List<QuickFuncModel>) {
        dataList.forEach {
            when (it.type) {
                3 -> {
                    val pairInfo = getCurrentNapTypeAndTime(context)
                    // Only nap type 1 uses the custom time from NapDao; for example, a napTime of
                    // 15 gives "15" followed by the unit. Types 2..5 have fixed durations, and
                    // unknown types keep their existing desc.
                    it.desc = when (pairInfo.first - 1) {
                        0 -> "${pairInfo.second}分钟"
                        1 -> "10分钟"
                        2 -> "24分钟"
                        3 -> "40分钟"
                        4 -> "90分钟"
                        else -> it.desc
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun mergeImmersionTime(context: Context, dataList: List<QuickFuncModel>) {
        val sp = SPHelper(context.applicationContext, "zen_mode")
        dataList.forEach {
            when (it.type) {
                4 -> {
                    val immersionTimeName = sp.getString("zen_mode_select_name") ?: ""
                    // A missing or blank saved name falls back to the fixed label.
                    it.desc = (if (immersionTimeName.isNullOrBlank()) {
                       "极致专注"
                    } else {
                        immersionTimeName
                    })
                }
                else -> {

                }
            }
        }
    }

    private fun getCurrentNapTypeAndTime(context: Context): Pair<Int, Int> {
        // Returns the pair (quickNapType, custom nap time); both sources are read again on every
        // call.
        val napSettingConfig = NapSettingConfig.getLatestInstance()
        val restTalkNapType = NapDao(context).customNapType
        return Pair<Int, Int>(napSettingConfig.quickNapType, restTalkNapType.napTime)
    }

}
