package com.gallarex.core.itf

/**
 * 通用操作服务器接口
 *
 */
interface IMessageOperate : Sender
