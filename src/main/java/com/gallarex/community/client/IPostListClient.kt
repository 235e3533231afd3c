/*
 * Joins a playback client and a recycle view client over items T.
 */
package com.gallarex.community.client

import com.gallarex.core.base.client.IRecycleViewClient

interface IPostListClient<T> : IPostsPlayClient, IRecycleViewClient<T> {

    val holderPostsUserId: Long

}
