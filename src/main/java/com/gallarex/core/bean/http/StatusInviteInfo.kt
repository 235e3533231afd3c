/*
 * Gson-mapped invite status with two users and version numbers; status holds one of the companion
 * codes.
 */
package com.gallarex.core.bean.http

import com.google.gson.annotations.SerializedName

class StatusInviteInfo {

    /**
     * Compare with the companion constants; 0, WATTING_STATUS, is also the value when the key is
     * absent.
     */
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("invite_to_user")
    var inviteToUser: InviteUser? = null

    @SerializedName("invite_user")
    var inviteUser: InviteUser? = null

    @SerializedName("ver")
    var ver: Int = 0

    @SerializedName("ver_min")
    var verMin: Int = 0

    class InviteUser {

        @SerializedName("name")
        var name: String? = null

        @SerializedName("avatar")
        var avatar: String? = null

        /**
         * Has no SerializedName, so Gson reads it from a JSON key spelled exactly like the field.
         */
        var id: String? = null

    }

    companion object {
        const val WATTING_STATUS = 0
        const val ACCEPT_STATUS = 1
        const val WATE_OVER_TIME_STATUS = 2
    }
}
