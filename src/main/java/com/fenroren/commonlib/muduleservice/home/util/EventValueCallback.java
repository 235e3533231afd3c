/*
 * Generic one-method listener that receives a new value; both tab event centers use it.
 */
package com.fenroren.commonlib.muduleservice.home.util;

public interface EventValueCallback<T> {

    void onUpdate(T value);

}
