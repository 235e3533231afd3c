/*
 * Lets a type expose a nullable progress value as an Int.
 */
package com.gallarex.core.bean

/**
 * 包含更新进度接口
 */
interface ICurrentTimeInfo {
    var currentTime: Int?
}
