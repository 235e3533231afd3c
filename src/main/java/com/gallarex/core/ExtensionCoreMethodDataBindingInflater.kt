/*
 * Creates a binding by calling the binding class's static inflate through reflection, using an
 * inflater taken from the container's context.
 */
package com.gallarex.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * 通过反射调用 Binding 类的静态 inflate(LayoutInflater, ViewGroup, Boolean) 获得DataBinding
 */
internal class ExtensionCoreMethodDataBindingInflater(
    private val clazz: Class<*>,
    private val view: ViewGroup
) : () -> ViewDataBinding? {
    override fun invoke(): ViewDataBinding? {
        // Throws NoSuchMethodException if clazz lacks this method; Boolean::class.java is the
        // primitive boolean.
        val method = clazz.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

        // The receiver is null because inflate is static, and false leaves the root unattached to
        // view; a result that is not a ViewDataBinding becomes null.
        val invoke = method.invoke(
            null,
            LayoutInflater.from(view.context),
            view, false
        ) as? ViewDataBinding


        return invoke
    }
}
