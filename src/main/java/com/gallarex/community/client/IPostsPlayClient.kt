/*
 * Client exposing a nullable IMusicPlayViewModel, so callers must handle null.
 */
package com.gallarex.community.client

import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.core.itf.IClient

interface IPostsPlayClient : IClient {
    val musicViewModel: IMusicPlayViewModel?
}
