/*
 * Gathers a user's id, names, avatar, intro, active flag, gender, birthday, address, follow state
 * and VIP expiry fields into one serializable contract.
 */
package com.fenroren.commonlib.bean.itf

import java.io.Serializable

interface IUserHeartInfo : IItemBean,IGenderInfo, IBirthdayInfo,
    IAddressInfo,IFollowInfo, IUserVipAuthority, Serializable {
    var is_active : Boolean
    var id: Long
    var name: String?
    var nickname: String?
    var avatar: String?
    var intro: String?

}
