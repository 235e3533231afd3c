/*
 * Carries a medal event for a user, with its medal info, operate type and action, through a
 * Parcel. The creator reads the fields back in exactly the order writeToParcel writes them: medal
 * info, user id, operate type, action.
 */
package com.gallarex.community.bean.otto

import android.os.Parcel
import android.os.Parcelable
import com.fenroren.commonlib.bean.MedalLevelInfo

data class MedalOperateOtto(var medalLevelInfo: MedalLevelInfo?=null,val userId:Long,
val operateType: Int,var action:Int =0):Parcelable {
    companion object{
        /**
         * Constants for operateType; nothing in this class checks that operateType holds one of
         * them.
         */
        const val WEAR_OPERATE=1
        const val WEAR_UN_OPERATE=2

      @JvmField  val CREATOR = object : Parcelable.Creator<MedalOperateOtto> {
            override fun createFromParcel(parcel: Parcel): MedalOperateOtto {
                // readParcelable resolves MedalLevelInfo with this class's loader; a null written
                // by writeParcelable comes back as null, matching the nullable property.
                return MedalOperateOtto(
                    parcel.readParcelable(MedalOperateOtto::class.java.classLoader),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MedalOperateOtto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order in step with createFromParcel, since moving or adding a field shifts
        // every later read.
        parcel.writeParcelable(medalLevelInfo, flags)
        parcel.writeLong(userId)
        parcel.writeInt(operateType)
        parcel.writeInt(action)
    }

}
