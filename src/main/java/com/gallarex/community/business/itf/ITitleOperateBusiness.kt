/*
 * Click handlers for a title bar's left, right and title areas.
 */
package com.gallarex.community.business.itf

import android.view.View

interface ITitleOperateBusiness {
    fun leftClick(v: View?)
    fun rightClick(v: View?)
    fun titleClick(v: View?)
}
