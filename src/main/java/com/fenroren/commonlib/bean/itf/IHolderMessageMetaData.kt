/*
 * Pairs a nullable link string with optional MessageMetaData describing it.
 */
package com.fenroren.commonlib.bean.itf

import com.fenroren.commonlib.bean.MessageMetaData

interface IHolderMessageMetaData {
    var link:String?
    var linkMeta : MessageMetaData?
}
