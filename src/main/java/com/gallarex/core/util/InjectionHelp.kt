package com.gallarex.core.util

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gallarex.core.base.business.BaseWrapBusiness
import com.gallarex.core.base.vm.DataDriveViewModel
import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.client.IContextClient
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Makes the pieces the base classes declare by their type arguments: view models (with their
 * client and saved state), businesses (with their agent) and data bindings.
 */
object InjectionHelp {

    /**
     * The view model of modelClass: made with the SavedStateHandle when it has such a constructor,
     * else with its no-argument one; a DataDriveViewModel gets the client and the handle.
     */
    @JvmStatic
    fun <T : ViewModel> injectViewModel(
        client: IContextClient?,
        holderArguments: Bundle?,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T? {
        val viewModel = try {
            modelClass.getConstructor(SavedStateHandle::class.java).newInstance(handle)
        } catch (e: NoSuchMethodException) {
            modelClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        }
        (viewModel as? DataDriveViewModel<*>)?.attach(client, handle)
        return viewModel
    }

    /**
     * A new business of this class (its no-argument constructor, private or not) working for the
     * agent.
     */
    @JvmStatic
    fun <T : IBusiness> injectBusiness(clazz: Class<T>, agent: Any?): T? {
        val business = try {
            clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        } catch (e: ReflectiveOperationException) {
            throw IllegalStateException("business ${clazz.name} can't be made", e)
        }
        @Suppress("UNCHECKED_CAST")
        (business as? BaseWrapBusiness<Any?>)?.iAgent = agent
        return business
    }

    /**
     * The business class a view model declares: the IBusiness type argument nearest to its class.
     */
    @JvmStatic
    fun businessClassOf(clazz: Class<*>): Class<out IBusiness>? {
        return typeArgumentOf(clazz, IBusiness::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> typeArgumentOf(clazz: Class<*>, bound: Class<T>, superName: String? = null, index: Int = -1): Class<out T>? {
        var c: Class<*>? = clazz
        while (c != null && c != Any::class.java) {
            val sup: Type? = c.genericSuperclass
            if (sup is ParameterizedType) {
                val args = sup.actualTypeArguments
                if (superName != null && index in args.indices && (sup.rawType as Class<*>).name == superName) {
                    val a = args[index]
                    if (a is Class<*> && bound.isAssignableFrom(a)) return a as Class<out T>
                }
                args.lastOrNull { it is Class<*> && bound.isAssignableFrom(it) }?.let {
                    return it as Class<out T>
                }
            }
            c = c.superclass
        }
        return null
    }

    private fun inflate(bindingClass: Class<out ViewDataBinding>, inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val method = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        return method.invoke(null, inflater, container, false) as ViewDataBinding
    }

    /**
     * The binding a screen declares as the type argument of its base class superName (at index),
     * inflated (not attached) into container.
     */
    @JvmStatic
    fun findDataBinding(
        activity: Activity,
        inflater: LayoutInflater?,
        clazz: Class<*>,
        container: ViewGroup?,
        superName: String,
        index: Int,
        extra: Any?
    ): ViewDataBinding? {
        val bindingClass = typeArgumentOf(clazz, ViewDataBinding::class.java, superName, index) ?: return null
        return inflate(bindingClass, inflater ?: activity.layoutInflater, container)
    }

    @JvmStatic
    fun <D : ViewDataBinding> findDataBinding(
        activity: Activity,
        clazz: Class<*>,
        container: ViewGroup?,
        superName: String,
        index: Int
    ): D? {
        @Suppress("UNCHECKED_CAST")
        return findDataBinding(activity, null, clazz, container, superName, index, null) as D?
    }
}
