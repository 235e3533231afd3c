package com.gallarex.core.itf.holder

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.base.IHolderCoLifeCycle
import com.gallarex.core.INotifyDataSetChanged2
import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.IWant

/**
 * 持有 Activity 的客户端的实现
 */
interface IHolderActivity : IHolderContext, IHolderArguments<Bundle?>, INotifyDataSetChanged2,
    IHolderProviderContext, IWant, CoLifeCycle, IHolderCoLifeCycle {
    val client: IClient
    /**
     * Defaults to this, since the holder is itself a CoLifeCycle; override to delegate elsewhere.
     */
    override fun getHolderCoLifeCycle(): CoLifeCycle {
        return this
    }
    /**
     * Non-null FragmentActivity held alongside holderContext.
     */
    val holderActivity: FragmentActivity
}
