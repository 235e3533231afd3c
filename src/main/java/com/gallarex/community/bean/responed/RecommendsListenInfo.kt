/*
 * Holds one recommended listening entry and turns it into a SimplePlayInfo playlist that wraps
 * exactly one CellMediaItem and one CoMediaItem. The Parcelable support writes the constructor
 * fields in a fixed order, and CREATOR must read them back in that same order. Reading asserts
 * that every string and link_meta are non-null.
 */
package com.gallarex.community.bean.responed

import android.os.Parcel
import android.os.Parcelable
import com.fenroren.commonlib.R
import com.fenroren.commonlib.bean.LinkMetaBean
import com.fenroren.commonlib.bean.itf.IFuncTyleInfo
import com.gallarex.community.bean.SimplePlayInfo
import com.zentador.libcomusic.CellMediaItem
import com.zentador.libcomusic.CoMediaItem

data class RecommendsListenInfo(
    val cover: String,
    val desc: String,
    override var func_id: Long,
    override var func_type: Int,
    val link: String,
    val link_meta: LinkMetaBean,
    val title: String
):IFuncTyleInfo, Parcelable {

    /**
     * This is not a constructor parameter, so data-class equals and copy ignore it and it is not
     * parceled; a recreated instance starts as false.
     */
    private var isPlay = false

    //转换为播放列表
    fun asSimplePlayInfo():SimplePlayInfo{
        // The id joins func_id and func_type with an underscore, so func_id 42 with type 3 gives
        // "42_3".
        val item=
            SimplePlayInfo("${func_id}_$func_type",title, cover,music_type = func_type)
        val items = ArrayList<CellMediaItem>()
        val beanMedia =
            CellMediaItem.Builder()
                .setId(func_id)
                .setType(func_type)
                .setTitle(title)
                .build()
        items.add(beanMedia)
        item.mCellMediaItems = items

        val cellList = arrayListOf<CoMediaItem>(
            CoMediaItem.Builder()
                .mediaId("${func_id}" )
                .funcType(func_type)
                .title(title)
                .subTitle(desc)
                .cover(cover)
                .cellItems(item.mCellMediaItems)
                .extraId(item.mediaId)
                .build())
        item.mCoMediaItems = cellList
        return item
    }
    /**
     * Returns the stop icon while isPlay is true and the play icon otherwise.
     */
    fun getPlayStateRes(): Int {
        return if(isPlay)
            R.mipmap.ic_music_stop
        else
            R.mipmap.ic_music_play
    }

    /**
     * The write order is cover, desc, func_id, func_type, link, link_meta, title; createFromParcel
     * reads positionally, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(desc)
        parcel.writeLong(func_id)
        parcel.writeInt(func_type)
        parcel.writeString(link)
        parcel.writeParcelable(link_meta, flags)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecommendsListenInfo> {
            override fun createFromParcel(parcel: Parcel): RecommendsListenInfo {
                // Each !! throws NullPointerException if the parcel holds null at that position.
                return RecommendsListenInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readParcelable(RecommendsListenInfo::class.java.classLoader)!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RecommendsListenInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
