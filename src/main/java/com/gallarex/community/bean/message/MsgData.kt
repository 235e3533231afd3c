/*
 * Wraps a reassignable list of MsgCategory entries that stays null until assigned.
 */
package com.gallarex.community.bean.message

class MsgData {
    var categorys: List<MsgCategory>? = null
}
