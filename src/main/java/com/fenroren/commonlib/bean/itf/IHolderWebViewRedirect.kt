/*
 * Lets a bean supply an optional WebViewRedirect through getLinkMeta.
 */
package com.fenroren.commonlib.bean.itf

import com.fenroren.commonlib.bean.WebViewRedirect

interface IHolderWebViewRedirect {
    fun getLinkMeta(): WebViewRedirect?
}
