/*
 * Narrows ListAbstactAdapter so that subclasses implement convertData. The final convert passes
 * the binding, item and position to it unchanged.
 */
package com.gallarex.core.base.adapter

import androidx.databinding.ViewDataBinding

abstract class ListSetAdapter<ListItem>(list: List<ListItem>) : ListAbstactAdapter<ListItem>(list) {

    abstract fun convertData(d:ViewDataBinding,entity: ListItem,postion: Int)

    final override fun convert(d: ViewDataBinding, entity: ListItem,postion: Int) {
        convertData(d,entity,postion)
    }
}
