/*
 * Holds one topic's detail fields and parcels them one field at a time. It also derives display
 * values: a view-count label, avatar entries parsed on demand from a JSON array string, and the ad
 * link exposed as message metadata. The write order in writeToParcel must match, one field to one
 * field, the read order in createFromParcel, or every later field is read as the wrong value.
 */
package com.gallarex.community.bean.responed

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.JSONObject
import com.fenroren.commonlib.bean.LinkMetaBean
import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.sumSimple
import com.gallarex.core.fromJson

/**
 * When no view_count is passed, it defaults to a random whole number from 0 to 99. Parceling
 * carries the stored value, so a restored copy keeps the same number.
 */
data class TopiceDetailResponed(
    val topic_id: Int,
    val topic_intro: String,
    val topic_join: String,
    val topic_guide_text: String,
    val topic_label_type: Int,
    val topic_name: String,

    val topic_user_avatar: String,
    val topic_ad_link: String?=null,
    val topic_ad_link_meta: String?=null,
    val view_count: Int=(Math.random() * 100).toInt(),
    val topic_ad_cover: String? = null
) : Parcelable {

    /**
     * Caches the parsed topic_user_avatar. It is declared outside the constructor, so equals, copy
     * and the parcel ignore it.
     */
    var avatar: List<String>? = null

    // Exposes the ad link of this topic as read-only message metadata
    fun asHolderMessageMeta(): IHolderMessageMetaData {
        return object : IHolderMessageMetaData {
            /**
             * Both setters throw the assigned value away, so the returned object only reflects
             * this topic's fields.
             */
            override var link: String?
                get() = this@TopiceDetailResponed.topic_ad_link
                set(value) {}

            override var linkMeta: MessageMetaData?
                get() = LinkMetaBean.copy(this@TopiceDetailResponed.topic_ad_link_meta?.let {
                    it.fromJson<LinkMetaBean>();
                })
                set(value) {}
        }
    }

    fun viewCountStr(): String {
        return "${this.view_count.sumSimple()}次浏览";
    }

    fun getAvatarIndex(index: Int): String? {
        // Parsing happens on the first call and the result is kept; if parsing yields null, later
        // calls parse again.
        if (this.avatar == null) {
            this.avatar = JSONObject.parseArray(this.topic_user_avatar, String::class.java);
        }
        val avatar1 = this.avatar;
        // An index past the end gives null, for example index 2 when the list holds two entries.
        if (avatar1.isNullOrEmpty() || avatar1!!.size <= index) {
            return null;
        }
        return avatar1!!.get(index);
    }


    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(topic_id)
        out.writeString(topic_intro)
        out.writeString(topic_join)
        out.writeString(topic_guide_text)
        out.writeInt(topic_label_type)
        out.writeString(topic_name)
        out.writeString(topic_user_avatar)
        out.writeString(topic_ad_link)
        out.writeString(topic_ad_link_meta)
        out.writeInt(view_count)
        out.writeString(topic_ad_cover)
    }

    companion object CREATOR : android.os.Parcelable.Creator<TopiceDetailResponed> {
        override fun createFromParcel(parcel: Parcel): TopiceDetailResponed {
            // Values are read in the exact order writeToParcel wrote them. The `!!` reads fail if
            // a null was written for one of those string fields.
            return TopiceDetailResponed(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            );
        }

        override fun newArray(size: Int): Array<TopiceDetailResponed?> {
            return arrayOfNulls(size);
        }
    }
}
