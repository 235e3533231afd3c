@file:JvmName("ListSetAdapterKt")

package com.gallarex.core.base.adapter

import androidx.databinding.ViewDataBinding
import com.gallarex.core.ExtensionCoreMethod

// Passes the entity to the binding's "setBean" setter.
val beanSet: (obj: ViewDataBinding, entity: Any) -> Unit = { obj, entity ->
    with(ExtensionCoreMethod) {
        // Passes the entity's runtime class as the argument type, not the declared type Any.
        obj.entitySet("setBean", entity::class.java, entity)
    }
}
