/*
 * Music item: title, subtitle, cover, function type and id, coin flag, volume.
 */
package com.fenroren.commonlib.bean.itf

interface IMusicInfo : IItemBean, IFuncTyleInfo, INeedCoinInfo {
    var volume: Float?
}
