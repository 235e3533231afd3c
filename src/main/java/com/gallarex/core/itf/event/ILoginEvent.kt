/*
 * Callbacks an implementer receives when a user logs in or out.
 */
package com.gallarex.core.itf.event

/**
 * 登录监听
 */
interface ILoginEvent {
    fun onLogin()
    fun onLogout()
}
