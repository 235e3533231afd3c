/*
 * Keeps one pending "restore default icon" task in private SharedPreferences and checks it when
 * AppMonitor reports that the app UI was destroyed. setIconRestoreTask stores a task,
 * updateIconRestoreExpiredTimeIfNeed refreshes its deadline from server data, and
 * cancelIconRestoreTask deletes it and unregisters. If the deadline is unknown or past, the task
 * is cleared and the icon reverts. Callbacks arrive only after init registers this object.
 */
package com.ixlanex.brainmusic.appicon.util.task

import android.content.Context
import android.content.SharedPreferences

import com.fenroren.commonlib.utils.AppMonitor
import com.fenroren.commonlib.utils.JsonConvert
import com.fenroren.kt.ext.getAppContext
import com.ixlanex.brainmusic.appicon.model.AppIconModel
import com.ixlanex.brainmusic.appicon.util.AppIconManager
import com.ixlanex.brainmusic.base.BaseApplicationLike

object IconRestoreTaskManager : AppMonitor.Callback {

    private const val KEY_ICON_RESTORE_TASK_INFO = "key_icon_restore_task_info"

    @JvmStatic
    fun init() {
        AppMonitor.get().register(this)
    }

    fun setIconRestoreTask(context: Context, iconModel: AppIconModel) {
        // 设置一个状态，当app界面销毁后，按需还原icon
        saveIconRestoreTaskInfoByIconInfo(context, iconModel)
    }

    fun cancelIconRestoreTask(context: Context) {
        removeIconRestoreTaskInfo(context)
        AppMonitor.get().unRegister(this)
    }

    // 更新icon的有效使用时间
    fun updateIconRestoreExpiredTimeIfNeed(context: Context, icons: List<AppIconModel>) {
        // The first icon whose id matches the task and whose free_end_time is non-zero sets the
        // new deadline, whatever the task's type.
        val iconRestoreTaskInfo = getIconRestoreTaskInfo(context) ?: return
        var needToUpdateExpiredTime = -1
        for (icon in icons) {
            // 限时免费icon有效使用时间
            if (icon.free_end_time != 0 && iconRestoreTaskInfo.id == icon.id) {
                needToUpdateExpiredTime = icon.free_end_time
                break
            }
        }
        if (needToUpdateExpiredTime != -1) {
            iconRestoreTaskInfo.expiredTime = needToUpdateExpiredTime
            saveIconRestoreTaskInfo(context, iconRestoreTaskInfo)
        }
    }

    // 执行icon还原
    private fun executeIconRestoreTask() {
        val iconRestoreTaskInfo = getIconRestoreTaskInfo(getAppContext()) ?: return
        // A VIP task's deadline is the member's vip_expires, or -1 when there is no member or the
        // member isn't VIP. A limited-free task uses its stored time, or -1 if that is null.
        val expiredTime = when (iconRestoreTaskInfo.type) {
            IconRestoreTaskInfo.TYPE_NEED_VIP -> {
                val member = BaseApplicationLike.getInstance().member
                if (member != null && member.isVip) {
                    member.vip_expires
                } else - 1
            }
            IconRestoreTaskInfo.TYPE_LIMIT_FREE -> {
                iconRestoreTaskInfo.expiredTime ?: -1
            }
            else -> -1
        }
        // -1 forces a restore. With now at 1001, a deadline of 1000 is expired but 1001 is not,
        // because isExpire uses a strict less-than. The task is removed first, so it doesn't run
        // again.
        if (expiredTime == -1 || isExpire(expiredTime)) {
            removeIconRestoreTaskInfo(getAppContext())
            AppIconManager.getDefault().changeIcon2Default()
        }
    }

    /**
     * 保存icon 还原任务信息
     *
     * @param iconModel icon信息
     */
    private fun saveIconRestoreTaskInfoByIconInfo(context: Context, iconModel: AppIconModel) {
        val id = iconModel.id
        // free_end_time wins over needcoin. An icon with neither returns early and leaves any
        // earlier task in place.
        val type = when {
            iconModel.free_end_time != 0 -> {
                IconRestoreTaskInfo.TYPE_LIMIT_FREE
            }
            iconModel.needcoin == 1 -> {
                IconRestoreTaskInfo.TYPE_NEED_VIP
            }
            else -> -1
        }
        if (type == -1) {
            return
        }
        val expiredTime = when (type) {
            // 校验会员图标
            IconRestoreTaskInfo.TYPE_NEED_VIP -> null
            // 校验限时图标
            IconRestoreTaskInfo.TYPE_LIMIT_FREE -> iconModel.free_end_time
            else -> getCurrentTimeSeconds()
        }
        saveIconRestoreTaskInfo(context, IconRestoreTaskInfo(type, id, expiredTime))
    }

    private fun saveIconRestoreTaskInfo(context: Context, taskInfo: IconRestoreTaskInfo) {
        getSharedPreferences(context)
            .edit()
            .putString(
                KEY_ICON_RESTORE_TASK_INFO,
                JsonConvert.toJsonString(taskInfo)
            )
            .commit()
    }

    /**
     * 移除icon 还原任务
     */
    private fun removeIconRestoreTaskInfo(context: Context) {
        // getIconRestoreTaskInfo reads this blank value as "no task".
        getSharedPreferences(context)
            .edit()
            .putString(KEY_ICON_RESTORE_TASK_INFO, "")
            .commit()
    }

    private fun getIconRestoreTaskInfo(context: Context): IconRestoreTaskInfo? {
        val json = getSharedPreferences(context)
            .getString(KEY_ICON_RESTORE_TASK_INFO, "")
        if (json.isNullOrBlank()) {
            return null
        }

        // A value that fails to parse is logged and treated as no task, but it stays stored until
        // it is overwritten.
        return try {
            JsonConvert.parseJson(json, IconRestoreTaskInfo::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }


    override fun onAppForeground() {
        // do nothing
    }

    override fun onAppBackground() {
        // do nothing
    }

    /**
     * Only this event runs the restore check.
     */
    override fun onAppUIDestroyed() {
        executeIconRestoreTask()
    }

    private fun isExpire(time: Int): Boolean = time < getCurrentTimeSeconds()

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext
            .getSharedPreferences("app_icon_config", Context.MODE_PRIVATE)
    }

    private fun getCurrentTimeSeconds(): Int = (System.currentTimeMillis() / 1000L).toInt()
}
