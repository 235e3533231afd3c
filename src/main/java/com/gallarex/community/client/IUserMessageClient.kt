/*
 * Client interface declaring no members beyond those of IClient.
 */
package com.gallarex.community.client

import com.gallarex.core.itf.IClient

interface IUserMessageClient : IClient {
}
