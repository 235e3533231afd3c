/*
 * Gathers sleep-challenge helpers: two network requests that fetch the challenge record or mark it
 * as woken up, predicates that classify a SleepChallengeStatusModel by its challenge_id and
 * history, and two gate methods that decide whether to run a caller's Runnable straight away or
 * first show a dialog. The gates combine those predicates with connectivity and with two "don't
 * remind again" flags kept in one private SharedPreferences file. A gate either runs the action
 * directly or hands it to a dialog button, so work meant to follow the check belongs inside the
 * Runnable, not after the call.
 */
package com.ixlanex.brainmusic.sleep.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.SimpleCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.view.SleepChallengeNoSelectBedDialog
import com.fenroren.commonlib.view.SleepRunRecoverDialog
import com.priteza.libmusic.utils.NetUtils
import com.ixlanex.brainmusic.sleep.api.SleepChallengeApi
import com.ixlanex.brainmusic.sleep.bean.SleepChallengeStatusModel
import com.ixlanex.brainmusic.utils.SleepChallengeJumpUtil

class SleepChallengeUtil private constructor() {

    companion object {

        /**
         * 睡挑获取服务器睡挑记录
         */
        @JvmStatic
        fun requestSleepChallengeStatus(
            onSuccess: OnSuccessCallback<SleepChallengeStatusModel>? = null,
            onError: OnErrorCallback? = null,
        ) {
            // Both callbacks are optional; SimpleCallBack's own handler runs first, then the
            // result is forwarded. Because there is no @JvmOverloads, Java callers must pass both
            // callback arguments, null allowed.
            CoHttp.api(SleepChallengeApi::class.java)
                .getSleepChallengeStatus()
                .call(object : SimpleCallBack<SleepChallengeStatusModel>() {
                    override fun onSuccess(data: SleepChallengeStatusModel) {
                        super.onSuccess(data)
                        onSuccess?.onSuccess(data)
                    }

                    override fun onError(error: CoApiError) {
                        super.onError(error)
                        onError?.onError(error)
                    }
                })
        }

        /**
         * 睡挑更新状态为起床
         */
        @JvmStatic
        fun requestUpdateSleepChallengeStatus2WakeUp(
            id: Long,
            onSuccess: OnSuccessCallback<Any>? = null,
            onError: OnErrorCallback? = null,
        ) {
            // Works like the status request, but sends the record id and forwards an untyped Any
            // result.
            CoHttp.api(SleepChallengeApi::class.java)
                .updateSleepChallengeStatus2WakeUp(id)
                .call(object : SimpleCallBack<Any>() {
                    override fun onSuccess(data: Any) {
                        super.onSuccess(data)
                        onSuccess?.onSuccess(data)
                    }

                    override fun onError(error: CoApiError) {
                        super.onError(error)
                        onError?.onError(error)
                    }
                })
        }

        /**
         * 判断报名睡挑，并且选好床位
         */
        @JvmStatic
        fun isSignUpAndSelectBed(status: SleepChallengeStatusModel?): Boolean {
            // Both conditions must hold; a user who signed up but has no bed gets false.
            return isSignUp(status) && isSelectBed(status)
        }

        /**
         * 是否报名睡挑
         */
        @JvmStatic
        fun isSignUp(status: SleepChallengeStatusModel?): Boolean {
            // Any challenge_id other than 0 counts as signed up, so a negative id counts too.
            return status?.challenge_id != 0L
        }


        /**
         * 是否选择床位
         */
        @JvmStatic
        fun isSelectBed(statusModel: SleepChallengeStatusModel?): Boolean {
            return !isNotSelectBed(statusModel)
        }

        /**
         * 是否没有选择床位
         */
        @JvmStatic
        fun isNotSelectBed(statusModel: SleepChallengeStatusModel?): Boolean {
            // A missing history returns false, so a model without history is treated as having a
            // bed. Otherwise history id 0 or status 1 means no bed; for example, id 15 with status
            // 1 still counts as no bed.
            val history = statusModel?.history ?: return false
            val isNotSelectBed = history.id == 0L
            val statusIsZero = history.status == 1 //status=1 视为未选床位
            return isNotSelectBed || statusIsZero
        }

        /** 是否是沉浸式睡眠 */
        @JvmStatic
        fun isImmersionSleep(statusModel: SleepChallengeStatusModel?): Boolean {
            // True only when the challenge id is not positive and the history id is positive. For
            // example, challenge_id 0 with history.id 42 gives true, while challenge_id 3 gives
            // false whatever the history; a null model or history falls back to 0 and gives false.
            if ((statusModel?.challenge_id ?: 0L) <= 0L) {
                if ((statusModel?.history?.id ?: 0L) > 0L) {
                    return true
                }
            }
            return false
        }

        /**
         * 是否有网络
         */
        @JvmStatic
        fun hasNetwork(context: Context): Boolean {
            return NetUtils.isConnected(context.applicationContext)
        }

        /**
         * 检测睡挑是否提醒没有网络提醒
         */
        @JvmStatic
        fun checkIsSleepChallengeNoNetworkTip(
            activity: Activity,
            statusModel: SleepChallengeStatusModel?,
            action: Runnable
        ) {
            val applicationContext = activity.applicationContext
            val isSignUpAndSelectBed = isSignUpAndSelectBed(statusModel)
            val isNoNetwork = !NetUtils.isConnected(applicationContext)
            val isNoRemindAgainNoNetworkFinishSleep =
                isNoRemindAgainNoNetworkFinishSleep(applicationContext)
            // The dialog appears only when the user is signed up with a bed, is offline and has
            // not opted out. Any other case runs the action at once; for example, signed up with a
            // bed but online runs the action with no dialog.
            if (!isSignUpAndSelectBed || !isNoNetwork || isNoRemindAgainNoNetworkFinishSleep) {
                action.run()
                return
            }
            val dialog = SleepRunRecoverDialog(activity)
            dialog.bindDataAndListener(
                "网络未连接提醒",
                "由于你现在没有开启网络连接，可能需要稍候片刻才会更新今天的挑战结果，请记得先开启网络连接哦。",
                "我知道了", "不再提醒",
                object : SleepRunRecoverDialog.OnCancelOrSureListener {
                    // This branch stores the opt-out flag before running the action, so later
                    // offline checks skip the dialog; both branches run the action and then
                    // dismiss.
                    override fun cancel(dialog: Dialog) {
                        saveNoRemindAgainNoNetworkFinishSleep(
                            applicationContext,
                            true
                        )
                        action.run()
                        dialog.dismiss()
                    }

                    override fun sure(dialog: Dialog) {
                        action.run()
                        dialog.dismiss()
                    }
                })
            // With outside touches and the back key blocked, the dialog closes only through one of
            // its two buttons, and each of them runs the action.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
        }

        /** 已知晓没有网络要关闭睡眠挑战无网络提醒,isNoRemind = true 是关闭提醒＝提醒已知晓，一般判断isNoRemind = false 默认为需要告知 */
        @JvmStatic
        fun saveNoRemindAgainNoNetworkFinishSleep(context: Context, isNoRemindAgain: Boolean) {
            // commit() writes synchronously on the calling thread, so a check made right
            // afterwards already reads the new value.
            val applicationContext = context.applicationContext
            getSharedPreferences(applicationContext)
                .edit()
                .putBoolean(KEY_NO_REMIND_AGAIN_NO_NETWORK_FINISH_SLEEP, isNoRemindAgain)
                .commit()
        }

        /** 是否已知晓没有网络要关闭睡眠挑战无网络提醒，默认为false，true代表不再告知 */
        @JvmStatic
        fun isNoRemindAgainNoNetworkFinishSleep(context: Context): Boolean {
            val applicationContext = context.applicationContext
            // The default is false, so the reminder keeps showing until the flag has been saved as
            // true.
            return getSharedPreferences(applicationContext)
                .getBoolean(KEY_NO_REMIND_AGAIN_NO_NETWORK_FINISH_SLEEP, false)
        }

        /** 判断睡挑弹出我要开睡提醒，是否需要进入开睡 */
        @JvmStatic
        fun checkSleepChallengeNoSelectBedTip(
            activity: Activity,
            statusModel: SleepChallengeStatusModel?,
            action: Runnable
        ) {
            // The checks run in this order, and each early return runs the action without a
            // dialog. Only a signed-up user with no bed, not in immersion sleep and not opted out
            // sees the dialog.
            if (!isSignUp(statusModel)) { //没报名睡眠挑战
                action.run()
                return
            }
            if (isSelectBed(statusModel)) { //已经选床位，去睡觉
                action.run()
                return
            }
            if (isImmersionSleep(statusModel)) { //没报名，沉浸模式
                action.run()
                return;
            }
            if (isNoRemindAgainStartSleepNoSelectBedTip(activity)) { //设置成不再提醒
                action.run()
                return
            }
            val dialog = SleepChallengeNoSelectBedDialog(activity)
            dialog.bindDataAndListener(
                "睡眠挑战提醒",
                "你已报名参加睡眠挑战，睡觉前需要先选择你的床位，才会计入有效挑战次数哦。",
                "立即选床位", "不用了", "关闭且不再提醒"
            ) { _, which ->
                dialog.dismiss()
                // The dialog is already dismissed at this point. Choice 0 opens bed selection and
                // does not run the action, so that sleep start is dropped; 1 runs the action; 2
                // saves the opt-out flag and then runs it. Any other value does nothing.
                when (which) {
                    0 -> { //选床位
                        SleepChallengeJumpUtil.jumpSleepChallengeSelectBed(false)
                    }
                    1 -> { //不用了 可以进入正常睡眠
                        action.run()
                    }
                    2 -> { //关闭且不再提醒
                        saveNoRemindAgainStartSleepNoSelectBedTip(activity, true)
                        action.run()
                    }
                }
            }
            dialog.show()
        }


        /** 设置是否不再提醒不选床位就开睡 isNoRemindAgain = true表示睡挑不再提醒，为false就是正常的睡眠挑战提醒 */
        @JvmStatic
        fun saveNoRemindAgainStartSleepNoSelectBedTip(
            context: Context,
            isNoRemindAgain: Boolean
        ) {
            // Uses the same preferences file as the network flag but a separate key, so the two
            // opt-outs change independently.
            val applicationContext = context.applicationContext
            getSharedPreferences(applicationContext)
                .edit()
                .putBoolean(KEY_NO_REMIND_AGAIN_NO_SELECT_BED_TIP, isNoRemindAgain)
                .commit()
        }

        /** 是否不再提醒就开睡,为true不在提醒，false继续提醒*/
        @JvmStatic
        fun isNoRemindAgainStartSleepNoSelectBedTip(context: Context): Boolean {
            val applicationContext = context.applicationContext
            return getSharedPreferences(applicationContext)
                .getBoolean(KEY_NO_REMIND_AGAIN_NO_SELECT_BED_TIP, false)
        }

        /**
         * Both flags live in this one private file. It takes applicationContext again, so callers
         * may pass any Context, including an Activity.
         */
        @JvmStatic
        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.applicationContext.getSharedPreferences(
                "sleep_challenge_config", Context.MODE_PRIVATE
            )
        }

        /** 未选床位提醒的不再提醒存储键 */
        private const val KEY_NO_REMIND_AGAIN_NO_SELECT_BED_TIP = "key_no_remind_again_no_select_bed_tip"

        /** 无网络提醒的不再提醒存储键 */
        private const val KEY_NO_REMIND_AGAIN_NO_NETWORK_FINISH_SLEEP =
            "key_no_remind_again_no_network_start_sleep"

        interface OnSuccessCallback<T> {
            fun onSuccess(status : T)
        }

        /**
         * The parameter is nullable, yet the request helpers in this class only ever forward a
         * non-null CoApiError.
         */
        interface OnErrorCallback {
            fun onError(error: CoApiError?)
        }
    }

}
