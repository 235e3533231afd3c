package com.gallarex.community.client

import com.gallarex.core.itf.IClient

/**
 * 动态详情
 */
interface IPostsDetailClient : IClient {

}
