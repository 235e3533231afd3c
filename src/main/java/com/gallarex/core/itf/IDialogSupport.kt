/*
 * Shows a dialog with an optional message, null by default, and hides it again.
 */
package com.gallarex.core.itf

interface IDialogSupport {

    /**
     * 显示对话框
     */
    fun showDialog(msg: String? =null)


    /**
     * 隐藏对话框
     */
    fun disimissDialog()

}
