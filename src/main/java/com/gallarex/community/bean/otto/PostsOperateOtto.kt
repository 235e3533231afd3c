/*
 * Describes an operation on posts or comments, selected by operateType, and carries it through a
 * Parcel. Each nullable Long id and the nested reply info is preceded by an int flag, 1 when
 * present and 0 when null. The creator mirrors writeToParcel field by field: postsId, userId,
 * operateType, target, commentId, level, operateBoolean, replaysComment, topiceId. Any change to
 * the order in one method must be repeated in the other.
 */
package com.gallarex.community.bean.otto

import android.os.Parcel
import android.os.Parcelable
import com.gallarex.community.bean.ReplyOperateCommentInfo

class PostsOperateOtto(
    var postsId: Long?=null, var userId:Long?=null,var operateType:Int,
    @Deprecated("来自哪里（这个属性已过期）")
    var target:String,var commentId: Long?=null,var level:Int=0,
    var operateBoolean:Boolean=false,var replaysComment: ReplyOperateCommentInfo?=null,var topiceId:Long?=0L):Parcelable {
    companion object{
        /**
         * Values for operateType; POSTS_BUSINESS and COMMENT_BUSINESS below form a separate group.
         */
        const val PRAISE_COMMENT_TYPE=1;
        const val PRAISE_POST_TYPE=2;
        const val REPLY_COMMENT_TYPE=3;
        const val COLLOECT_POST_TYPE=4;
        const val DELETE_COMMENT_TYPE=5;
        const val DELETE_POSTS_TYPE=6;
        const val CREATE_TOPICE_TYPE=7;
        const val ADD_POSTS_TYPE=8;


        //拓展属性
        const val  POSTS_BUSINESS=90
        const val  COMMENT_BUSINESS=91

      @JvmField  val CREATOR = object : Parcelable.Creator<PostsOperateOtto> {
            override fun createFromParcel(parcel: Parcel): PostsOperateOtto {
                // target is read with !!, so a null in its slot throws NullPointerException;
                // writeToParcel writes the non-null target, so a round trip through this class
                // succeeds.
                return PostsOperateOtto(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ReplyOperateCommentInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )

            }

            override fun newArray(size: Int): Array<PostsOperateOtto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
         return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        var postsId1=postsId
        if (postsId1==null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            parcel.writeLong(postsId1);
        }
        var userId1=userId
        if (userId1==null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
                parcel.writeLong(userId1);
        }

        parcel.writeInt(operateType);
        parcel.writeString(target);

        var commentId1=commentId;
        if (commentId1==null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            parcel.writeLong(commentId1);
        }
        parcel.writeInt(level);
        // The Boolean is stored as int 1 or 0, and the creator treats any nonzero value as true.
        parcel.writeInt(if (operateBoolean) 1 else 0);


        var replaysComment1=replaysComment
        if (replaysComment1==null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            // The nested info writes its fields inline after the flag, so
            // ReplyOperateCommentInfo.CREATOR must read back exactly what it writes.
            replaysComment1.writeToParcel(parcel,flags);
        }

        // topiceId defaults to 0L in the constructor, but a null written here comes back as null
        // rather than 0L.
        var topiceId1=topiceId
        if (topiceId1==null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            parcel.writeLong(topiceId1);
        }
    }
}
