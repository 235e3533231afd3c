package com.meizu.mstore.sdk

import android.app.Activity
import android.content.Intent
import com.meizu.mstore.sdk.account.ILoginResultListener
import com.meizu.mstore.sdk.account.LoginController
import com.meizu.mstore.sdk.pay.IPayResultListener
import com.meizu.mstore.sdk.pay.PayInfo
import com.meizu.mstore.sdk.pay.order.PayOrderPlacer

/**
 * 应用商店 SDK 入口：登录取得 token，再用 token 下单并拉起支付
 */
class MzAppCenterPlatform private constructor() {

    /**
     * Set by init; it keys the signatures of every order.
     */
    private var appId: String = ""

    private var loginController: LoginController? = null
    private var payOrderPlacer: PayOrderPlacer? = null

    fun init(appId: String) {
        this.appId = appId
    }

    /**
     * The result reaches the listener on the main thread. A login that needs the account page
     * comes back through onActivityResult under requestCode.
     */
    fun login(requestCode: Int, activity: Activity, listener: ILoginResultListener) {
        loginController?.clearCallbacks()
        val controller = LoginController(activity)
        loginController = controller
        controller.login(requestCode, listener)
    }

    /**
     * True when this is the result of the account page and the user signed in there, so login
     * can be asked again.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val controller = loginController ?: return false
        return requestCode == controller.requestCode && resultCode == Activity.RESULT_OK
    }

    /**
     * Pays with the token of the last login; without one the listener gets -7.
     */
    fun payV2(activity: Activity, payInfo: PayInfo, listener: IPayResultListener?) {
        payOrderPlacer?.releasePay()
        val placer = PayOrderPlacer(appId, activity)
        payOrderPlacer = placer
        placer.placeOrder(loginController?.token ?: "", payInfo, listener)
    }

    fun onDestroy() {
        loginController?.clearCallbacks()
        loginController = null
        payOrderPlacer?.releasePay()
        payOrderPlacer = null
    }

    companion object {
        private val INSTANCE = MzAppCenterPlatform()

        @JvmStatic
        fun getInstance(): MzAppCenterPlatform = INSTANCE
    }
}
