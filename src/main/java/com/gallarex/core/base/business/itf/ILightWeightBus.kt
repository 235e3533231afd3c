/*
 * Declares an empty marker interface with no members to implement.
 */
package com.gallarex.core.base.business.itf

interface ILightWeightBus {}
