/*
 * A list fragment that hosts a RecyclerView and connects it to a holder page engine, using itself
 * as the recycler client. The companion builders write an engine name, a target and four padding
 * values into the fragment's arguments bundle. When the view is set up, initView2 first
 * initializes the engine from getPageEngine2. It then reads the padding back by the same keys from
 * the view model's saved state and applies it to the inner RecyclerView. getPageEngine and
 * getSource both delegate to getPageEngine2, so a null holder makes both of them null.
 */
package com.gallarex.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.client.IRecycleViewClient
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.core.databinding.FragmentRecycleListBinding
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.page.IHolderPageEngine
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.util.ScreenUtil

@Deprecated("")
abstract class RefreshSupportFragment<V : ClientViewModel<*, *>, I> :
    RefreshFrament<V, FragmentRecycleListBinding, I>(),
    IRecycleViewClient<I> {
    companion object {

        /**
         * Padding is stored under these keys in dp units, and initView2 converts each value with
         * ScreenUtil.dp2px before applying it.
         */
        const val PADDING_LEFT_KEY = "PADDING_LEFT_KEY"
        const val PADDING_TOP_KEY = "PADDING_TOP_KEY"
        const val PADDING_RIGHT_KEY = "PADDING_RIGHT_KEY"
        const val PADDING_BOTTOM_KEY = "PADDING_BOTTOM_KEY"

        const val ENGINE_KEY = "engine"
        const val TARGET_KEY = "target"

        /**
         * A passed bundle is reused rather than copied, so its other entries survive while any
         * existing engine or target values are overwritten.
         */
        fun getBundle(
            target: String,
            name: String,
            bundle: Bundle? = null
        ): Bundle {
            return (bundle ?: Bundle()).apply {
                putString(ENGINE_KEY, name)
                putString(TARGET_KEY, target)
            }
        }

        /**
         * Builds on the fragment's current arguments, or a new Bundle when they are null, and
         * returns that same fragment with the merged bundle set as its arguments. Defaults of 0
         * are still written, so they replace any padding that was set earlier.
         */
        fun createInstancePadding(
            target: String,
            l: Int = 0,
            t: Int = 0,
            r: Int = 0,
            b: Int = 0,
            fragment: RefreshSupportFragment<*, *>,
            name: String
        ): Fragment {
            return getBundle(target = target, name = name, bundle = fragment.arguments)
                .apply {
                    putInt(PADDING_LEFT_KEY, l)
                    putInt(PADDING_TOP_KEY, t)
                    putInt(PADDING_RIGHT_KEY, r)
                    putInt(PADDING_BOTTOM_KEY, b)
                }
                .let {
                    fragment.apply {
                        arguments = it
                    }
                }
        }

        /**
         * Works like the overload above, except the engine name is the fully qualified class name
         * taken from clazz.name.
         */
        fun createInstancePadding(
            target: String,
            l: Int = 0,
            t: Int = 0,
            r: Int = 0,
            b: Int = 0,
            fragment: RefreshSupportFragment<*, *>,
            clazz: Class<*>,
            onBundle: ((Bundle) -> Bundle)? = null
        ): Fragment {
            return getBundle(
                target = target,
                name = clazz.name,
                bundle = fragment.arguments
            )
                .apply {
                    putInt(PADDING_LEFT_KEY, l)
                    putInt(PADDING_TOP_KEY, t)
                    putInt(PADDING_RIGHT_KEY, r)
                    putInt(PADDING_BOTTOM_KEY, b)
                }.also {
                    // The callback may modify the bundle; its return value is not used
                    onBundle?.invoke(it)
                }.let {
                    fragment.apply {
                        arguments = it
                    }
                }
        }
    }

    /**
     * Every engine-related call in this class goes through this holder, so a null return turns off
     * initialization, getPageEngine and getSource together.
     */
    abstract fun getPageEngine2(): IHolderPageEngine<I>?

    override fun superFragmentName(): String {
        // Returns the name of this base class even when called on a subclass.
        return RefreshSupportFragment::class.java.name
    }

    override fun createDatabinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecycleListBinding {
        // attachToParent is false because the fragment framework attaches the returned view
        // itself.
        return FragmentRecycleListBinding.inflate(inflater, container, false)
    }

    override fun initView2() {
        // Runs before padding is applied. When getPageEngine2 returns null, initAll is skipped,
        // and getPageEngine and getSource also return null.
        getPageEngine2()?.initAll(this as IRecycleViewClient<I>, this, false, injectEngine())

        // Each padding value is looked up in the view model's saved state by its key, which
        // requires the view model to implement IHolderSavedStateHandler.
        val left = ScreenUtil.dp2px(
            ExtensionCoreMethod.getSaveStateValue<Int>(PADDING_LEFT_KEY, viewModel as IHolderSavedStateHandler)
        )
        val top = ScreenUtil.dp2px(
            ExtensionCoreMethod.getSaveStateValue<Int>(PADDING_TOP_KEY, viewModel as IHolderSavedStateHandler)
        )
        val right = ScreenUtil.dp2px(
            ExtensionCoreMethod.getSaveStateValue<Int>(PADDING_RIGHT_KEY, viewModel as IHolderSavedStateHandler)
        )
        val bottom = ScreenUtil.dp2px(
            ExtensionCoreMethod.getSaveStateValue<Int>(PADDING_BOTTOM_KEY, viewModel as IHolderSavedStateHandler)
        )
        // Targets the same nested RecyclerView that recycleView returns.
        dataBinding.idRecyclerView.idRecyclerView2.setPadding(left, top, right, bottom)
    }

    /**
     * The default passes no injector to initAll; subclasses can override it to supply objects
     * looked up by a String key.
     */
    protected open fun injectEngine(): ((String) -> Any?)? = null

    override fun getPageEngine(): IPageEngine<I>? {
        return getPageEngine2()?.holderPageEngine
    }

    override fun getSource(): ISource<I>? {
        return getPageEngine2()?.source
    }

    override fun recycleView(): RecyclerView {
        return dataBinding.idRecyclerView.idRecyclerView2
    }
}
