/*
 * Lets a card bean hand out an optional holder of web redirect data.
 */
package com.fenroren.commonlib.bean.itf

interface IHolderCardInfo {
    fun getLinkMateBean():IHolderWebViewRedirect?
}
