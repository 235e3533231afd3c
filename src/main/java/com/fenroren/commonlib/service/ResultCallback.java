/*
 * Callback carrying a success flag and a typed result.
 */
package com.fenroren.commonlib.service;

public interface ResultCallback<T> {
    void onResult(boolean success, T result);
}
