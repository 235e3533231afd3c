package com.gallarex.core.itf

import android.view.View

/**
 * 业务
 *
 */
interface IOnClickAction : View.OnClickListener, INeed {


}
