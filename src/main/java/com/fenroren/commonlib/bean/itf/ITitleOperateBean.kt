/*
 * Gives titled beans a default back action that closes the Activity hosting the clicked view.
 */
package com.fenroren.commonlib.bean.itf

import android.app.Activity
import android.view.View
import com.fenroren.commonlib.ExtensionCommon

interface ITitleOperateBean : ITitleBean{

    fun goBackClick(v: View?) {
        // A null view gives a null context, so nothing happens.
        val context = if (v == null) null else ExtensionCommon.safeGetBaseContext(v)
        // Any other kind of context is left alone.
        if (context is Activity)
            context.finish()
    }
}
