/*
 * Carries one topic's id, name, label type, avatar JSON, guide text, view count and join text, and
 * passes it between Android components as a Parcelable. CREATOR rebuilds instances through the
 * Parcel constructor, which must read the fields in the same order that writeToParcel writes them.
 * simpleClick opens the topic detail screen by topic_id.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.gallarex.community.JumpByCommunitySupport

data class TopicBean @JvmOverloads constructor(
    var topic_id: Int = 0,
    var topic_name: String ="",

    var topic_label_type :Int =0,//标签类型：1-官方，2-为自定义

    var topic_user_avatar:String ? =null,//使用用户头像，如 [ "https://xxxx", ... ]
    var topic_guide_text:String ?=null,

    var view_count :Int = 0,
    var topic_join:String ?=null
):Parcelable{





    /**
     * Reads the seven values in exactly the order writeToParcel writes them. topic_name is written
     * from a non-null String, so the !! holds for parcels made by this class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString()!!,parcel.readInt(),parcel.readString(),parcel.readString(),parcel.readInt(),parcel.readString()
    ) {
    }
    fun simpleClick(){
       JumpByCommunitySupport.startTopicDetailActivity(topic_id?:0)
    }

    fun asIconsInfo(): IconsInfo {
        // topic_user_avatar is expected to hold a JSON array of avatar URLs; the cast does not
        // check element types. No avatars (null or empty) give a null list.
        val fromJson = Gson().fromJson(topic_user_avatar, List::class.java) as List<String>?
  return  IconsInfo(fromJson,topic_join)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(topic_id)
        parcel.writeString(topic_name)
        parcel.writeInt(topic_label_type)
        parcel.writeString(topic_user_avatar)
        parcel.writeString(topic_guide_text)
        parcel.writeInt(view_count)
        parcel.writeString(topic_join)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable framework finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<TopicBean> {
        override fun createFromParcel(parcel: Parcel): TopicBean {
            return TopicBean(parcel)
        }

        override fun newArray(size: Int): Array<TopicBean?> {
            return arrayOfNulls(size)
        }
    }
}
