/*
 * Holds a community user's profile and membership data, exposed through IUserHeartInfo and passed
 * between Android components as a Parcelable. cover and title read and write avatar and name, so
 * each pair shares one stored value. Derived properties turn raw fields into display text or flags
 * using common-library helpers. Parceling needs writeToParcel and the private Parcel constructor
 * to handle the same fields in the same order; nullable primitives travel as a presence int
 * followed by the value. Login-dependent checks query UserInfoRepository on every call instead of
 * caching.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.bean.itf.IUserHeartInfo
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.sumBirthday
import com.fenroren.commonlib.sumFollow
import com.gallarex.community.JumpByCommunitySupport.checkVipTime
import com.gallarex.community.JumpByCommunitySupport.isHadMedal

open class UserHeartInfo(
    override var nickname: String? = null,
    override var id: Long = 0,
    override var name: String? = null,
    override var avatar: String? = null,
    override var intro: String? = null,
    override var vip_expires: Int = 0,
    override var sound_expires: Int = 0,
    override var baby_expires: Int = 0,
    override var is_follower: Boolean = false,
    override var is_active: Boolean = false,
    override var follower_count: Int = 0,
    override var subtitle: String? = null,
    override var gender: Int? = null,
    override var birthday: Long? = null,
    override var county: String? = null,
    override var city: String? = null,
    override var address: String? = "",
    var is_deleted: Boolean? = false,
    var is_official: Boolean = false,
    var medal: MedalLevelInfo? = null,
    var bg_img_id: Int = 0,
    var bg_img: String? = null,
) : IUserHeartInfo, Parcelable {
    /**
     * Alias of avatar: setting cover overwrites avatar, so the two always read the same value.
     */
    override var cover: String?
        get() = avatar
        set(value) {
            avatar = value
        }

    override var title: String?
        get() = name
        set(value) {
            name = value
        }

    /**
     * A null birthday falls back to the current time before formatting, so the text never comes
     * from a missing value.
     */
    override val birthdayStr: String
        get() = (birthday ?: System.currentTimeMillis()).sumBirthday()
    /**
     * Only code 1 gives the first label; 0, 2, null or any other code gives the second.
     */
    override val genderStr: String
        get() = when (gender) {
            1 -> "男"
            else -> "女"
        }

    /**
     * True when medal is null or reports an empty value; false only for a present, non-empty
     * medal.
     */
    val isEmptyMedalValue: Boolean
        get() = !(medal != null && !medal!!.isEmptyValue())

    open val isHadMedal: Boolean
        get() = medal.isHadMedal

    val isVipExpires: Boolean
        get() = vip_expires.checkVipTime()

    val isSoundExpires: Boolean
        get() = sound_expires.checkVipTime()

    val isBabyExpires: Boolean
        get() = baby_expires.checkVipTime()


    /**
     * Reads fields in exactly the order writeToParcel writes them; e.g. gender 2 arrives as ints 1
     * then 2, while a null gender is a single 0, so reading the flag first decides whether a value
     * follows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        parcel.readInt() != 0,
        parcel.readParcelable(UserHeartInfo::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
    )

    fun getFollowManStr(): String {
        return follower_count.sumFollow()
    }

    /**
     * Compared against the repository on each access, so it follows login and logout without
     * refreshing this object; false whenever nobody is logged in.
     */
    val isMe: Boolean
        get() {
            return UserInfoRepository.instance().isLogin() && id == UserInfoRepository.instance().getUserId()
        }

    /**
     * The viewer's own profile never reports follow or unfollow, whatever is_follower holds.
     */
    fun isCheckFollow() = !isMe && is_follower

    fun isCheckUnFollow() = !isMe && !is_follower

    /**
     * Shows the self-invitation text only to the logged-in owner, using the same test as isMe, and
     * the other text to everyone else.
     */
    fun hintTip(): String {
        return if (UserInfoRepository.instance().isLogin() && UserInfoRepository.instance()
                .getUserId() == id
        ) {
            "写点儿简介吧,展示独特的自己"
        } else {
            "眠友什么都没写,保持着神秘感"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must mirror the Parcel constructor; a new field has to go at the same
     * position in both, or every later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(intro)
        parcel.writeInt(vip_expires)
        parcel.writeInt(sound_expires)
        parcel.writeInt(baby_expires)
        parcel.writeInt(if (is_follower) 1 else 0)
        parcel.writeInt(if (is_active) 1 else 0)
        parcel.writeInt(follower_count)
        parcel.writeString(subtitle)
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gender!!)
        }
        if (birthday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birthday!!)
        }
        parcel.writeString(county)
        parcel.writeString(city)
        parcel.writeString(address)
        // Nullable Boolean takes two ints when set, a presence flag then 1 or 0, and a single 0
        // when null.
        if (is_deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_deleted!!) {
                1
            } else 0)
        }
        parcel.writeInt(if (is_official) 1 else 0)
        // medal may be null and is read back with this class's class loader.
        parcel.writeParcelable(medal, flags)
        parcel.writeInt(bg_img_id)
        parcel.writeString(bg_img)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserHeartInfo> = object : Parcelable.Creator<UserHeartInfo> {
            override fun createFromParcel(parcel: Parcel): UserHeartInfo {
                return UserHeartInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserHeartInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns 0 when the receiver or its medal is null, so callers need no null checks.
         */
        fun UserHeartInfo?.getMedalLevelId() = this?.medal?.id ?: 0

        /**
         * Same fallback as above, one level deeper: 0 if the receiver, medal or medal_info is
         * null.
         */
        fun UserHeartInfo?.getMedalId() = this?.medal?.medal_info?.id ?: 0
    }

}
