/*
 * Combines the two co-lifecycle interfaces from the common library with IViewInstance.
 */
package com.gallarex.core.itf

import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.base.IHolderCoLifeCycle

interface IColifecyleViewModel : IHolderCoLifeCycle, CoLifeCycle, IViewInstance
