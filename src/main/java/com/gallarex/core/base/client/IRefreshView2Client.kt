package com.gallarex.core.base.client

import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader

/**
 * Both hooks default to null, so implementers override only the one they customize.
 */
interface IRefreshView2Client: IRefreshViewClient {
    /**
     * 这个接口可以让你返回一个自定义的头部当前SmartRefreshLayout可用
     * 比如RefrshMoreHeader
     * @return a custom refresh header
     */
    fun getHolderRefreshHeader(): RefreshHeader?=null
    /**
     * 这个接口可以让你返回一个自定义的尾部当前SmartRefreshLayout可用
     * 比如RefrshMoreFooter
     * @return a custom refresh footer
     */
    fun getHolderRefreshFooter(): RefreshFooter?=null

}
