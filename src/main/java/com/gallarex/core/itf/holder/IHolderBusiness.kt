/*
 * Exposes the held business object, typed B, whose bound permits null.
 */
package com.gallarex.core.itf.holder

import com.gallarex.core.itf.IBusiness

/**
 * 当前对象持有Business
 */
interface IHolderBusiness<B : IBusiness?> {
    val holderBusiness: B
}
