/*
 * Dialog whose content view comes from a data binding looked up through InjectionHelp during
 * construction. The theme constructor stores the provider context, fetches and stores the binding,
 * calls the subclass's initView and shows the binding root, then sets the window animation.
 */
package com.gallarex.community.view

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.databinding.ViewDataBinding
import com.gallarex.community.R
import com.gallarex.core.itf.holder.IHolderProviderContext
import com.gallarex.core.util.InjectionHelp

abstract class DataBindingDialog<D : ViewDataBinding>
    : Dialog {


    protected var providerContext: IHolderProviderContext
    lateinit var dataBinding: D

    /**
     * Theme id 0 selects the default dialog theme.
     */
    constructor(
        providerContext: IHolderProviderContext
    ) : this(providerContext, 0)

    /**
     * The !! throws if no binding is found, and initView runs inside the base constructor, before
     * any subclass property initializers.
     */
    private fun findDataBinding(): View {
        val holder =
            InjectionHelp.findDataBinding<D>(
                providerContext.holderContext as Activity,
                javaClass, null, supportName(), supportIndex()
            )!!
        dataBinding = holder
        initView()
        return dataBinding.root
    }


    protected abstract fun initView()
    private fun supportIndex(): Int {
        return 0
    }

    private fun setDataBindingBackground() {}
    private fun supportName(): String {
        return DataBindingDialog::class.java.name
    }


    constructor(
        providerContext: IHolderProviderContext,
        themeResId: Int
    ) : super(providerContext.holderContext!!, themeResId) {
        // Must be assigned before findDataBinding, which casts holderContext to Activity.
        this.providerContext = providerContext
        setContentView(findDataBinding())
        window?.setWindowAnimations(R.style.loading_dialog_animation)
    }


}
