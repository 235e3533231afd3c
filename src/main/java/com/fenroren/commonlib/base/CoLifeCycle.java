/*
 * Single callback through which an implementer receives an Rx Disposable.
 */
package com.fenroren.commonlib.base;

import io.reactivex.rxjava3.disposables.Disposable;

public interface CoLifeCycle {
    void dispoasble(Disposable disposable);
}
