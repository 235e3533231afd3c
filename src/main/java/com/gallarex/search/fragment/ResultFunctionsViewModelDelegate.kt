/*
 * A read-only property delegate that resolves ResultFunctionsViewModel from the owner's
 * thisViewModelProvider. When k is non-null, it asks for the instance stored under that key.
 */
package com.gallarex.search.fragment

import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.search.viewmodel.ResultFunctionsViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ResultFunctionsViewModelDelegate(private val k: String?) :
    ReadOnlyProperty<IHolderViewModelProvider, ResultFunctionsViewModel> {
    override fun getValue(
        thisRef: IHolderViewModelProvider,
        property: KProperty<*>
    ): ResultFunctionsViewModel {
        val vmp = thisRef.thisViewModelProvider()
        // A non-null key selects a keyed view model instance
        return if (k != null) {
            // The !! operator throws a NullPointerException if the owner has no provider at the
            // moment the property is read.
            vmp?.get(k, ResultFunctionsViewModel::class.java)!!
        } else {
            vmp?.get(ResultFunctionsViewModel::class.java)!!
        }
    }
}
