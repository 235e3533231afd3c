/*
 * Adds no members to IHolderContext; only the type differs.
 */
package com.gallarex.core.itf

import com.gallarex.core.itf.holder.IHolderContext

interface IHolderApplication : IHolderContext
