/*
 * Abstract base that requires subclasses to report three int identifiers.
 */
package com.fenroren.commonlib.bean;

public abstract class BaseSelectMusic {
    public abstract int getId();

    public abstract int getFunc_id();

    public abstract int getFunc_type();
}
