/*
 * Holds extra profile data for a user: intro, background image and colour, and counts of posts,
 * fans, follows, praise, collects and medals. It is both Serializable and Parcelable. The Parcel
 * constructor reads in writeToParcel's order, with a flag before each nullable count and
 * medal_count as a plain Int. Helpers format these values for display. getPointFansStr reports how
 * many fans the logged-in user gained since its last call, keeping the previous count in SPHelper
 * storage.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.SPHelper

import java.io.Serializable

class UserExtraInfo(
var intro: String? =null,
var bg_img:String? =null,
var bg_img_color:String? =null,
var publisher_count:Int? =null,
var fans_count:Int? =null,
var follower_count:Int? =null,
var praise_count:Int? =null,
 var collect_count:Int? =null,
    var   medal_count :Int =0
): Serializable, Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt()
    )


    fun medalCountString():String{
        // For example, medal_count 3 gives "3成就", while 0 or a negative value gives just "成就".
        return  if (medal_count  > 0)  medal_count.toString() + "成就"  else  "成就"
    }


    fun holderBgImgae(): String?{
        return bg_img
    }
    /**
     * Returns true when intro is null or empty, and false when it has text.
     */
    fun is_intro(): Boolean {
        if(this.intro.isNullOrEmpty()){
            return  true
        }
        return false
    }
    fun getFansStr():String?{
      return   ExtensionCommon.sumFollow(fans_count)
    }
    fun publisherCountStr():String?{
       return   ExtensionCommon.sumArticle(publisher_count)
    }



    /**
     * Returns null for a null user, when logged out, for another user's id, on the first call
     * (which only stores the count), or when the count did not rise. For example, a stored 10 with
     * fans_count 25 gives "15", and 150 gives "99+". A null fans_count counts as 0. The stored
     * value is updated on every call for the own user, so an immediate second call returns null.
     */
    fun getPointFansStr(user:Long? =null): String? {
        if(user==null) return null

        var rsult:String? =null
        if(UserInfoRepository.instance().isLogin()){
         if(user==UserInfoRepository.instance().getUserId()){
             val sPHelper= SPHelper("new.community.file")
             var  ffc=sPHelper.getInt("getPointFansStr",-1)
             if(ffc==-1){
                 sPHelper.putInt("getPointFansStr", this!!.fans_count?:0)
                 return  null
             }
             var fffc= (this!!.fans_count?:0)-ffc
             sPHelper.putInt("getPointFansStr", this!!.fans_count?:0)
             if(fffc<=0) {
                 return  null
             }
             if(fffc>99){
                 rsult="99+"
             }else
             {rsult=""+fffc
             }
         }
        }

        return  rsult
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(intro)
        parcel.writeString(bg_img)
        parcel.writeString(bg_img_color)
        // a 0/1 flag precedes each nullable count
        writeNullableInt(parcel, publisher_count)
        writeNullableInt(parcel, fans_count)
        writeNullableInt(parcel, follower_count)
        writeNullableInt(parcel, praise_count)
        writeNullableInt(parcel, collect_count)
        parcel.writeInt(medal_count)
    }

    /**
     * Writes the nullable counts in the flag-then-value form that the Parcel constructor reads
     * back.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserExtraInfo> {
        override fun createFromParcel(parcel: Parcel): UserExtraInfo {
            return UserExtraInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserExtraInfo?> {
            return arrayOfNulls(size)
        }
    }

}
