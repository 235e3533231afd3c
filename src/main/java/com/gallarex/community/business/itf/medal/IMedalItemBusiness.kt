/*
 * Click contract for a medal list item; it also extends IHolderPosition.
 */
package com.gallarex.community.business.itf.medal

import android.view.View
import com.gallarex.core.itf.IHolderPosition

interface IMedalItemBusiness : IHolderPosition {


    //打开点击
    fun medalInfoClick(v: View)
}
