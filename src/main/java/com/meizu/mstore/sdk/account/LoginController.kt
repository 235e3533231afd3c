/*
 * Starts a token login from an Activity and delivers every outcome to an ILoginResultListener
 * through a main-looper Handler. login records the request code and, when no network is reported,
 * fails with code -1. Otherwise it asks LoginHelper for a token. The AuthListener then stores the
 * token, launches a login Activity under the same request code, or reports -100 or -101.
 */
package com.meizu.mstore.sdk.account

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.meizu.account.auth.AuthListener
import com.meizu.mstore.sdk.util.ext.NetworkUtils

internal class LoginController(private val activity: Activity) {
    private val loginHelper: LoginHelper = LoginHelper(activity)
    private val handler: Handler = Handler(Looper.getMainLooper())

    fun clearCallbacks() {
        // A null token removes every pending post, so results that are queued but not yet run
        // never reach their listeners.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Stays an empty string until an onSuccess runnable has run on the main thread; reading it
     * earlier still gives the old value.
     */
    var token: String? = ""

    var requestCode: Int = -1
        private set


    fun login(requestCode: Int, l: ILoginResultListener) {
        this.requestCode = requestCode
        activity.applicationContext.let {
            if (!NetworkUtils.isNetworkAvailable(it)) {
                // Posted rather than called directly, so the network error also arrives
                // asynchronously on the main thread, like every other outcome.
                handler.post(NetworkErrorTask(l))
                return
            }
            doLogin(requestCode, l)
        }
    }

    private fun doLogin(requestCode: Int, l: ILoginResultListener) {
        loginHelper.login(true, object : AuthListener {
            // 登录成功，保存返回的 token
            override fun onSuccess(accessToken: String?) {
                handler.post {
                    token = accessToken
                    l.onLoginSuccess()
                }
            }

            override fun onLoginIntent(intent: Intent?) {
                if (intent == null) {
                    handler.post { l.onError(-100, "登录 Intent 为空，请联系示例公司") }
                    return
                }
                // On this path the listener is not called here; the login result arrives in the
                // activity's onActivityResult under requestCode.
                loginHelper.startLoginActivity(requestCode, intent)
            }

            override fun onError(message: String?) {
                handler.post { l.onError(-101, message ?: "获取 token 失败，请联系示例公司") }
            }
        })
    }
}
