/*
 * Contract for objects that hand out a CoLifeCycle through a single getter.
 */
package com.fenroren.commonlib.base;

public interface IHolderCoLifeCycle {
    CoLifeCycle getHolderCoLifeCycle();

}
