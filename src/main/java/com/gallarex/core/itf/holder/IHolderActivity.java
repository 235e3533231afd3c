/*
 * Contract for a client that holds an Activity. It joins context, Bundle arguments, data-set
 * notification, provider context, lifecycle binding and co-lifecycle roles, and exposes its
 * IClient and FragmentActivity.
 */
package com.gallarex.core.itf.holder;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.base.IHolderCoLifeCycle;
import com.gallarex.core.INotifyDataSetChanged2;
import com.gallarex.core.itf.IClient;
import com.gallarex.core.itf.IWant;

/**
 * 持有 Activity 的客户端的实现
 */
public interface IHolderActivity extends IHolderContext, IHolderArguments<Bundle>, INotifyDataSetChanged2,
        IHolderProviderContext, IWant, CoLifeCycle, IHolderCoLifeCycle {
    IClient getClient();

    /**
     * The holder serves as its own CoLifeCycle, since it extends CoLifeCycle itself.
     */
    @Override
    default CoLifeCycle getHolderCoLifeCycle() {
        return this;
    }

    /**
     * The FragmentActivity held alongside holderContext.
     */
    FragmentActivity getHolderActivity();
}
