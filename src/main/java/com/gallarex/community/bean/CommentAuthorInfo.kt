/*
 * Describes the author of a comment as a data class that is both Parcelable and Serializable. The
 * name and the three membership expiry values are private and are reached only through check
 * methods. The membership and medal checks pass the raw fields to JumpByCommunitySupport. The
 * companion offers an in-place copy from another author.
 */
package com.gallarex.community.bean

import android.os.Parcelable
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.gallarex.community.JumpByCommunitySupport
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class CommentAuthorInfo(
    var id: Long,
    private var name: String? = null,
    var avatar: String? = null,
    private var vip_expires:Int=0,
    private var sound_expires:Int=0,
    private var baby_expires:Int=0,
    var is_creator: Boolean = false,
    var is_active:Boolean = false,
    var is_hots:Boolean = false,
    var is_deleted:Boolean = false,
    var is_official: Boolean = false,
    var medal: MedalLevelInfo? = null
) : Parcelable,Serializable{

    companion object {

        /**
         * Overwrites this author's fields with those of newCommentAuthorInfo, in place. If either
         * side is null, nothing changes. is_official and medal are not copied, so they keep their
         * old values. It is declared in the companion, so it works as an extension only where the
         * companion's members are in scope.
         */
        fun CommentAuthorInfo?.copy(newCommentAuthorInfo:CommentAuthorInfo?){
            if(this == null || newCommentAuthorInfo == null){
                return
            }
            this.id = newCommentAuthorInfo.id
            this.name = newCommentAuthorInfo.name
            this.avatar = newCommentAuthorInfo.avatar

            this.vip_expires = newCommentAuthorInfo.vip_expires
            this.sound_expires = newCommentAuthorInfo.sound_expires
            this.baby_expires = newCommentAuthorInfo.baby_expires

            this.is_creator = newCommentAuthorInfo.is_creator
            this.is_active = newCommentAuthorInfo.is_active
            this.is_deleted = newCommentAuthorInfo.is_deleted
            this.is_hots=newCommentAuthorInfo.is_hots
        }
    }

    /**
     * 验证是否有徽章
     */
    fun isHadMedal(): Boolean {
        return JumpByCommunitySupport.isHadMedal(medal)
    }
    /**
     * 验证vip
     */
    fun isVipExpires():Boolean{
        // Passes the raw vip_expires value. isSoundExpires and isBabyExpires do the same with
        // their own fields.
        return JumpByCommunitySupport.checkVipTime(vip_expires)
    }
    fun isSoundExpires():Boolean{
        return JumpByCommunitySupport.checkVipTime(sound_expires)
    }
    fun isBabyExpires():Boolean{
        return JumpByCommunitySupport.checkVipTime(baby_expires)
    }
    fun checkName():String?{
        // A deregistered author shows a fixed placeholder text instead of the stored name.
        // Otherwise the name is returned as it is and may be null.
        return if(is_deleted) "用户已注销" else name
    }

    fun labelStr():String{
        // A non-creator gets an empty string, not null.
        return if(is_creator) "创作者" else ""
    }

}
