/*
 * Property delegates that read a value by key from a holder's Bundle arguments or from a
 * saved-state handle, either as a plain value or as LiveData. Each delegate uses the key lambda's
 * result when one is given, and otherwise the property's own name, so `val id by
 * dataByArguments<String>()` reads the entry "id". Except for valueBySavedStateNon, no delegate
 * keeps anything, so each read goes back to the arguments or the handle.
 */
package com.gallarex.core.base.by

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.ISaveStateHandle
import com.gallarex.core.itf.holder.IHolderArguments
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@JvmOverloads
fun <V> dataByArguments( key: (() -> String)? = null): ReadOnlyProperty<IHolderArguments<out Bundle?>, V> {
    // The key lambda runs on every read. When arguments is null, the read yields null, cast
    // unchecked to V.
    return ReadOnlyProperty { thisRef, property ->
        thisRef.arguments?.get(key?.invoke() ?: property.name) as V
    }
}

fun <V> IHolderSavedStateHandler.liveDataBySavedState(key: (() -> String)? = null): ReadOnlyProperty<IHolderSavedStateHandler, LiveData<V>> {
    // Reads from the handle of thisRef, the object that owns the delegated property, on each
    // access.
    return ReadOnlyProperty { thisRef, property ->
        thisRef.holderSavedStateHandle.getLiveData<V>(key?.invoke() ?: property.name)
    }
}

fun <V> liveDataBySavedState(savedStateHandle: ISaveStateHandle, key: (() -> String)? = null): ReadOnlyProperty<Any, LiveData<V>> {

    return ReadOnlyProperty { _, property ->
        savedStateHandle.getLiveData<V>(key?.invoke() ?: property.name)
    }
}

/** As liveDataBySavedState(this, key), on the handle itself. */
@JvmName("liveDataBySavedStateOfHandle")
fun <V> ISaveStateHandle.liveDataBySavedState(key: (() -> String)? = null): ReadOnlyProperty<Any, LiveData<V>> =
    liveDataBySavedState(this, key)

fun <V> IHolderSavedStateHandler.valueBySavedState(key: (() -> String)? = null): ReadOnlyProperty<IHolderSavedStateHandler, V> {
    return ReadOnlyProperty { thisRef, property ->
        thisRef.holderSavedStateHandle.get<V>(key?.invoke() ?: property.name) as V
    }
}

fun <V> valueBySavedState(savedStateHandle: ISaveStateHandle, key: (() -> String)? = null): ReadOnlyProperty<Any, V> {
    return ReadOnlyProperty { _, property ->
        savedStateHandle.get<V>(key?.invoke() ?: property.name) as V
    }
}


// Reads the saved state once, falling back to create() when nothing is stored
fun <V> IHolderSavedStateHandler.valueBySavedStateNon(key: String? = null, create: () -> V): ReadOnlyProperty<IHolderSavedStateHandler, V> {
    return object : ReadOnlyProperty<IHolderSavedStateHandler, V> {
        var _v: V? = null
        val instance: () -> V = create
        @Synchronized
        override fun getValue(thisRef: IHolderSavedStateHandler, property: KProperty<*>): V {
            // The first non-null result is kept, so later changes to the stored entry are not
            // seen. A null result stays unset and is looked up again on the next read.
            if (_v == null) {
                _v = thisRef.holderSavedStateHandle.get<V>(key ?: property.name)
            }
            if (_v == null) {
                _v = instance()
            }
            return _v!!
        }

    }
}
