/*
 * Share-panel click handlers for the more button and for each platform item, extending ICancel.
 */
package com.gallarex.community.business.itf

import android.view.View

import com.gallarex.community.bean.SharePlatformInfo

interface IShareClick : ICancel {
    fun shareMoreClick(v: View?)
    fun itemClick(v: View?, info: SharePlatformInfo?)
}
