/*
 * Keeps one websocket client per URL string in a process-wide map and hands out connections from
 * it. On a miss, getClientByHeart and getConnect create a client through createClient and store it
 * under the same string key, so later calls reuse it. removeClient drops an entry by its URI text.
 * saveConfig separately records the previous and current configuration in valuesMap.
 */
package com.gallarex.core

import android.util.SparseArray
import com.fenroren.commonlib.api.ApiHost
import com.gallarex.core.client.TogetherClient
import com.gallarex.core.itf.IWebSocketClient
import com.gallarex.core.itf.IWebSocketConnect
import java.net.URI
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic

object WebSocketMap {
    const val TAG = "heartWebSocket"
    private const val RECEIVER_REGIUSTER = 80
    private const val LAST_CONFIG = 90
    private const val THIS_CONFIG = 92

    /**
     * Marker values for valuesMap; of the two, only FALSE is stored by the code here.
     */
    private val TURE = Any()
    private val FALSE = Any()


    /**
     * client map
     * 内部保存client信息
     */
    private val clients = HashMap<String, IWebSocketClient<*>>()

    class ClintInfo

    private val valuesMap = SparseArray<Any>()


    init {
        valuesMap.put(RECEIVER_REGIUSTER, FALSE)
    }

    /**
     * Starts as a Config built from null, so the first saveConfig call records this default as the
     * last config.
     */
    private var config: HeartWebSocketSdk.Config = HeartWebSocketSdk.Config(null)

    @JvmStatic
    fun handlerOnConfig() {
    }

    @JvmStatic
    fun getClientByHeart(): IWebSocketClient<*> {
        // Keyed by the raw WS_HOST string, which is the same key getConnect uses when its url is
        // null.
        val url = ApiHost.Companion.WS_HOST
        var client = clients.get(url)
        if (client == null) {
            var uri = URI.create(url)
            client = createClient(uri)
            clients.put(url, client)
        }
        return client
    }

    @JvmStatic
    fun getClientByUrl(url: String?): IWebSocketClient<*>? {
        return clients.get(url)
    }

    private fun createClient(uri: URI): IWebSocketClient<String> {
        // The lambda gets the wrapper as it and builds the inner TogetherClient. The header map
        // comes from the TOGETHER_HEARD_KEY entry of HEARAD_APTER and is null when that entry is
        // absent.
        val ret = WebSocketWrapClient(uri) {
            TogetherClient(
                uri, HeartWebSocketSdk.HEARAD_APTER["TOGETHER_HEARD_KEY"]?.invoke(
                    LinkedHashMap()
                ),
                it.clientSupportObsevable
            )

        }
        return ret

    }

    @JvmStatic
    fun getConnect(): IWebSocketConnect? {
        return getConnect(null)
    }

    /**
     * 获取连接
     */
    @JvmStatic
    fun getConnect(url: String? = null): IWebSocketConnect? {
        // A null url falls back to WS_HOST. If no client is cached, or the cached one returns no
        // connection, a new client replaces the map entry and its connection is returned.
        val re = clients.get(url ?: ApiHost.WS_HOST)?.creatConnect()
        if (re != null) {
            return re
        } else {

            val newc = createClient(URI.create(url ?: ApiHost.WS_HOST))
            clients.put(
                url ?: ApiHost.WS_HOST,
                newc
            )
            return newc.creatConnect()
        }
    }

    internal fun removeClient(heartWebSocketClient: IWebSocketClient<*>) {
        // Removes only an entry whose key equals the client's URI text; a client stored under a
        // different string stays in the map.
        clients.remove( heartWebSocketClient.uri.toString() )
    }

    @JvmStatic
    fun saveConfig( config: HeartWebSocketSdk.Config ){
        // The old config must be stored as LAST_CONFIG before this.config is overwritten, or both
        // slots would hold the new one.
        valuesMap.put( LAST_CONFIG , this.config )
        valuesMap.put( THIS_CONFIG , config  )
        this.config = config
    }


}
