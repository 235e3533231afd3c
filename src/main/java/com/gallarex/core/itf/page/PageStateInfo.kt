package com.gallarex.core.itf.page

/**
 * A state of a page engine, as its observers get it (state is one of PageSupport's STATE_*).
 */
class PageStateInfo(val state: Int)
