/*
 * Keeps key-value state in memory: a plain map holds values, and a second map caches one
 * MutableLiveData per key, created on request. Each live data handed out copies every setValue
 * into the plain map, so get and contains see the latest value. set goes through a cached live
 * data when one exists, so its observers are notified. remove drops both entries and detaches the
 * live data, so later writes to it no longer reach the map.
 */
package com.gallarex.core.base.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallarex.core.itf.ISaveStateHandle

class LocalSavedHandler : ISaveStateHandle {
    private val mRegular: HashMap<String, Any?> = hashMapOf()
    private val mLiveDatas: HashMap<String, LiveData<*>> = hashMapOf()

    @Suppress("UNCHECKED_CAST")
    private fun <T> getLiveDataInternal(
        key: String,
        hasInitialValue: Boolean = false,
        initialValue: T?
    ): MutableLiveData<T> {
        // A cached live data is returned as is, so any initialValue passed on a later call is
        // ignored.
        val liveData = mLiveDatas[key] as? MutableLiveData<T>
        @Suppress("IfThenToElvis")
        if (liveData != null) {
            return liveData
        }

        // A stored value wins over initialValue: after set("a", 1), getLiveData("a", 5) starts at
        // 1.
        val mutableLiveData: MutableLiveData<T> = if (mRegular.containsKey(key)) {
            SavingStateLiveData(mRegular, key, mRegular[key] as T)
        } else if (hasInitialValue) {
            mRegular[key] = initialValue
            SavingStateLiveData(mRegular, key, initialValue as T)
        } else {
            // With no stored value and no initial value, the live data starts unset and the key
            // enters mRegular only on its first setValue.
            SavingStateLiveData<T>(mRegular, key)
        }
        mLiveDatas[key] = mutableLiveData
        return mutableLiveData
    }


    override fun <T> getLiveData(key: String): MutableLiveData<T> {
        return getLiveDataInternal<T>(key, false, initialValue = null)
    }


    override fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T> {
        return getLiveDataInternal<T>(key, true, initialValue)
    }



    /**
     * Checks only mRegular, so a key whose live data was never given a value reports false here
     * while keys() still lists it.
     */
    override fun contains(key: String): Boolean {
        return mRegular.containsKey(key)
    }


    override fun keys(): MutableSet<String> {
        // The union of both maps, so each key appears once.
        val keys: MutableSet<String> = HashSet(mRegular.keys)
        keys.addAll(mLiveDatas.keys)
        return keys
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? {
        return mRegular[key] as T?
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, default: T?): T? {
        // Creates and caches live data for the key as a side effect; if the key was absent,
        // default is also stored.
        return getLiveData(
            key,
            default
        ).value
    }


    @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
    override fun <T> remove(key: String): T? {
        val latest = mRegular.remove(key) as T?
        val mutableLiveData = mLiveDatas.remove(key)
        if (mutableLiveData is SavingStateLiveData<*>) {
            // stop the removed live data from writing back into mRegular
            mutableLiveData.detach()
        }
        return latest
    }

    override fun <T> set(key: String, value: T?) {
        // Writing through the cached live data updates mRegular via its setValue and notifies
        // observers; LiveData.setValue must run on the main thread.
        @Suppress("UNCHECKED_CAST") val liveData = mLiveDatas[key] as MutableLiveData<T?>?
        if (liveData != null) {
            liveData.value = value
        } else {
            mRegular[key] = value
        }
    }

    class SavingStateLiveData<T> : MutableLiveData<T> {
        private var mKey: String
        private var mHandle: HashMap<String, Any?>?
        constructor(
            handle: HashMap<String, Any?>,
            key: String,
            value: T
        ) : super(value) {
            mKey = key
            mHandle = handle
        }
        constructor(
            handle: HashMap<String, Any?>,
            key: String
        ) : super() {
            mKey = key
            mHandle = handle
        }

        /**
         * The map is written before observers run, so an observer calling get sees the new value.
         */
        override fun setValue(value: T) {
            mHandle?.set(mKey, value)
            super.setValue(value)
        }

        fun detach() {
            mHandle = null
        }
    }
}
