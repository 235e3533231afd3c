/*
 * A view-creation callback that does nothing with its binding or int.
 */
package com.gallarex.community.business.list

import androidx.databinding.ViewDataBinding

private object RootCheckViewCreateLambda : (ViewDataBinding, Int) ->
Unit {
    override fun invoke(p1: ViewDataBinding, p2: Int) {
    }
}
