/*
 * Supplies ResultFunctionsViewModel as a read-only property delegate. It looks the view model up
 * from the holder's own thisViewModelProvider on each read and casts it to V.
 */
package com.gallarex.search.fragment

import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.search.viewmodel.ResultFunctionsViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewModelDelegate<T: IHolderViewModelProvider,V:ResultFunctionsViewModel>(private val k: String?):
    ReadOnlyProperty<T, V> {

    /**
     * If the provider is null, the trailing non-null assertion throws. When k is non-null, it is
     * passed as the first argument of get.
     */
    override fun getValue(thisRef: T, property: KProperty<*>):V {
        return thisRef.thisViewModelProvider().run {
           if (k != null) {
               this?.get(k,ResultFunctionsViewModel::class.java)
           } else {
               this?.get(ResultFunctionsViewModel::class.java)
           }
        }!! as V
    }
}
