/*
 * Carries a search keyword and an action code through a Parcel as a nullable string followed by an
 * int, read back by CREATOR in that order; @JvmOverloads lets Java callers omit either trailing
 * argument.
 */
package com.fenroren.commonlib.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchHelpBean @JvmOverloads constructor(
    var keyword: String? = null,
    var action: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(keyword)
        writeInt(action)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHelpBean> = object : Parcelable.Creator<SearchHelpBean> {
            override fun createFromParcel(source: Parcel): SearchHelpBean = SearchHelpBean(
                source.readString(),
                source.readInt()
            )
            override fun newArray(size: Int): Array<SearchHelpBean?> = arrayOfNulls(size)
        }
        const val KEY = "SearchHelpBean_k"
    }
}
