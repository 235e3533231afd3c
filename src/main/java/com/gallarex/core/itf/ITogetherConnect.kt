/*
 * A web socket connection that returns its ITogetherClient, which cannot be null.
 */
package com.gallarex.core.itf

interface ITogetherConnect : IWebSocketConnect {

    fun getClient(): ITogetherClient
}
