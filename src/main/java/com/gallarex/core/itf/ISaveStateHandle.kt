/*
 * A key-value state store with typed get, set and remove, a default-value get, a contains check, a
 * keys listing and LiveData views per key. The caller chooses each type T, and the signatures do
 * not check it against the stored value.
 */
package com.gallarex.core.itf

import androidx.lifecycle.MutableLiveData

interface ISaveStateHandle {


    fun contains(key: String) : Boolean


    operator fun <T> get(key: String): T?


    operator fun <T> set(key: String, value: T?)


    fun <T> remove(key: String) : T?

    operator fun <T> get(key: String, default: T?): T?

    /**
     *  获取LIVEDATA
     *
     */
    fun <T> getLiveData(key: String): MutableLiveData<T>


    /**
     *
     * 获取LiveData
     */
    fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T>



    fun keys(): MutableSet<String>



}
