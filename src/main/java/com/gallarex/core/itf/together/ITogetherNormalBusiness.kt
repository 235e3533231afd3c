/*
 * Adds to plain login a way to connect again through an existing room id.
 */
package com.gallarex.core.itf.together

interface ITogetherNormalBusiness: ILoginBusiness {
    /**
     * 通过已有房间号再次连接
     */
    fun reloginByRoomId()
}
