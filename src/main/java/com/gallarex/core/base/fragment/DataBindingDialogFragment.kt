/*
 * Shows a full-screen dialog with a transparent background, inflates a data binding of type D, and
 * then calls the subclass hooks initView and initEvent. Android calls onCreateDialog to strip the
 * title and set window flags, then onCreateView to build or look up the binding. It then calls
 * onViewCreated to run the hooks, and onStart reapplies match-parent sizing. Disposables passed to
 * dispoasble are collected and disposed when the view is destroyed. ViewModel providers come from
 * the host activity or from this fragment's saved-state factory, and the activity-scoped provider
 * is cached until onDestroy.
 */
package com.gallarex.core.base.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.gallarex.core.base.business.BusinessUtil
import com.gallarex.core.base.business.EmptyBusiness
import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.IColifecyleViewModel
import com.gallarex.core.itf.INeed
import com.gallarex.core.itf.client.IContextClient
import com.gallarex.core.itf.holder.IHolderActivity
import com.gallarex.core.itf.holder.IHolderLifecycle
import com.gallarex.core.itf.holder.IHolderViewModelFactory
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.core.util.InjectionHelp

import io.reactivex.rxjava3.disposables.Disposable

import rx.Observable

abstract class DataBindingDialogFragment<D : ViewDataBinding> : DialogFragment(), IHolderActivity,
    INeed, IColifecyleViewModel, IContextClient {
    /**
     * Built only when the activity does not supply its own top provider; reset to null in
     * onDestroy.
     */
    private var mainProvider: ViewModelProvider? = null
    private var mySimplePorvider: ViewModelProvider? = null
    private var myViewProvider: ViewModelProvider? = null
    lateinit var dataBinding: D
    /**
     * Filled by dispoasble and drained in onDestroyView, so subscriptions live no longer than the
     * view.
     */
    val mDispoasbleList: MutableList<Disposable> = ArrayList()

    /**
     * The state argument is ignored; the call goes to notifyDataSetChanged, which is empty here.
     */
    override fun notifyDataSetChanged2(state: Int) {
        notifyDataSetChanged()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // thisViewModelProvider uses this same factory type, so both pass the fragment arguments
        // as defaults.
        return ProviderFragment.AbstractSavedStateFactory(this, this, arguments)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the dialog window exists, so the sizing overrides what the
        // dialog theme applied.
        setWindowParam()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // Called before any content is set on the window, which requestFeature requires.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // The transparent background lets the binding's root layout draw the whole visible
            // surface.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window.attributes.windowAnimations = android.R.style.Animation_Dialog
        }
        return dialog
    }

    private fun setWindowParam() {
        // With no dialog or window, params are still built but never applied.
        var win = dialog?.window
        var params = win?.attributes
        if (params == null) {
            params = WindowManager.LayoutParams()
        }
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        // OR keeps existing flags and adds FLAG_LAYOUT_NO_LIMITS, so the window may extend past
        // the screen decorations.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        if (win != null) {
            win.attributes = params
        }
    }

    override fun <T> bindToLifecycle(): Observable.Transformer<T,T>? {
        // No lifecycle transformer is offered, so callers must handle null.
        return null
    }

    val business: EmptyBusiness by BusinessUtil.BusinessReadOnlyProperty(EmptyBusiness::class.java)

    override fun <T : IBusiness> getNext(businessClass: Class<T>): T {
        // Forwards to the delegated business property.
        return business.getNext(businessClass)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initEvent, and both run only after the binding root is attached.
        initView()
        initEvent()
    }

    abstract fun initEvent()
    abstract fun initView()
    /**
     * Index of the generic type argument that is passed to InjectionHelp.findDataBinding; 0
     * selects D in this class.
     */
    protected open fun actualTypeArgumentsDatabindinIndex():Int{
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must fill the lateinit dataBinding before root is read, or the access throws.
        instanceView(inflater, container)
        return dataBinding.root
    }

    /**
     * Subclasses can return a binding here to skip the InjectionHelp lookup.
     */
    protected open fun createDatabinding(inflater: LayoutInflater,container: ViewGroup?):D?{
        return null
    }

    protected open fun superDatabindingName():String{
        return DataBindingDialogFragment::class.java.name
    }

    override fun onDestroyView() {
        for (disposable in mDispoasbleList) {
            // Only disposables that are still active are disposed; the list is then cleared so a
            // new view starts empty.
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
        }
        mDispoasbleList.clear()
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun instanceView(inflater: LayoutInflater,container: ViewGroup?) {
        if (view == null) {
            dataBinding = createDatabinding(inflater,container)?: (InjectionHelp.findDataBinding(
                requireActivity(),
                inflater,
                javaClass,
                container,
                superDatabindingName(),
                actualTypeArgumentsDatabindinIndex(),
                null) as D?
            )?:
            TODO("data binding error")
        }
        // Runs on every onCreateView, even when the view already existed; the default body is
        // empty.
        handlerArguments()
    }



    override fun handlerArguments() {
    }


    override fun getHolderContext(): Context? {
        return activity
    }

    override fun getHolderActivity(): FragmentActivity? {
        return activity
    }

    override fun showDialog(msg: String?) {
    }

    override fun disimissDialog() {
    }

    override fun getClient(): IClient {
        return this
    }

    override fun disconnect(): Boolean {
        // Dismissing while allowing state loss avoids an exception after the state has been saved.
        dismissAllowingStateLoss()
        return true
    }

    override fun putArguments(bundle: Bundle?) {
    }

    override fun notifyDataSetChanged() {}

    override fun notifyDataSetChangedItem(postiont: Int) {}

    override fun notifyDataSetChangedOnly(action: Int) {}

    override fun topViewModelProvider(): ViewModelProvider {
        val activity = requireNotNull(requireActivity())
        // An activity implementing IHolderViewModelProvider decides the top provider. Otherwise a
        // provider is cached on the activity, using its holderFactory or its default factory.
        val provider: IHolderViewModelProvider? = if (activity is IHolderViewModelProvider) {
            activity
        } else null
        if (provider != null) {
            return provider.topViewModelProvider()
        } else {
            val factoryT = if (activity is IHolderViewModelFactory) activity else null
            if (mainProvider == null) {
                mainProvider = ViewModelProvider(
                    activity,
                    factoryT?.holderFactory ?: activity.defaultViewModelProviderFactory
                )
            }
            return mainProvider as ViewModelProvider
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mainProvider = null
    }

    override fun thisViewModelProvider(): ViewModelProvider {
        // A new provider is created on each call, scoped to this fragment.
        return ViewModelProvider(
            this,
            ProviderFragment.AbstractSavedStateFactory(this, this, arguments)
        )
    }

    override fun getMainLifecycle(): IHolderLifecycle? {
        // Returns null once detached. Otherwise it returns a wrapper that hands lifecycle and
        // UI-thread work to the activity, and whose getMainLifecycle returns the wrapper itself.
        if (isDetached)return null;
        val activity = requireActivity();
        return object :IHolderLifecycle{
            override fun getMainLifecycle(): IHolderLifecycle? {
                return this
            }

            override fun getThisLifecycle(): LifecycleOwner {
                return activity;
            }

            override fun runOnUiThread(runnable: Runnable) {
                activity.runOnUiThread(runnable)
            }
        };
    }

    override fun getThisLifecycle(): LifecycleOwner {
        return this
    }

    override fun dispoasble(disposable: Disposable) {
        mDispoasbleList.add(disposable)
    }

    override fun runOnUiThread(runnable: Runnable) {
        // The runnable is silently dropped when the fragment has no activity.
        activity?.runOnUiThread(runnable);
    }

}
