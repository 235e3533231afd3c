/*
 * Contract for adding, removing and replacing fragments, given either as an instance or as a
 * Fragment class that the implementer instantiates, which may throw the declared reflection
 * exceptions. Each call takes an optional tag and a hide flag that defaults to false. Removal can
 * target an instance, a class or a tag, and getFragmentByTag may return null.
 */
package com.gallarex.core.base.client

import androidx.fragment.app.Fragment

interface FragmentControlClient: FragmentClient {

    fun addFragment(
        fragment: Fragment,
        tag: String? = null,
        isHide: Boolean = false
    )

    /**
     *is @param fragmentClass instanceof Fragment
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <F : Fragment> addFragment(
        fragmentClass: Class<F>,
        tag: String? = null,
        isHide: Boolean = false
    )


    /**
     *is @param fragmentClass instanceof Fragment
     */
    fun <F : Fragment> removeFragment(fragmentClass: Class<F>)

    fun removeFragment(fragment: Fragment)


    fun removeFragment(tag: String)

    fun replaceFragment(
        fragment: Fragment,
        tag: String? = null,
        isHide: Boolean = false
    )

    /**
     *is @param fragmentClass instanceof Fragment
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <F : Fragment> replaceFragment(
        fragmentClass: Class<F>,
        tag: String? = null,
        isHide: Boolean = false
    )

    fun getFragmentByTag(tag: String): Fragment?

}
