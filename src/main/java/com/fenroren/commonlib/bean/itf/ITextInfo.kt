package com.fenroren.commonlib.bean.itf

/**
 * 如果你需要显示一些其他的文字 什么的请在自己的类里面定义好字段
 * 即可通过构造去进行添加
 * 如果有多个，你需要实现 他的对应操作这个是必须的
 */
@Deprecated("")
interface ITextInfo {
    /**
     * Deprecated with no replacement named. IStateTextInfo and IImageWidthTextInfo still extend
     * it.
     */
    fun getShowTitle(): CharSequence?
}
