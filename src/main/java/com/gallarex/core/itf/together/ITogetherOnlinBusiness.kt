/*
 * Online room login and relogin, each taking an IActionOperateBusiness and returning a
 * ComRequestInfo.
 */
package com.gallarex.core.itf.together

import com.gallarex.core.bean.ComRequestInfo
import com.gallarex.core.itf.IActionOperateBusiness

interface ITogetherOnlinBusiness {

    /**
     * 登陆房间
     */
    fun login(operate: IActionOperateBusiness): ComRequestInfo

    /**
     * 重新连接
     */
    fun relogin(operate: IActionOperateBusiness): ComRequestInfo
}
