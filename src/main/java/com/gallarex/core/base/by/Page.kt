/*
 * Three delegates that build an IPageEngine through RefreshUtil.initPageAndRecycleView on the
 * first read and return that same engine on every later read of the same delegate instance. They
 * differ only in where the input comes from: the owning EasyCall itself, an EasyCall made by a
 * lambda, or a Build block applied to the builder.
 */
package com.gallarex.core.base.by

import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.page.IPageEngine
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <I> page(): ReadOnlyProperty<RefreshUtil.EasyCall<I>, IPageEngine<I>> {
    return object : ReadOnlyProperty<RefreshUtil.EasyCall<I>, IPageEngine<I>> {
        var v: IPageEngine<I>? = null

        override fun getValue(thisRef: RefreshUtil.EasyCall<I>, property: KProperty<*>): IPageEngine<I> {
            if (v == null) {
                v = RefreshUtil.initPageAndRecycleView(thisRef)
            }
            return v!!
        }
    }
}

fun <I> page(call: () -> RefreshUtil.EasyCall<I>): ReadOnlyProperty<Any, IPageEngine<I>> {
    return object : ReadOnlyProperty<Any, IPageEngine<I>> {
        var v: IPageEngine<I>? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): IPageEngine<I> {
            if (v == null) {
                // call() runs only once, at the first read, so the EasyCall it makes does not need
                // to exist before then.
                v = RefreshUtil.initPageAndRecycleView(call())
            }
            return v!!
        }
    }
}

fun <I, D> pageByBuild(builder: RefreshUtil.Build<I, D>.() -> Unit): ReadOnlyProperty<Any, IPageEngine<I>> {
    return object : ReadOnlyProperty<Any, IPageEngine<I>> {
        var v: IPageEngine<I>? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): IPageEngine<I> {
            if (v == null) {
                v = RefreshUtil.initPageAndRecycleView { builder(this) }
            }
            return v!!
        }
    }
}
