/*
 * Returns the list held by a ListRespone, and gives a new empty list when the response or its list
 * is null.
 */
package com.gallarex.core.itf.page

import com.fenroren.commonlib.bean.ListRespone

open class TransformResponeDataImpl<I>: ITransformData<I, ListRespone<I>?> {

    override fun transformDataToList(entity: ListRespone<I>?): List<I> = entity?.list ?: arrayListOf()
}
