/*
 * Supplies SearchMainViewModel as a read-only property delegate. It looks the view model up from
 * the holder's topViewModelProvider on each read and casts it to V.
 */
package com.gallarex.search.fragment

import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.search.viewmodel.SearchMainViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ActivityViewModelDelegate<T: IHolderViewModelProvider,V:SearchMainViewModel>(private val k: String?):
    ReadOnlyProperty<T, V> {

    /**
     * If the provider is null, the trailing non-null assertion throws. When k is non-null, it is
     * passed as the first argument of get.
     */
    override fun getValue(thisRef: T, property: KProperty<*>):V {
        return thisRef.topViewModelProvider().run {
            if (k != null) {
                this?.get(k,SearchMainViewModel::class.java)
            } else {
                this?.get(SearchMainViewModel::class.java)
            }
        }!! as V
    }
}
