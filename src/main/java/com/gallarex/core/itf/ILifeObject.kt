package com.gallarex.core.itf

import androidx.lifecycle.LifecycleOwner

/**
 * 生命周期操作单元
 *
 */
interface ILifeObject : IViewInstance {


    /**
     * Returns the LifecycleOwner that this unit's work is tied to.
     */
    fun getThisLifecycle(): LifecycleOwner


}
