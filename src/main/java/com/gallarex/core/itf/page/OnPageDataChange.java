package com.gallarex.core.itf.page;

import java.util.List;

/**
 * 分页数据变化的监听：t 为当前全部数据，action 为刷新或加载更多
 * Declared in Java so the list is a platform type: implementers take it as nullable, listeners
 * written as lambdas use it as the list it always is.
 */
@FunctionalInterface
public interface OnPageDataChange<T> {
    void handlerDataChange(List<T> t, int action);
}
