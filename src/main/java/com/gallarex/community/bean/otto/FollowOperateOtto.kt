/*
 * Holds the outcome of a follow or unfollow action on one user and is made Parcelable by hand.
 * writeToParcel and the CREATOR's createFromParcel must handle the four fields in the same order
 * and with the same types, with booleans stored as ints.
 */
package com.gallarex.community.bean.otto

import android.os.Parcel
import android.os.Parcelable

data class  FollowOperateOtto(//当前操作是关注:true,取消关注:false
    var operateFollow:Boolean,
    //是否是在最后面：点完关注后有马上再次点关注，或者取消关注后，有马上再次点关注取消
    var lastFollow:Boolean,
    //点的关注或取消关注没有成功，恢复原有状态(NO_INIT_STATE=0:默认状态,FAIL_TAG=1:失败),SUCCEED_TAG=2:成功
    var succeedState:Int,
    //点关注或取消关注的用户id
    var operateUserId:Long,
):Parcelable{

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<FollowOperateOtto> =
            object : Parcelable.Creator<FollowOperateOtto> {
                override fun createFromParcel(parcel: Parcel): FollowOperateOtto {
                    // Reads the fields in the exact order writeToParcel wrote them; any nonzero
                    // int becomes true.
                    return FollowOperateOtto(
                        operateFollow = parcel.readInt()!=0,
                        lastFollow = parcel.readInt()!=0,
                        succeedState = parcel.readInt(),
                        operateUserId = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<FollowOperateOtto?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, so an operateFollow of true writes 1.
        dest.writeInt(if(operateFollow) 1 else 0)
        dest.writeInt(if(lastFollow) 1 else 0)
        dest.writeInt(succeedState)
        dest.writeLong(operateUserId)
    }
}
