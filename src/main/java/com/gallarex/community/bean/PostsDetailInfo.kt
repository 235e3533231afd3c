/*
 * Pairs a post's article with its author's extra info and parcels both, each of which may be null.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

class PostsDetailInfo(var article: HeartCommunityPostsInfo? = null, var author_extra: UserExtraInfo? =null) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable part is preceded by a 0 or 1 presence flag, and a 0 writes nothing
        // further. CREATOR reads the flag before deciding whether to call the nested CREATOR.
        if (article == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            article!!.writeToParcel(parcel, flags)
        }
        if (author_extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author_extra!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostsDetailInfo> {
        override fun createFromParcel(parcel: Parcel): PostsDetailInfo {
            return PostsDetailInfo(
                if (parcel.readInt() == 0) null else HeartCommunityPostsInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserExtraInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PostsDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
