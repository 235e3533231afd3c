package com.gallarex.core.base.page2

/**
 * 一次分页请求：页码、动作（PageSupport.ACTION_REFRESH / ACTION_MORE）与该页返回的数据
 */
class RequestObservableBean<D>(val page: Int, val action: Int, val data: D?)
