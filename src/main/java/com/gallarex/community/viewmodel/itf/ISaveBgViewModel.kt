/*
 * Declares one action, saving the background cover, for view-instance implementers.
 */
package com.gallarex.community.viewmodel.itf

import com.gallarex.core.itf.IViewInstance

interface ISaveBgViewModel :  IViewInstance {
    fun saveBgCover()
}
