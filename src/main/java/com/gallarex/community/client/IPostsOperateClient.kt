package com.gallarex.community.client

import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.holder.IHolderLifecycle

/**
 * 动态列表通用操作
 */
interface IPostsOperateClient : IHolderLifecycle, IClient {
}
