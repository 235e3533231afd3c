package com.gallarex.core.base.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.gallarex.core.itf.ISaveStateHandle

/**
 * A view model's SavedStateHandle seen as ISaveStateHandle. The values start as the handle's (the
 * screen's arguments and what was saved); any value may be stored, and those the handle can keep
 * across process death (Bundle types) are written through to it as well.
 */
class SaveStateHandleWrap(val handle: SavedStateHandle) : ISaveStateHandle {

    private val local = LocalSavedHandler()

    init {
        for (key in handle.keys()) {
            local[key] = handle.get<Any?>(key)
        }
    }

    private fun writeThrough(key: String, value: Any?) {
        try {
            handle.set(key, value)
        } catch (e: IllegalArgumentException) {
            // not a Bundle type: kept in memory only
            if (handle.contains(key)) handle.remove<Any?>(key)
        }
    }

    override fun contains(key: String): Boolean = local.contains(key)

    override fun <T> get(key: String): T? = local.get<T>(key)

    override fun <T> set(key: String, value: T?) {
        local[key] = value
        writeThrough(key, value)
    }

    override fun <T> remove(key: String): T? {
        if (handle.contains(key)) handle.remove<Any?>(key)
        return local.remove<T>(key)
    }

    override fun <T> get(key: String, default: T?): T? = local.get(key, default)

    override fun <T> getLiveData(key: String): MutableLiveData<T> = local.getLiveData(key)

    override fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T> =
        local.getLiveData(key, initialValue)

    override fun keys(): MutableSet<String> = local.keys()
}
