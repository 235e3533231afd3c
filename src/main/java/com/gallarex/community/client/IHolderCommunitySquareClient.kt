/*
 * Exposes an ICommunitySquareClient held by the implementer.
 */
package com.gallarex.community.client

interface IHolderCommunitySquareClient {
    val holderCommunitySquareClient: ICommunitySquareClient
}
