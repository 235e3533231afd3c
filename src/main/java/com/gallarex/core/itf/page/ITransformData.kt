/*
 * Converts a possibly null response entity D into a nullable item list.
 */
package com.gallarex.core.itf.page

interface ITransformData<I, in D> {

    fun transformDataToList(entity: D?): List<I>?
}
