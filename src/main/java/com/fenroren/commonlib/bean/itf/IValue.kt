/*
 * Generic holder exposing one mutable saveValue of type T.
 */
package com.fenroren.commonlib.bean.itf

interface IValue<T> {
    var saveValue : T
}
