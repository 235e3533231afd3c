/*
 * Hosts a child fragment whose class name and load state live in a shared EasyClientViewModel
 * found through topInstance, and puts that child into its content layout once the state reads
 * LOADED. createInstance stores the class name and state in that view model and puts the replace
 * flag in the fragment's arguments. initEvent observes the state, and onChanged runs the
 * transaction. A later change of the shared theme flag calls onChanged(LOADED) again.
 */
package com.gallarex.core.base.fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.gallarex.core.R
import com.gallarex.core.base.vm.DataDriveViewModel
import com.gallarex.core.base.vm.EasyClientViewModel
import com.gallarex.core.databinding.ActivityNormalFragmentBinding
import com.gallarex.core.getSaveStateValue
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.core.liveSaveStateObserver
import com.gallarex.core.saveStateChange
import com.gallarex.core.topInstance

class WrapThemeFragment :
    DataBindingFragment<ActivityNormalFragmentBinding>(), Observer<Int> {


    /**
     * Scoped to this fragment, unlike the shared view model from topInstance, and read only for
     * the replace flag.
     */
    private val localEasyClientViewModel:EasyClientViewModel by viewModels()
    /**
     * Returns true when no value is stored.
     */
    private fun isReplace(): Boolean {
        return getSaveStateValue(
            IS_REPLACE_KEY,
            localEasyClientViewModel
        ) as Boolean? ?: true
    }
    /**
     * -1 until initView runs, then the shared flag, or 0 in dark mode and 1 otherwise when no flag
     * is set.
     */
    var thisThemeDark = -1

    override fun initView() {
        topInstance(EasyClientViewModel::class.java, this)?.apply {
            themeFlag?.let {
                thisThemeDark = it
            } ?: isHeatDarkMode().let {
                thisThemeDark = if (it) 0 else 1
            }
            // Only a non-null flag that differs from thisThemeDark counts, and it is stored first,
            // so a repeated value does not rebuild the child.
            observerThemeFlag (this@WrapThemeFragment){
                if (it == null || thisThemeDark != it){
                   it?.let {curThemeFlag->
                       thisThemeDark = curThemeFlag
                       onChanged(LOADED)
                   }
                }
            }
        }
        dataBinding.titleLayout.root.visibility = View.GONE
    }

    override fun initEvent() {
       topInstance(EasyClientViewModel::class.java, this)?.let {
           // This fragment is both the lifecycle owner and the Observer, so load-state updates
           // arrive in onChanged below.
           liveSaveStateObserver(LOAD_STATE_KEY, this, it, this)
       }
    }

    // Once the load state becomes LOADED, the stored fragment class is instantiated into the content layout.
    override fun onChanged(t: Int?) {
        topInstance(EasyClientViewModel::class.java, this)?.let {
                if (t == LOADED) {
                    Log.i(TAG, "onChanged: asdasd ->$t")
                    // With isReplace false, an existing child tagged FRAGMENT_MAIN_KEY is kept; if
                    // no class name is stored, nothing happens.
                    if (isReplace() || childFragmentManager.findFragmentByTag(FRAGMENT_MAIN_KEY) == null) {
                        (getSaveStateValue(FRAGMENT_MAIN_KEY, it) as String?)
                            ?.let { fragmentClassKey ->
                                childFragmentManager.beginTransaction().replace(
                                    R.id.id_content_layout,
                                    Class.forName(fragmentClassKey).newInstance() as Fragment,
                                    FRAGMENT_MAIN_KEY
                                ).commitAllowingStateLoss()
                            }
                    }

                }

        }
    }

    companion object  {
        const val FRAGMENT_MAIN_KEY = "WrapThemeFragment:keyFragment"
        const val LOAD_STATE_KEY = "WrapThemeFragment:loadState"
        const val IS_REPLACE_KEY = "WrapThemeFragment:IS_REPLACE_KEY"
        const val NORMAL = 0
        const val LOADED = 1
        @JvmStatic
        @JvmOverloads
        fun createInstance(
            iHolderViewModelProvider: IHolderViewModelProvider,
            keyFragment: String,
            loadState: Int = LOADED,
            isReplace: Boolean = true
        ): WrapThemeFragment {
            val fragment = WrapThemeFragment()
            val bundle = Bundle()
            // Only isReplace goes in the arguments; the class name and load state go to the shared
            // view model below.
            bundle.putBoolean(
                IS_REPLACE_KEY,
                isReplace
            )
            fragment.arguments = bundle

            topInstance(
                EasyClientViewModel::class.java,
                iHolderViewModelProvider
            )?.let {
                saveStateChange(FRAGMENT_MAIN_KEY, it, keyFragment)
                saveStateChange(LOAD_STATE_KEY, it, loadState)
            }
            return fragment
        }

        /**
         * Returns NORMAL when clazz is null, no instance is found, or no state is stored.
         */
        @JvmStatic
        private fun <T: DataDriveViewModel<*>>  getLoadState(
            clazz: Class<T>?,
            holdViewModelProvider: IHolderViewModelProvider
        ): Int {
            return clazz?.let {
                topInstance(it, holdViewModelProvider)?.let { model ->
                    getSaveStateValue(
                        LOAD_STATE_KEY,
                        model
                    ) as Int?
                }
            } ?: NORMAL

        }

      /**
       * Works with createInstance(loadState = NORMAL): when clazz resolves to the view model the
       * fragment observes, writing LOADED lets onChanged insert the child; a stored LOADED is not
       * written again.
       */
      @JvmStatic
        fun <T: DataDriveViewModel<*>>  load(
            clazz: Class<T>?,
            holdViewModelProvider: IHolderViewModelProvider
        ) {
            clazz?.let {
                topInstance(it, holdViewModelProvider)?.run {
                    if ((getSaveStateValue(
                            LOAD_STATE_KEY,
                            this
                        ) as Int? ?: NORMAL) != LOADED
                    ) {
                        saveStateChange(
                            LOAD_STATE_KEY,
                            this,
                            LOADED
                        )
                    }
                }
            }
        }

    }

}
