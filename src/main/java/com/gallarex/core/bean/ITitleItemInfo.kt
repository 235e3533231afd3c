/*
 * Declares a nullable, mutable title that implementing types must provide.
 */
package com.gallarex.core.bean

/**
 * 包含title接口的实体
 */
interface ITitleItemInfo {
    var title: String?
}
