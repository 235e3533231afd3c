/*
 * Registers IClear callbacks, optionally with a LifecycleOwner, and removes them;
 * removeOnClearCall reports the outcome as a Boolean.
 */
package com.gallarex.core.itf

import androidx.lifecycle.LifecycleOwner

interface IHolderClears {

    /**
     * 当需要绑定生命周期时需要，记得自己移除
     *
     */
    fun addOnClearCall(lifecycleOwner: LifecycleOwner? = null, clear: IClear)


    /**
     * 移除不在需要进行回调的对象
     *
     */
    fun removeOnClearCall(clear: IClear): Boolean
}
