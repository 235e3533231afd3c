package com.gallarex.core.itf

/**
 * 模型的接口
 *
 *
 */
interface IClient : IDialogSupport, IDisconnect
