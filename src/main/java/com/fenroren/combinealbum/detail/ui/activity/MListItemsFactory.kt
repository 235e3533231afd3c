/*
 * Factory whose every call returns a new, empty multitype Items list.
 */
package com.fenroren.combinealbum.detail.ui.activity

import me.drakeet.multitype.Items

object MListItemsFactory : () -> Items {
    override fun invoke(): Items {
        return Items()
    }
}
