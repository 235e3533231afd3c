/*
 * Carries a nullable flag that gates purchase; null is not true, so nothing is bought.
 */
package com.fenroren.commonlib.bean.itf

interface INeedCoinInfo {
    /**
     * 只有needcoin=true 是才进行购买
     */
    var needcoin: Boolean?
}
