package com.gallarex.core.itf.holder;

import android.content.Context;

/**
 * 最基础的自定义持有：上下文
 */
public interface IHolderContext {
    /**
     * The Context that the other holder interfaces build on (read as holderContext in Kotlin).
     */
    Context getHolderContext();
}
