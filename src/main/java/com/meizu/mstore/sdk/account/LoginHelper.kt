/*
 * Thin wrapper over an AuthClient bound to the activity. login forwards the token request, and
 * startLoginActivity launches the returned login intent so its result lands in that activity's
 * onActivityResult.
 */
package com.meizu.mstore.sdk.account

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import com.meizu.account.auth.AuthClient
import com.meizu.account.auth.AuthListener

class LoginHelper(private val mActivity: Activity) {
    private val loginClient = AuthClient(mActivity, "basic")
    private val accountManager: AccountManager = AccountManager.get(mActivity.applicationContext)

    fun login(forceLogin: Boolean, listener: AuthListener) {
        loginClient.requestToken(forceLogin, listener)
    }

    fun startLoginActivity(requestCode: Int, intent: Intent) {
        mActivity.startActivityForResult(intent, requestCode)
    }
}
