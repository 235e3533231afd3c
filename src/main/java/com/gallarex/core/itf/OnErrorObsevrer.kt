/*
 * Observer called on error with an exception that may be null.
 */
package com.gallarex.core.itf

interface OnErrorObsevrer : IDieMask {
    fun onError(exception: Exception?)

}
