/*
 * Keeps the inherited page value across launches in a private SharedPreferences file under
 * PAGE_KEY: saveDefuatIndexPage writes it and checkDefuatIndexPage reads it back.
 */
package com.gallarex.community.viewmodel

import android.content.Context
import com.gallarex.community.business.RealTimeHotPostsBusiness
import com.gallarex.community.viewmodel.itf.IRealTimeHotPostsViewModel
import com.gallarex.core.base.vm.DataDriveViewModel

class RealTimeHotPostsViewModelModel : DataDriveViewModel<RealTimeHotPostsBusiness>(),
    IRealTimeHotPostsViewModel {
    /**
     * 初始化时读取上一次保存的页面位置（仅当当前页面未设置时）
     */
    fun checkDefuatIndexPage(context: Context) {
        val pagekey = "PAGE_KEY"
        context.getSharedPreferences(
            "RealTimeHotPostsViewModelModel",
            Context.MODE_PRIVATE
        ).getInt(pagekey,0).apply {
            // Only a page still at -1 is replaced; with nothing saved, getInt returns 0, so an
            // unset page becomes 0.
            if (page == -1) {
                page = this
            }
        }
    }

    /**
     * 保存当前页面位置
     */
    fun saveDefuatIndexPage(context: Context) {
        val pagekey = "PAGE_KEY"
        // Uses the same file and key as the read above; apply() writes asynchronously.
        context.getSharedPreferences(
            "RealTimeHotPostsViewModelModel",
            Context.MODE_PRIVATE
        ).edit()
            .putInt(pagekey, page)
            .apply()
    }
}
