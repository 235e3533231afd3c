/*
 * Generic callback carrying either a typed response or an integer error code.
 */
package com.ixlanex.brainmusic.copaylib.itf;

public interface ApiCallback<T> {

    void onSuccess(T response);

    void onError(int returnCode);
}
