/*
 * Typed success result or CoPayError failure, used by IInquire, INotify and IOrderCreator.
 */
package com.ixlanex.brainmusic.copaylib.itf;

import com.ixlanex.brainmusic.copaylib.bean.CoPayError;

public interface ResultListener<T> {
    void onSuccess(T result);
    void onFail(CoPayError error);
}
