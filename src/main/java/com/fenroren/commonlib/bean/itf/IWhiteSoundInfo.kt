/*
 * Extends sound items with three separate nullable voice cover strings.
 */
package com.fenroren.commonlib.bean.itf

interface IWhiteSoundInfo : ISoundInfo {
    var voice1Cover: String?
    var voice2Cover: String?
    var voice3Cover: String?
}
