/*
 * Shows a full-screen prompt asking the user to turn on notifications. checkShowOpenNotifyDialog
 * decides when to show it, using a timestamp stored through SPHelper and the system's
 * notification-enabled state. onCreate inflates the layout, styles the window, picks dark or light
 * images from one dark-mode read, and wires the close and open buttons, each of which logs an
 * event through buriedPoint. The open button calls requestNotify to launch the system notification
 * settings for this app, then dismisses the dialog.
 */
package com.gallarex.community.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.ImgUtils
import com.fenroren.commonlib.utils.SPHelper
import com.fenroren.commonlib.view.FullScreenDialog
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.core.ExtensionCoreMethod

class OpenNotifyDialog(context: Context) : FullScreenDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_open_notify, null)
        // A transparent background lets the rounded layout show through. Clearing translucent
        // status while allowing system-bar drawing lets the window paint behind the bars.
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.loading_dialog_animation)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(view)
        val isDarkMode = ExtensionCoreMethod.isHeatDarkMode()
        ImgUtils.loadRound(context,view.findViewById<ImageView>(R.id.iv_top),16, if (isDarkMode) R.mipmap.ic_open_notify_dark else R.mipmap.ic_open_notify_light)
        // These dialog-level findViewById calls only resolve after setContentView has attached the
        // view.
        findViewById<ImageView>(R.id.iv_bell).setImageResource(if (isDarkMode) R.mipmap.ic_open_notify_bell_dark else R.mipmap.ic_open_notify_bell_light)
        findViewById<ImageView>(R.id.iv_close).apply {
            setOnClickListener {
                JumpByCommunitySupport.buriedPoint("new_community_inform_popup", "clicks", "关闭弹窗")
                dismiss()
            }
            setImageResource(if (isDarkMode) R.mipmap.ic_topic_close_dark else R.mipmap.ic_close_gray_2)
        }
        view.findViewById<TextView>(R.id.tv_open).let {
            it.background = DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(8f), Color.parseColor(if (isDarkMode) "#2D9262" else "#7CE4B2"), 1f)
            it.setOnClickListener {
                JumpByCommunitySupport.buriedPoint("new_community_inform_popup", "clicks", "开启权限")
                // Settings are launched before dismiss, using the dialog's context.
                requestNotify(context)
                dismiss()
            }
        }
    }

    private fun requestNotify(context: Context) {
        val intent = Intent()
        when {
            // API 26 and newer use the public EXTRA_APP_PACKAGE extra. Older versions send the
            // same action with "app_package" and "app_uid" extras.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            else -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", context.packageName, null)
            }
        }
        // Starts only if some activity resolves the intent, which avoids ActivityNotFoundException
        // on devices without that settings screen.
        if (context.packageManager.resolveActivity(intent, 0) != null) {
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Shows the dialog at most once every two days while notifications are disabled.
         */
        fun checkShowOpenNotifyDialog(context: Context) {
            val spHelper = SPHelper("new.community.open.notify")
            val time = spHelper.getLong("new.community.open.time", 0)
            // 2*24*60*60*1000 = 172,800,000 ms, which fits in Int and is widened for the Long
            // subtraction. With no saved time the default 0 makes the difference the full epoch
            // time, so the first check passes.
            if (System.currentTimeMillis() - time >= 2 * 24 * 60 * 60 * 1000) {
                val notificationManagerCompat = NotificationManagerCompat.from(context)
                val notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
                if (!notificationsEnabled) {
                    OpenNotifyDialog(context).show()
                    JumpByCommunitySupport.buriedPoint("new_community_inform_popup", "appears", "弹窗出现")
                    // The timestamp is saved only when the dialog appears. While notifications
                    // stay enabled, every call repeats the notification-enabled query.
                    spHelper.putLongCommit("new.community.open.time", System.currentTimeMillis())
                }
            }
        }
    }
}
