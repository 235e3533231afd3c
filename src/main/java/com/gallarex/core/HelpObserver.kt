/*
 * Keeps one insertion-ordered set of Observer<Result> per string key and delivers a single Result
 * to every observer under a key, creating the set on first use.
 */
package com.gallarex.core

import android.util.Log

import androidx.lifecycle.Observer

import java.util.HashMap
import java.util.LinkedHashSet

class HelpObserver {
    val listeners = HashMap<String, MutableSet<Observer<Result>>>()

    fun observer(key: String, observer: Observer<Result>): Boolean {
        val add = safeGet(key).add(observer)
        if (add) Log.d("heartWebSocket", "HelpObserver: add succed $observer") else Log.d("heartWebSocket", "HelpObserver: add error  $observer ,because this was already observer")
        return add
    }

    fun remove(key: String, observer: Observer<Result>): Boolean {
        val remove = listeners[key]?.remove(observer) ?: return false
        if (remove) Log.d("heartWebSocket", "HelpObserver: remove succed $observer") else Log.d("heartWebSocket", "HelpObserver: remove error  $observer, because this object is not observer")
        return remove
    }


    fun safeGet(key: String): MutableSet<Observer<Result>> {
        // A missing key gets an empty LinkedHashSet stored, so later adds and dispatches share it.
        return listeners[key] ?: LinkedHashSet<Observer<Result>>().also { listeners[key] = it }
    }

    fun dispatch(key: String, data: Any?, exception: Exception?) {
        val safeGet = safeGet(key)
        // A null data value yields an exception Result, which can itself be null; otherwise the
        // exception is ignored.
        val result = if (data == null) Result(exception) else Result(null).also { it.data = data }
        // Iterates a copy, so observers can remove themselves mid-dispatch.
        safeGet.toList().forEach {
            try {
                it.onChanged(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
