/*
 * A contract for starting a login and for logging in again.
 */
package com.gallarex.core.itf.together

interface ILoginBusiness {

    /**
     * 登录
     */
    fun login()


    /**
     * 重新登录
     */
    fun relogin()
}
