/*
 * Describes a playlist with header fields, a required list of Info entries, an optional list of
 * Noise entries and a color, and flattens it to a Parcel. writeToParcel writes the scalar fields
 * first, then each list as a count followed by its items, and CREATOR reads them back in exactly
 * that sequence. Reordering either side corrupts every later field. Info also acts as an
 * ITitleBean by exposing name as its title.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

import com.fenroren.commonlib.bean.itf.ITitleBean

import java.util.ArrayList

data class Playlist(
        var func_type: Int = 0,
        var func_id: Int = 0,
        var title: String = "",
        var subtitle: String = "",
        var cover: String = "",
        var from: String? = null,
        var count: Int = 0,
        var list: List<Info>,
        var noises: List<Noise>? = null,
        val color: String? = null
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(func_type)
        parcel.writeInt(func_id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(cover)
        parcel.writeString(from)
        parcel.writeInt(count)
        // The length prefix tells CREATOR how many Info records follow; an empty list writes 0 and
        // nothing more.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)

        }
        // A 0 or 1 marker tells a null noises list apart from an empty one: null writes only 0,
        // while an empty list writes 1 and then a size of 0.
        if (noises == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noises!!.size)
            noises!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Info(var id: Int, var name: String) : Parcelable, ITitleBean {
        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                return Info(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The title is an alias of name; assigning null stores an empty string because name is
         * non-null.
         */
        override var title: String?
            get() {
                return name
            }
            set(title) {
                name = title ?: ""
            }
    }

    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist {
            return Playlist(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                ArrayList<Info>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            Info.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                if (parcel.readInt() == 0) null
                else
                (
                        ArrayList<Noise>().apply {
                            repeat(parcel.readInt()) {
                                add(
                                    Noise.CREATOR.createFromParcel(parcel)
                                )
                            }
                        }

                        ),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
}
