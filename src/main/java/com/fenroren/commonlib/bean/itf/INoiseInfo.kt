/*
 * Noise entry: volume, icon and color strings, coin flag, function type and id.
 */
package com.fenroren.commonlib.bean.itf

interface INoiseInfo : INeedCoinInfo, IFuncTyleInfo {
    var volume: Float?
    var icon: String?
    var color: String?
}
