/*
 * Adds to IHolderFragmentManager and IClient a layout id for fragment content, and numeric flags
 * for a fragment's state: not added (0), being added (1), pending delete (2) and pending hide (5).
 */
package com.gallarex.core.base.client

import androidx.annotation.LayoutRes
import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.holder.IHolderFragmentManager

interface FragmentClient : IHolderFragmentManager,IClient {
    @LayoutRes
    fun contentFragmentLayoutId(): Int

    companion object {
        /**
         * 没有添加
         */
        const val NOADD_FLAG = 0

        /**
         * 过程中, add
         */
        const val ADD_FLAG = 1

        /**
         * 过程中,need to delete
         */
        const val DELETE_FLAG = 2


        /**
         * 过程中,need to hide
         */
        const val HIDE_FLAG = 5
    }
}
