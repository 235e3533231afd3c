/*
 * Declares no members, so the type works only as a marker.
 */
package com.gallarex.core.itf

interface IHolderSender
