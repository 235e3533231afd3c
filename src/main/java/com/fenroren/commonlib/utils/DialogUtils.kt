/*
 * Builds and shows the library's two kinds of alert dialog, one call each: every overload
 * constructs the dialog, attaches the caller's listeners, then calls show(). Title dialogs are
 * shown and not returned, while text-tip dialogs are returned so the caller can keep or dismiss
 * them. Overloads that take no theme flag read the current dark mode from DarkThemeUtils at the
 * time of the call.
 */
package com.fenroren.commonlib.utils

import android.content.Context
import android.content.DialogInterface

import com.fenroren.commonlib.view.TextTipAlertDialog
import com.fenroren.commonlib.view.TitleTextAlertDialog

/**
 * Stateless singleton: nothing is cached between calls, and each call creates a new dialog
 * instance.
 */
object DialogUtils {
    /**
     * 显示提示弹窗
     */
    fun showTitleAlertDialog(
        context: Context?,
        title: String?,
        content: String?,
        cancelText: String?,
        sureText: String?,
        onCancelOrSureListener: TitleTextAlertDialog.OnCancelOrSureListener?
    ) {
        // The dark flag comes from DarkThemeUtils.isDark() at the moment of the call, not from the
        // caller.
        val alertDialog =
            TitleTextAlertDialog(
                context,
                title,
                content,
                cancelText,
                sureText,
                DarkThemeUtils.isDark()
            )
        // The listener is attached before show(), so it is in place by the time the dialog appears
        // on screen.
        alertDialog.setOnCancelOrSureListener(onCancelOrSureListener)
        alertDialog.show()
    }

    /**
     * 显示提示弹窗
     */
    fun showTitleAlertDialog(
        context: Context?,
        title: String?,
        content: String?,
        cancelText: String?,
        sureText: String?,
        onCancelOrSureListener: TitleTextAlertDialog.OnCancelOrSureListener?,
        isDark: Boolean
    ) {
        // A caller-supplied isDark replaces the DarkThemeUtils lookup; otherwise this is the same
        // as the first overload.
        val alertDialog = TitleTextAlertDialog(
            context,
            title,
            content,
            cancelText,
            sureText,
            isDark
        )
        alertDialog.setOnCancelOrSureListener(onCancelOrSureListener)
        alertDialog.show()
    }

    /**
     * 显示提示弹窗
     */
    fun showTitleAlertDialog(
        context: Context?,
        title: String?,
        content: String?,
        cancelText: String?,
        sureText: String?,
        isLeftAlign: Boolean,
        setDefaultLayout: Boolean,
        onCancelOrSureListener: TitleTextAlertDialog.OnCancelOrSureListener?
    ) {
        // Passes the alignment and layout flags through together with the global dark flag; their
        // effect is decided by TitleTextAlertDialog's constructor.
        val alertDialog = TitleTextAlertDialog(
            context,
            title,
            content,
            cancelText,
            sureText,
            DarkThemeUtils.isDark(),
            isLeftAlign,
            setDefaultLayout
        )
        alertDialog.setOnCancelOrSureListener(onCancelOrSureListener)
        alertDialog.show()
    }

    /**
     * 显示提示弹窗
     */
    fun showTitleAlertDialog(
        context: Context?,
        title: String?,
        content: String?,
        cancelText: String?,
        sureText: String?,
        isLeftAlign: Boolean,
        onCancelOrSureListener: TitleTextAlertDialog.OnCancelOrSureListener?
    ) {
        // Like the previous overload but without setDefaultLayout. Kotlin tells this apart from
        // the explicit-isDark overload by argument order: here the Boolean comes before the
        // listener.
        val titleTextAlertDialog = TitleTextAlertDialog(
            context,
            title,
            content,
            cancelText,
            sureText,
            DarkThemeUtils.isDark(),
            isLeftAlign
        )
        titleTextAlertDialog.setOnCancelOrSureListener(onCancelOrSureListener)
        titleTextAlertDialog.show()
    }

    /**
     * 显示提示弹窗
     */
    fun showTitleAlertDialog(
        context: Context?,
        title: String?,
        content: String?,
        cancelText: String?,
        sureText: String?,
        dw: Int,
        onCancelOrSureListener: TitleTextAlertDialog.OnCancelOrSureListener?
    ) {
        // dw is passed on unchanged and no dark flag is given; an Int in this position tells this
        // overload apart from the isLeftAlign one.
        val alertDialog =
            TitleTextAlertDialog(
                context,
                title,
                content,
                cancelText,
                sureText,
                dw
            )
        alertDialog.setOnCancelOrSureListener(onCancelOrSureListener)
        alertDialog.show()
    }

    /**
     * 显示文字提示弹窗
     */
    fun showTextTipAlertDialog(
        context: Context?,
        title: String?,
        cancelText: String?,
        sureText: String?,
        onCancelOrSureListener: TextTipAlertDialog.OnCancelOrSureListener?,
        onDismissListener: DialogInterface.OnDismissListener?
    ): TextTipAlertDialog {
        // Title size is fixed at 16 in this shortest overload; use the titleSize overload to
        // change it.
        val dialog =
            TextTipAlertDialog(
                context,
                title,
                cancelText,
                sureText,
                16
            )
        dialog.setOnCancelOrSureListener(onCancelOrSureListener)
        // The dismiss listener is also attached before show(), so both listeners are in place
        // before the dialog is visible.
        dialog.setOnDismissListener(onDismissListener)
        dialog.show()
        // Returned so the caller can dismiss the dialog or change it after it is shown.
        return dialog
    }

    /**
     * 显示文字提示弹窗
     */
    fun showTextTipAlertDialog(
        context: Context?,
        title: String?,
        cancelText: String?,
        sureText: String?,
        titleSize: Int,
        onCancelOrSureListener: TextTipAlertDialog.OnCancelOrSureListener?,
        onDismissListener: DialogInterface.OnDismissListener?
    ): TextTipAlertDialog {
        val dialog = TextTipAlertDialog(
            context,
            title,
            cancelText,
            sureText,
            titleSize
        )
        dialog.setOnCancelOrSureListener(onCancelOrSureListener)
        dialog.setOnDismissListener(onDismissListener)
        dialog.show()
        return dialog
    }

    /**
     * 显示文字提示弹窗
     */
    fun showTextTipAlertDialog(
        context: Context?,
        title: String?,
        cancelText: String?,
        sureText: String?,
        titleSize: Int,
        onCancelOrSureListener: TextTipAlertDialog.OnCancelOrSureListener?,
        onDismissListener: DialogInterface.OnDismissListener?,
        sureColor: Int
    ): TextTipAlertDialog {
        // sureColor is passed as the sixth constructor argument; the other steps match the
        // titleSize overload.
        val dialog = TextTipAlertDialog(
            context,
            title,
            cancelText,
            sureText,
            titleSize,
            sureColor
        )
        dialog.setOnCancelOrSureListener(onCancelOrSureListener)
        dialog.setOnDismissListener(onDismissListener)
        dialog.show()
        return dialog
    }
}
