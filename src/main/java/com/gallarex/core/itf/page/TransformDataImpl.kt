/*
 * Passes the list through unchanged, and gives a new empty list for null.
 */
package com.gallarex.core.itf.page

open class TransformDataImpl<I>: ITransformData<I, List<I>?> {

    override fun transformDataToList(entity: List<I>?): List<I> = entity ?: arrayListOf()
}
