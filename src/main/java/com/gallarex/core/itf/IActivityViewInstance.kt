/*
 * A context view instance whose getHolderContext narrows the return type to Activity.
 */
package com.gallarex.core.itf

import android.app.Activity

/**
 * agentView
 */
interface IActivityViewInstance : IContextViewInstance {

    override fun getHolderContext(): Activity
}
