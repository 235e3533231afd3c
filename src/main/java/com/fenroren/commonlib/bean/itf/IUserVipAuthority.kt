/*
 * Holds three integer expiry fields for a user's VIP, baby and sound rights.
 */
package com.fenroren.commonlib.bean.itf

/**
 * 用户权益
 */
interface IUserVipAuthority {
    var vip_expires :Int
    var baby_expires :Int
    var sound_expires:Int
}
