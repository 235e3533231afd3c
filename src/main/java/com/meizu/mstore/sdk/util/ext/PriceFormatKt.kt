/*
 * Rounds half up to two decimals: 2 gives "2.00", 1.005 gives "1.01".
 */
package com.meizu.mstore.sdk.util.ext

import java.math.BigDecimal

/**
 * 将金额四舍五入保留两位小数后转换为字符串
 */
fun BigDecimal.toPriceString(): String {
    return setScale(2, BigDecimal.ROUND_HALF_UP).toString()
}
