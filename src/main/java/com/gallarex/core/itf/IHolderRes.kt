/*
 * Adds to IHolderUri an optional Int resource, which may be null.
 */
package com.gallarex.core.itf

interface IHolderRes : IHolderUri {

    fun getHolderRes(): Int?
}
