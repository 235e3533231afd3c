/*
 * Exposes the module's INeed instance as a read-only, non-null property.
 */
package com.gallarex.core.itf.holder

import com.gallarex.core.itf.INeed

/**
 * 模块 Need接口的持有者
 */

interface IHolderNeed {
    val holderNeed: INeed
}
