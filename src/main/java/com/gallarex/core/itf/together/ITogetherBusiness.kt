/*
 * Groups a user's ready flag with the normal and the interactive online live business contracts.
 */
package com.gallarex.core.itf.together

interface ITogetherBusiness {

    /**
     * 用户发送准备的标识
     */
    val readyFlag: Int

    /**
     * 定义常规直播
     */
    val togetherNormal: ITogetherNormalBusiness


    /**
     * 定义互动在线直播
     */
    val togetherOnline: ITogetherOnlinBusiness
}
