/*
 * Persists the user's quick-function order as a JSON list in the private "quick_func_list"
 * preferences. saveQuickFuncSortInfos writes it, and getQuickFuncSortInfos reads it back for the
 * presenter's sort step.
 */
package com.ixlanex.brainmusic.view.home.quick.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncSortInfo

object QuickFuncSortInfoRepository {

    private const val KEY_QUICK_FUNC_SORT_INFO = "key_quick_func_sort_info"
    /**
     * Created once on first use and shared by save and load.
     */
    private val mGson by lazy { Gson() }

    fun saveQuickFuncSortInfos(context: Context, sortInfos: List<QuickFuncSortInfo>) {
        val json = mGson.toJson(sortInfos)
        // commit writes synchronously, so a read made right after this call sees the new order.
        getSharedPreferences(context).edit().putString(KEY_QUICK_FUNC_SORT_INFO, json).commit()
    }

    fun getQuickFuncSortInfos(context: Context): List<QuickFuncSortInfo> {
        val json = getSharedPreferences(context).getString(KEY_QUICK_FUNC_SORT_INFO, "")
        // When nothing is saved, the result is an empty list, and the presenter's sort then keeps
        // the current list's order.
        return if (json.isNullOrBlank()) {
            emptyList()
        } else {
            mGson.fromJson(json, object : TypeToken<List<QuickFuncSortInfo>>() {}.type)
        }
    }

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences("quick_func_list", Context.MODE_PRIVATE)
    }

}
