package com.gallarex.core.base.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * A data-binding fragment with a view model of type V, from this fragment's provider or, when
 * isNeedTopViewModelProvider, from the activity's.
 */
abstract class ViewModelFragment<V : ViewModel, D : ViewDataBinding> : DataBindingFragment<D>() {

    companion object {
        const val COMPOSE_PROVIDER_KEY = "COMPOSE_PROVIDER_KEY"

        /**
         * Gives the fragment these arguments; with isTop its view model comes from the activity's
         * provider (shared with the activity) instead of its own.
         */
        @JvmStatic
        fun composeProvider(fragment: Fragment, arguments: Bundle?, isTop: Boolean) {
            fragment.arguments = (arguments ?: Bundle()).apply { putBoolean(COMPOSE_PROVIDER_KEY, isTop) }
        }
    }

    val viewModel: V by lazy {
        val isTop = isNeedTopViewModelProvider() || arguments?.getBoolean(COMPOSE_PROVIDER_KEY) == true
        val provider = if (isTop) topViewModelProvider() else thisViewModelProvider()
        provider!!.get(viewModelClass())
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<V> {
        var c: Class<*>? = javaClass
        while (c != null) {
            val sup = c.genericSuperclass
            if (sup is ParameterizedType) {
                sup.actualTypeArguments.firstOrNull { it is Class<*> && ViewModel::class.java.isAssignableFrom(it) }
                    ?.let { return it as Class<V> }
            }
            c = c.superclass
        }
        throw IllegalStateException("no view model type for ${javaClass.name}")
    }
}
