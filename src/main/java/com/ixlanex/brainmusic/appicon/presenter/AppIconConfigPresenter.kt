/*
 * Loads the icon list and switches the launcher icon, pairing each switch with the timed restore
 * task. getLogos runs the repository call inside CommonUtils.warpRxsub and marks entries whose
 * aliasName equals the applied alias as selected. It then gives the list to AppIconManager and to
 * the restore-time updater, and emits it to success. changeIcon and applyDefaultIcon change the
 * icon through AppIconManager first, then set or cancel the restore task.
 */
package com.ixlanex.brainmusic.appicon.presenter

import android.content.Context

import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.utils.CommonUtils
import com.ixlanex.brainmusic.appicon.model.AppIconModel
import com.ixlanex.brainmusic.appicon.repository.AppIconConfigRepository
import com.ixlanex.brainmusic.appicon.util.AppIconManager
import com.ixlanex.brainmusic.appicon.util.task.IconRestoreTaskManager

import io.reactivex.rxjava3.core.ObservableEmitter

class AppIconConfigPresenter {
    private val mAppIconManager by lazy { AppIconManager.getDefault() }

    fun getLogos(
        context: Context,
        success: (List<AppIconModel>) -> Unit,
        fail: (CoApiError) -> Unit
    ) {
        CommonUtils.warpRxsub({ emitter: ObservableEmitter<List<AppIconModel>> ->
            val mCurrentAppIconName = mAppIconManager.getApplyIconAliasName()
            AppIconConfigRepository.getLogos(
                { infoList: List<AppIconModel> ->
                    for (info in infoList) {
                        // Every entry is reassigned, so a selection left over from an earlier load
                        // is cleared.
                        info.isSelect = info.aliasName == mCurrentAppIconName
                    }
                    // The new list holds the same objects, so its isSelect flags are shared with
                    // infoList.
                    val copy: MutableList<AppIconModel> = ArrayList(infoList.size)
                    for (entity in infoList) {
                        copy.add(entity)
                    }
                    mAppIconManager.setAppIconList(copy)

                    // 启动图标限时逻辑
                    IconRestoreTaskManager.updateIconRestoreExpiredTimeIfNeed(context, copy)

                    emitter.onNext(copy)
                    emitter.onComplete()
                },
                fail
            )
        }, { list: List<AppIconModel> -> success.invoke(list) }) { throwable: Throwable ->
            throwable.printStackTrace()
            // Exceptions in the Rx chain reach the caller as a generic CoApiError with code -1;
            // repository failures go straight to fail.
            fail.invoke(CoApiError(-1, "获取失败，请重试"))
        }
    }

    fun changeIcon(context: Context, iconModel: AppIconModel) {
        val aliasName = iconModel.aliasName
        mAppIconManager.changeIcon(aliasName)

        // A blank alias cancels any pending restore task instead of scheduling one.
        if (aliasName.isNotBlank()) {
            // 启动图标限时逻辑
            IconRestoreTaskManager.setIconRestoreTask(context, iconModel)
        } else {
            IconRestoreTaskManager.cancelIconRestoreTask(context)
        }
    }

    fun applyDefaultIcon(context: Context) {
        mAppIconManager.changeIcon2Default()

        // 启动图标限时逻辑
        IconRestoreTaskManager.cancelIconRestoreTask(context)
    }

}
