/*
 * Holds nullable media and extra ids plus two nullable function type codes.
 */
package com.fenroren.commonlib.bean.itf

interface IHeartMusicGroupInfo {
    var mediaId: String?
    var extraId: String?
    var funcType: Int?
    var cellfuncType: Int?
}
