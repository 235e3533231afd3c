/*
 * Declares one no-argument hook, overridePendingTransition, for implementers to provide.
 */
package com.gallarex.community.business.itf

interface IOverridePendingTransition {

    fun overridePendingTransition()

}
