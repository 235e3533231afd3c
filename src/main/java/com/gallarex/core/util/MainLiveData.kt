package com.gallarex.core.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData

class MainLiveData<T>: MutableLiveData<T> {
    constructor(): super()
    /**
     * Passing null still calls super(value), so the holder starts with null already set.
     */
    constructor(value: T? = null): super(value)

    // Off the main thread the value is posted instead of set directly
    override fun setValue(value: T?) {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            // Delivery happens later on the main thread; of several posts before then, only the
            // last is delivered.
            postValue(value)
        } else {
            super.setValue(value)
        }
    }
}
