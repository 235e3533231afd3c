package com.gallarex.core.base.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * A data-binding fragment with a view model of type V, from this fragment's provider or, when
 * isNeedTopViewModelProvider, from the activity's.
 */
abstract class ViewModelFragment<V : ViewModel, D : ViewDataBinding> : DataBindingFragment<D>() {

    val viewModel: V by lazy {
        val provider = if (isNeedTopViewModelProvider()) topViewModelProvider() else thisViewModelProvider()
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
