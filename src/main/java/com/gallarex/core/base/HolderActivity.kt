/*
 * Adapts a FragmentActivity to IActivityClient by passing lifecycle, UI-thread posting and context
 * straight to the wrapped activity. The dialog methods have empty bodies here.
 */
package com.gallarex.core.base

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.gallarex.core.itf.IActivityClient

class HolderActivity(private val activity: FragmentActivity) : IActivityClient{

    /**
     * The activity itself is the LifecycleOwner, so observers follow its lifecycle.
     */
    override fun getThisLifecycle(): LifecycleOwner = activity

    override fun runOnUiThread(runnable: Runnable?) = activity.runOnUiThread(runnable)

    override fun getHolderContext(): Context = activity

    override fun disimissDialog() {

    }

    override fun showDialog(msg: String?) {

    }
}
