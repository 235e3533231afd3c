/*
 * Describes a medal with its name, images, selection flag, link and id, and moves all nine fields
 * through an Android Parcel. The linkMeta property reads and writes the same stored link_meta
 * value. link_meta is written with writeSerializable, so it is cast to Serializable on write and
 * back to MessageMetaData on read. createFromParcel must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.fenroren.commonlib.bean

import android.os.Parcel
import android.os.Parcelable

import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData

import java.io.Serializable

/**
 * 勋章信息
 *
 */
data class MedalInfo(
        /**
         * 徽章名
         */
        var name: String? = "未佩戴成就",
        /**
         * 背景图
         */
        var cover: String? = null,
        /**
         * 是否是选中的徽章
         */
        var choose: Boolean = false,
        var base_img: String? = null,
        var light_img: String? = null,
        var grey_img: String? = null,
        var link_meta: MessageMetaData? = null,
        override var link: String? = null,

        /**
         * id
         */
        var id:Int = 0,
) : Parcelable, IHolderMessageMetaData {

    /**
     * Forwards to link_meta, so both names share one stored value.
     */
    override var linkMeta: MessageMetaData?
        get() = link_meta
        set(value) {
            link_meta = value
        }

    /**
     * 仅复制 name、cover、choose
     */
    fun copy(): MedalInfo {
        // Through the secondary constructor, name, cover and choose are kept. base_img, light_img,
        // grey_img, link_meta and link become null, and id becomes 0.
        return MedalInfo(this)
    }

    /**
     * Passes only three values, so the primary constructor's defaults fill the other six fields.
     */
    constructor(medalInfo: MedalInfo) : this(medalInfo.name, medalInfo.cover, medalInfo.choose)


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalInfo> = object : Parcelable.Creator<MedalInfo> {
            override fun createFromParcel(parcel: Parcel): MedalInfo {
                // Reads nine values in writeToParcel's order. choose comes back true for any
                // nonzero int.
                return MedalInfo(
                        parcel.readString(),  
                        parcel.readString(),  
                        parcel.readInt() != 0,  
                        parcel.readString(),  
                        parcel.readString(),  
                        parcel.readString(),  
                        parcel.readSerializable() as MessageMetaData?,  
                        parcel.readString(),  
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MedalInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(cover)
        // choose is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (choose) 1 else 0)
        parcel.writeString(base_img)
        parcel.writeString(light_img)
        parcel.writeString(grey_img)
        // A null link_meta is written as null and is read back as null.
        parcel.writeSerializable(link_meta as Serializable?)
        parcel.writeString(link)
        parcel.writeInt(id)
    }
}
