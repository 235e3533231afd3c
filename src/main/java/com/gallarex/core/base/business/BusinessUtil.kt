package com.gallarex.core.base.business

import com.gallarex.core.itf.IBusiness
import com.gallarex.core.util.InjectionHelp
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object BusinessUtil {

    /**
     * A business made on first read, with the owner of the property as its agent.
     */
    class BusinessReadOnlyProperty<T : IBusiness>(private val clazz: Class<T>) : ReadOnlyProperty<Any, T> {
        private var value: T? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return value ?: InjectionHelp.injectBusiness(clazz, thisRef)!!.also { value = it }
        }
    }
}
