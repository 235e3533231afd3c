/*
 * Life object that returns another IHolderLifecycle as its main lifecycle.
 */
package com.gallarex.core.itf.holder;

import com.gallarex.core.itf.ILifeObject;

/**
 * 作为Lifecycle的使用，用于自定义来源主Lifecycle，一般是Context
 */
public interface IHolderLifecycle extends ILifeObject {
    IHolderLifecycle getMainLifecycle();
}
