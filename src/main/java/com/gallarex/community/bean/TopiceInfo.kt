/*
 * Describes an entry with a type, id, name, cover and subtitle, and serves as an IItemBean whose
 * title maps to name. It can travel as Serializable or as Parcelable. For Parcelable, the Parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

import com.fenroren.commonlib.bean.itf.IItemBean

import java.io.Serializable

data class TopiceInfo(var func_type: Int? =null, var func_id: Int? = null, var name: String? =null,override var cover: String? =null, override var subtitle: String?=null): Serializable, Parcelable,
    IItemBean {
    /**
     * Reads and writes name, so setting title also changes name.
     */
    override var title: String?
        get() = name
        set(value) {
            this.name=value
        }


    /**
     * Each nullable Int reads its flag first, then reads the value only when the flag is non-zero.
     * For example, a null func_type is written as a single 0 and read back as null without using
     * up another Int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
           parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a 0/1 flag precedes each nullable number
        val funcType = func_type
        if (funcType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(funcType)
        }
        val funcId = func_id
        if (funcId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(funcId)
        }


        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopiceInfo> {
        override fun createFromParcel(parcel: Parcel): TopiceInfo {
            return TopiceInfo(parcel)
        }

        override fun newArray(size: Int): Array<TopiceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
