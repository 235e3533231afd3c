/*
 * Ties a connection handle to a key string and looks up the real socket client in WebSocketMap on
 * every call, so each operation acts on whichever client is registered for that key at that
 * moment. open, close, isConnect and setUri pass through to that client; when none is registered,
 * isConnect returns false and open and close only log. State observers go into a set and are wired
 * to a wrapper client's open, error and close lists, optionally bound to a lifecycle, and message
 * flows attach the same way. The nested shadow classes answer state queries through a fresh lookup
 * each time and return fixed defaults when no matching client exists.
 */
package com.gallarex.core

import android.content.Context
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.gallarex.core.WebSocketWrapClient.Companion.add
import com.gallarex.core.WebSocketWrapClient.Companion.remove
import com.gallarex.core.client.TogetherClient
import com.gallarex.core.itf.IActionOperateBusiness
import com.gallarex.core.itf.IClientObsevable
import com.gallarex.core.itf.IMessageEvent
import com.gallarex.core.itf.ITogetherClient
import com.gallarex.core.itf.ITogetherConnect
import com.gallarex.core.itf.ITogetherStateSupport
import com.gallarex.core.itf.IWebSocketClient
import com.gallarex.core.itf.ObserverWebSocketState
import com.gallarex.core.itf.OnCloseObserver
import com.gallarex.core.itf.OnErrorObsevrer
import com.gallarex.core.itf.OnOpenObserver

import java.net.URI
import java.util.HashSet

class TogetherConnectImpl(private val uriKey: String) : ITogetherConnect {
	/**
	 * Observers registered through this instance; membership rejects duplicate registrations, and
	 * open dispatch iterates it.
	 */
	private val observerWebSocketStateSet: HashSet<ObserverWebSocketState> = hashSetOf<ObserverWebSocketState>()



	/**
	 * Adds nothing here and runs the interface's default implementation.
	 */
	override fun reConnect() {
		super.reConnect()
	}


	override fun getClient(): ITogetherClient {
		return lazyClient
	}

	override fun getUri(): String {
		return uriKey
	}


	/**
	 * No caching, so a client registered or replaced in the map after construction is picked up on
	 * the next call.
	 */
	internal fun getWebSocketClient(): IWebSocketClient<*>? {
		return WebSocketMap.getClientByUrl(uriKey)
	}

	/**
	 * Built on the first getClient call; the shadow keeps only the key, so it can be handed out
	 * before any client is registered.
	 */
	private val lazyClient: ITogetherClient by lazy {
	TogetherClientShadow(uriKey)
	}

	fun setUri(u: URI) {
		getWebSocketClient()?.uri = u
	}

	override fun isConnect(): Boolean {
		getWebSocketClient()?.let {
			return it.isOpen()
		}
		return false

	}

	/**
	 * An already open client is not connected again; the observers get onOpen straight away
	 * instead, so callers registered after the socket opened still receive the open event.
	 */
	override fun open(context: Context?) {
		getWebSocketClient().apply {
			if (this != null) {
				if (!this@TogetherConnectImpl.isConnect()) {
					Log.d(TAG, "open: client is close , will open")
					connect()
				} else {
					onSocketOpenDispatch(this)
				}
			}
		}.also { result ->
			if (result == null) {
				Log.d(TAG, "open: start open , But the client was null")
			}
		}

	}



	/**
	 * A fresh operate is created on each dispatch and sent to the observers only when it
	 * implements IActionOperateBusiness; any other result is dropped without logging.
	 */
	private fun onSocketOpenDispatch(client: IWebSocketClient<*>?) {
		client?.also {
			it.createOperate().also { res ->
				if (res is IActionOperateBusiness) {
					Log.d(TAG, "open: client was open , dispatch sender business")
					observerWebSocketStateSet.forEach {
						it.onOpen(res)
					}
				}
			}

		}.also {
			if (it == null) {
				Log.d(TAG, "onSocketOpenDispatch: client must be not null")
			}
		}
	}

	override fun close(context: Context?) {
		getWebSocketClient().apply {
			this?.let {
				it.close()
			}
		}.also { result ->

			if (result == null) {
				Log.d(TAG, "close: close client connect , But the client was null")
			}
		}

	}

	override fun observerStateChange(
		lifecycleOwner: LifecycleOwner?,
		observerWebSocketState: ObserverWebSocketState
	) {
		// add returns false for an observer already in the set, so each observer is wired to the
		// client at most once per instance. One found no client to wire to leaves the set again,
		// so a later call, once the client is registered, wires it.
		if (observerWebSocketStateSet.add(observerWebSocketState)) {
			// Returns the wrapper after wiring, or null once the observer has been taken back out
			// of the set.
			val runnable: () -> WebSocketWrapClient<*>? = {
				(getWebSocketClient() as? WebSocketWrapClient<IActionOperateBusiness>)?.also {
					it.add(observerWebSocketState as OnOpenObserver<IActionOperateBusiness>)
					it.add(observerWebSocketState as OnErrorObsevrer)
					it.add(observerWebSocketState as OnCloseObserver)
				} ?: run {
					observerWebSocketStateSet.remove(observerWebSocketState)
					null
				}
			}
			// With an owner, wiring waits for onCreate and onDestroy unregisters it; without an
			// owner, wiring happens right away.
			if (lifecycleOwner != null) {
				lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
					override fun onCreate(owner: LifecycleOwner) {
						runnable.invoke()
					}

					override fun onDestroy(owner: LifecycleOwner) {
						removeStateChange(observerWebSocketState)
					}
				})
			} else {
				runnable.invoke()
			}
			Log.d(TAG, "observerStateChange: succed observer ")

		} else {
			Log.d(TAG, "observerStateChange: Repeated addition is not allowed ")
		}

	}

	/**
	 * Clears the set entry even when no wrapper client is registered, in which case only the set
	 * changes.
	 */
	fun removeStateChange(observerWebSocketState: ObserverWebSocketState) {
		observerWebSocketStateSet.remove(observerWebSocketState)
		(getWebSocketClient() as? WebSocketWrapClient<*>)?.also {
			it.remove(observerWebSocketState as OnOpenObserver<*>)
			it.remove(observerWebSocketState as OnErrorObsevrer)
			it.remove(observerWebSocketState as OnCloseObserver)
		}

	}

	/**
	 * Registers a message flow on the current client.
	 * @param lifecycleOwner  optional variable which tells us
	 * we need to unregister after onDestroy() to avoid memory leaks.
	 */
	override fun observerMessage(
		lifecycleOwner: LifecycleOwner?,
		flow: IMessageEvent<String>
	) {
		// With an owner, the lifecycle observer is attached only if a client exists at call time,
		// and the flow itself is added in onCreate through a new lookup.
		if (lifecycleOwner != null) {
			getWebSocketClient()?.also {
				lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
					override fun onCreate(owner: LifecycleOwner) {
						(getWebSocketClient() as? IClientObsevable<*>)?.addMessageFlow(flow)
					}

					override fun onDestroy(owner: LifecycleOwner) {
						(getWebSocketClient() as? IClientObsevable<*>)?.removeMessageFlow(flow)
					}

				})
			}
		} else {
			(getWebSocketClient() as? IClientObsevable<*>)?.addMessageFlow(flow)
		}
	}


	/*
	* 	Because at this point the socket connection is not yet established,
	* 	the client does not exist
	*  Use shadow class for transit transfer
	* */
	class TogetherClientShadow(private val uriKey: String):
		ITogetherClient {
		/**
		 * Reads the flag from the live TogetherClient, giving 0 when there is none.
		 */
		override var togetherStateFlag: Int
			get() = getHeartClient()?.togetherStateFlag ?: 0
			set(value) {
				// Setting the flag through the shadow is ignored
			}

		override fun isHadState(state: Int): Boolean {
			return getHeartClient()?.isHadState(state) ?: false
		}

		private val mTogetherStateSupportShadow: TogetherStateSupportShadow by lazy {
			TogetherStateSupportShadow()
		}
		override fun getHolderStateSupport(): TogetherStateSupportShadow {
			return mTogetherStateSupportShadow
		}

		/**
		 * Only a wrapper whose inner iWebSocketClient is a TogetherClient counts; anything else
		 * gives null, so every query falls back to its default.
		 */
		private fun getHeartClient(): ITogetherClient? {
			return (WebSocketMap.getClientByUrl(uriKey) as? WebSocketWrapClient<*>)
				?.iWebSocketClient.let {res->
					if (res is TogetherClient){
						res
					}else{
						null
					}
				}
		}


	}

	/**
	 * Looks up the client through getClientByHeart rather than the key and forwards to that
	 * client's holder state support. With no client, the checks return false, stateFlag returns 0
	 * and isStopTogether returns true, so a missing client reads as stopped.
	 */
	class TogetherStateSupportShadow : ITogetherStateSupport{
		fun getClient(): ITogetherStateSupport? {
			return (WebSocketMap.getClientByHeart() as? WebSocketWrapClient<*>)
				?.iWebSocketClient.let {
					(it as? ITogetherClient)?.run {
						(it as? ITogetherClient)?.getHolderStateSupport()
					}
				}
		}
		override fun isLogin(isNeedOnline: Boolean): Boolean {
			return getClient()?.isLogin(isNeedOnline)?:false
		}

		override fun isPartnerJoinRoom(isNeedOnline: Boolean): Boolean {
			return getClient()?.isPartnerJoinRoom(isNeedOnline)?: false
		}

		override fun isConnect(): Boolean {
			return getClient()?.isConnect()?:false
		}

		override val stateFlag: Int
			get() = getClient()?.stateFlag?:0
		override fun isStopTogether(): Boolean {
			return getClient()?.isStopTogether()?: true
		}
		override fun observerState(observer: (Int, ITogetherClient) -> Boolean): Boolean {
			return getClient()?.observerState(observer)?:false
		}
	}

	companion object {
		/**
		 * Tag shared by every log line in this class and its nested classes.
		 */
		private const val TAG = "heartWebSocket"
	}

}
