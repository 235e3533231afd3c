/*
 * An IViewInstance that also hands out a LifecycleOwner for lifecycle-aware work.
 */
package com.gallarex.core.itf;

import androidx.lifecycle.LifecycleOwner;

public interface ILifeObject extends IViewInstance {
    LifecycleOwner getThisLifecycle();
}
