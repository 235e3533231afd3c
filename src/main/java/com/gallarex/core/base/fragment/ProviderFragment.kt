/*
 * Base fragment that supplies ViewModel providers, builds ViewModels through a saved-state factory
 * that hands creation to InjectionHelp, runs child-fragment transactions and keeps views in step
 * with dark mode. Dark mode runs in two steps: on configuration changes and on each view resume,
 * the current mode is compared with "theme_Key" in the top EasyClientViewModel's local saved
 * state, and it is written only when different. An observer set up with each view then calls
 * updateDarkMode once per distinct value. A theme id survives recreation through instance state
 * and, when set, themes the inflater used to build the view. Both providers are cached in fields,
 * and the activity-scoped one is dropped in onDestroy.
 */
package com.gallarex.core.base.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.fenroren.commonlib.base.BaseFragment
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.HolderActivity
import com.gallarex.core.base.map.LocalSavedHandler
import com.gallarex.core.base.vm.EasyClientViewModel
import com.gallarex.core.itf.IActivityClient
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.IHolderLayoutInflater
import com.gallarex.core.itf.ISavedViewInstance
import com.gallarex.core.itf.client.IContextClient
import com.gallarex.core.itf.holder.IHolderArguments
import com.gallarex.core.itf.holder.IHolderFragment
import com.gallarex.core.itf.holder.IHolderLifecycle
import com.gallarex.core.base.client.FragmentControlClient
import com.gallarex.core.itf.holder.IHolderViewModelFactory
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.core.util.InjectionHelp
import com.gallarex.core.util.UiUtil
import java.lang.ref.WeakReference

/**
 * Most holder and client roles are met by returning this fragment, its activity or its fragment
 * managers.
 */
abstract class ProviderFragment :
    BaseFragment(),
    IHolderViewModelProvider,
    IHolderFragment,
    IHolderArguments<Bundle?>,
    IAgent,
    IActivityClient,
    ISavedViewInstance,
    IHolderLayoutInflater,
    FragmentControlClient {

    val TAG = javaClass.simpleName

    /** TAG, in the call form. */
    @JvmName("getTAGNow")
    fun getTAG(): String = TAG
    /**
     * The `!!` cannot fail, because thisViewModelProvider always returns a cached or newly built
     * provider.
     */
    protected val localViewModel by lazy() {
        thisViewModelProvider()!!.get(EasyClientViewModel::class.java)
    }

    /**
     * Hook for subclasses, called from the view's "theme_Key" observer only when the value differs
     * from the last one seen; a null value arrives as false.
     */
    protected open fun updateDarkMode(view: View, it: Boolean) {

    }

    /**
     * Counts how many times updateDarkMode has been triggered; lastDarkModel is reset to null for
     * every new view, so each view gets its first value.
     */
    protected var updateThemeCount = 0
    private var lastDarkModel: Boolean? = null
    /**
     * When non-null, this client takes priority over the activity as the client of the
     * activity-scoped factory in topViewModelProvider.
     */
    protected open fun clientInjectViewModelbyWho(): IContextClient? {
        return null
    }

    /**
     * Used for both scopes: this fragment passes itself and its arguments, while the activity
     * fallback passes a client, the intent extras and the activity.
     */
    protected open fun newFactory(iClient: IContextClient?, holderArguments: Bundle?, owner: SavedStateRegistryOwner): ViewModelProvider.Factory {
        return AbstractSavedStateFactory(iClient, owner, holderArguments)
    }

    /**
     * When non-null, getHolderLayoutInflater wraps the context in this theme; it is saved and
     * restored across recreation.
     */
    protected open var themeId: Int? = null

    /**
     * Writing only on a difference keeps observers from firing without a change. A stored null
     * differs from both booleans, so the first check always writes. For example, a stored true
     * with the system now in light mode writes false, and each live view then gets
     * updateDarkMode(view, false).
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        ExtensionCoreMethod.topInstance(EasyClientViewModel::class.java, this)?.let {
            val isInHeatDarkMode = ExtensionCoreMethod.isHeatDarkMode()
            val currentSetKeyValue: Boolean? =
                ExtensionCoreMethod.getSaveStateValue("theme_Key", it.getLocalSavedStateHandle())
            if (currentSetKeyValue == isInHeatDarkMode) {
                Log.d(TAG, "onResume: ExtensionCoreMethod.isHeatDarkMode 1111 set theme_Key = $isInHeatDarkMode")
            } else {
                Log.d(TAG, "onResume: ExtensionCoreMethod.isHeatDarkMode 2222 set theme_Key = $isInHeatDarkMode")
                ExtensionCoreMethod.saveStateChange("theme_Key", it.getLocalSavedStateHandle(), isInHeatDarkMode)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the theme id is only saved when one was set, so restore it only when present
        savedInstanceState?.takeIf { it.containsKey(THEME_ID_KEY) }?.getInt(THEME_ID_KEY)?.let { themeId = it }
        // The handler exists only after ensureHandler, so the null-safe call covers fragments that
        // never made one; clearing it drops posted work once the fragment is destroyed.
        lifecycle.addObserver(object :
            DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                handler?.removeCallbacksAndMessages(null)
            }
        })
    }
    /**
     * Lazily creates one main-looper handler per fragment and reuses it afterwards.
     */
    fun ensureHandler():Handler{
        if (handler==null){
            handler = Handler(Looper.getMainLooper())

        }
        return handler!!
    }
    private var handler :Handler? = null


    /**
     * One LocalSavedHandler per fragment instance, created on first request.
     */
    private val myLocalSaveStateHandleLazy: LocalSavedHandler by lazy() {
        LocalSavedHandler()
    }

    override fun getMyLocalSaveStateHandle(): LocalSavedHandler {
        return myLocalSaveStateHandleLazy
    }

    /**
     * ViewModels built through this fragment's own provider get this fragment as client and its
     * arguments as default saved-state values.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return newFactory(this, getFactoryDefaultArgs(), this)
    }

    override fun getHolderClient(): IClient {
        return this
    }


    override fun getThisLifecycle(): LifecycleOwner {
        Log.i(TAG, "getThisLifecycle: 111")
        return this
    }

    /**
     * Returns null once detached. Otherwise the object captures the activity when it is built,
     * reports itself as its own main lifecycle, and sends UI work to that activity.
     */
    override fun getMainLifecycle(): IHolderLifecycle? {
        Log.i(TAG, "getMainLifecycle: 1111")
        return if (isDetached) {
            null
        } else object : IHolderLifecycle {
            val activity = this@ProviderFragment.requireActivity()
            override fun getMainLifecycle(): IHolderLifecycle {
                return this
            }

            override fun getThisLifecycle(): LifecycleOwner {
                return activity
            }

            override fun runOnUiThread(runnable: Runnable?) {
                activity.runOnUiThread(runnable)
            }

        }
    }

    /**
     * Only logs; the bundle is ignored.
     */
    @Deprecated("")
    override fun putArguments(d: Bundle?) {
        Log.i(TAG, "putArguments: ")
    }

    override fun handlerArguments() {
        Log.i(TAG, "handlerArguments: ")
    }

    /** Dialogs and children of this fragment go to its child manager. */
    override fun getHolderFragmentManager(): FragmentManager = childFragmentManager

    override fun getHolderParentFragmentManager(): FragmentManager = parentFragmentManager

    /** The view id child fragments go into: none here (a fragment with a container gives its own). */
    override fun contentFragmentLayoutId(): Int = 0

    /**
     * With a container id of 0 the child is added without being placed in a view.
     * commitAllowingStateLoss lets the commit go through after state is saved, at the risk of the
     * change being lost on restore.
     */
    override fun addFragment(fragment: Fragment, tag: String?, isHide: Boolean) {
        childFragmentManager.beginTransaction().add(contentFragmentLayoutId(), fragment, tag).apply {
            if (isHide) hide(fragment)
        }.commitAllowingStateLoss()
    }

    /**
     * newInstance needs a public no-argument constructor on the class.
     */
    override fun <F : Fragment> addFragment(fragmentClass: Class<F>, tag: String?, isHide: Boolean) =
        addFragment(fragmentClass.newInstance(), tag, isHide)

    /**
     * Removes every child fragment of that class, each in its own transaction.
     */
    override fun <F : Fragment> removeFragment(fragmentClass: Class<F>) {
        childFragmentManager.fragments.filter { fragmentClass.isInstance(it) }.forEach { removeFragment(it) }
    }

    override fun removeFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /**
     * Does nothing when no child has that tag.
     */
    override fun removeFragment(tag: String) {
        getFragmentByTag(tag)?.let { removeFragment(it) }
    }

    /**
     * Replace first removes the fragments already in the same container and then adds this one,
     * optionally hidden.
     */
    override fun replaceFragment(fragment: Fragment, tag: String?, isHide: Boolean) {
        childFragmentManager.beginTransaction().replace(contentFragmentLayoutId(), fragment, tag).apply {
            if (isHide) hide(fragment)
        }.commitAllowingStateLoss()
    }

    override fun <F : Fragment> replaceFragment(fragmentClass: Class<F>, tag: String?, isHide: Boolean) =
        replaceFragment(fragmentClass.newInstance(), tag, isHide)

    override fun getFragmentByTag(tag: String): Fragment? = childFragmentManager.findFragmentByTag(tag)

    override fun getHolderFragment(): Fragment {
        Log.i(TAG, "getHolderFragment: ")
        return this
    }

    // prefers the activity's own provider, otherwise a cached one bound to the activity
    override fun topViewModelProvider(): ViewModelProvider? {
        // Returns null until the fragment is added. The first wrapper in the lookup order is kept
        // in holderActivityClient because the factory holds its client only weakly; without that
        // field it could be collected. A newly built provider is cached in mainProvider.
        Log.i(TAG, "topViewModelProvider: ")
        if (!isAdded) {
            return null
        }
        val activity = requireActivity()
        return (activity as? IHolderViewModelProvider)?.topViewModelProvider()
            ?: mainProvider ?: ViewModelProvider(
                activity,
                (activity as? IHolderViewModelFactory)?.getHolderFactory() ?: newFactory(
                    clientInjectViewModelbyWho() ?: ((activity as? IContextClient) ?: HolderActivity(
                        activity
                    ).also { holderActivityClient = it }), activity.intent?.extras, activity
                )
            ).also {
                mainProvider = it
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so the new view's observer always passes on its first value.
        lastDarkModel = null
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {


            // Observes "theme_Key" with the view's lifecycle, so the callback stops with the view;
            // nothing is observed when no top EasyClientViewModel is found.
            override fun onCreate(owner: LifecycleOwner) {


                ExtensionCoreMethod.topInstance(EasyClientViewModel::class.java, this@ProviderFragment)?.let {
                    it.observerLocalByKey<Boolean?>("theme_Key", owner) {
                        if (lastDarkModel != it) {
                            lastDarkModel = it
                            Log.d(TAG, "onResume: ExtensionCoreMethod.isHeatDarkMode 000 set theme_Key = $it")
                            updateThemeCount++
                            updateDarkMode(view, it ?: false)
                        }
                    }
                }
            }

            // Repeats the configuration-change sync so a mode change made while the view was
            // paused is picked up on return.
            override fun onResume(owner: LifecycleOwner) {
                ExtensionCoreMethod.topInstance(EasyClientViewModel::class.java, this@ProviderFragment)?.let {
                    val isInHeatDarkMode = ExtensionCoreMethod.isHeatDarkMode()
                    val currentSetKeyValue: Boolean? =
                        ExtensionCoreMethod.getSaveStateValue("theme_Key", it.getLocalSavedStateHandle())
                    if (currentSetKeyValue == isInHeatDarkMode) {
                        Log.d(TAG, "onResume: ExtensionCoreMethod.isHeatDarkMode 1111 set theme_Key = $isInHeatDarkMode")
                    } else {
                        Log.d(TAG, "onResume: ExtensionCoreMethod.isHeatDarkMode 2222 set theme_Key = $isInHeatDarkMode")
                        ExtensionCoreMethod.saveStateChange("theme_Key", it.getLocalSavedStateHandle(), isInHeatDarkMode)
                    }
                }
            }
        })
    }

    /**
     * Saved only when set, which matches the containsKey check in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        themeId?.let {
            outState.putInt(THEME_ID_KEY, it)
        }
    }

    override fun showDialog(msg: String?) {
    }

    override fun disimissDialog() {
    }

    companion object {
        const val THEME_ID_KEY = "THEME_ID_KEY"
    }

    /**
     * Only the activity-scoped provider is dropped; the next topViewModelProvider call builds a
     * new one, while myViewProvider stays cached.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainProvider = null
    }

    private var myViewProvider: ViewModelProvider? = null

    private var mainProvider: ViewModelProvider? = null

    private var holderActivityClient: IContextClient? = null

    /**
     * Scoped to this fragment and built once with getDefaultViewModelProviderFactory.
     */
    override fun thisViewModelProvider(): ViewModelProvider? {
        Log.i(TAG, "thisViewModelProvider: ")
        return myViewProvider ?: ViewModelProvider(this, getDefaultViewModelProviderFactory()).also {
            myViewProvider = it
        }
    }

    private fun getFactoryDefaultArgs(): Bundle? {
        Log.i(TAG, "getFactoryDefaultArgs: ")
        return arguments
    }

    /**
     * Holds the client through a WeakReference, so InjectionHelp may receive null once the client
     * is gone. The `!!` on create's result turns a null ViewModel into a NullPointerException.
     */
    class AbstractSavedStateFactory constructor(
        c: IContextClient?, owner: SavedStateRegistryOwner, private val factoryDefaultArgs: Bundle?,
    ) : AbstractSavedStateViewModelFactory(owner, factoryDefaultArgs) {
        val client: WeakReference<out IContextClient?> = WeakReference(c)

        @SuppressWarnings("unchecked")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return InjectionHelp.injectViewModel(client.get(), factoryDefaultArgs, modelClass, handle)!!
        }
    }

    /**
     * Before the fragment is added or after it is removed there is no activity, so the runnable
     * goes to UiUtil.post instead.
     */
    override fun runOnUiThread(runnable: Runnable?) {
        if (isAdded) {
            requireActivity().runOnUiThread(runnable)
        } else {
            Log.w(TAG, "runOnUiThread: don't call method when u fragment add before or destory after")
            UiUtil.post(runnable)
        }
    }

    override fun getHolderContext(): Context? {
        return context
    }

    /**
     * The inflater passed in is ignored in favour of the holder inflater, so a set themeId applies
     * to the built view.
     */
    override fun buildViewNow(inflater: LayoutInflater?, container: ViewGroup?): View {
        return super.buildViewNow(holderLayoutInflater, container)
    }

    /**
     * Cloning the inflater in a ContextThemeWrapper lays the theme over the fragment's context
     * without changing the shared inflater; with no theme the plain inflater is returned.
     */
    override fun getHolderLayoutInflater(): LayoutInflater {

        return if (themeId == null) {
            Log.i(TAG, "getHolderLayoutInflater: super return")
            layoutInflater
        } else {
            val contextThemeWrapper = ContextThemeWrapper(requireContext(), themeId!!)
            Log.i(TAG, "getHolderLayoutInflater: ContextThemeWrapper return themeId = $themeId")
            layoutInflater.cloneInContext(contextThemeWrapper)
        }
    }
}
