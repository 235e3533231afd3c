/*
 * Fragment changes go through the host's fragment manager, each in one transaction committed with
 * state loss allowed. The class overloads create the fragment through its no-argument constructor,
 * and a null tag falls back to the class name. Removing by class collects every matching fragment
 * into a single transaction.
 */
package com.gallarex.core.base.client.imp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gallarex.core.base.client.FragmentClient
import com.gallarex.core.base.client.FragmentControlClient

/**
 * Adds, replaces and removes fragments in the host's content container (contentFragmentLayoutId)
 * through the host's fragment manager; the host's own calls are forwarded to it unchanged.
 */
class FragmentBusinessControlClientImpl(private val client: FragmentClient) : FragmentControlClient {

    override fun contentFragmentLayoutId(): Int = client.contentFragmentLayoutId()

    override fun getHolderFragmentManager(): FragmentManager = client.holderFragmentManager

    override fun getHolderParentFragmentManager(): FragmentManager? = client.holderParentFragmentManager

    override fun showDialog(msg: String?) = client.showDialog(msg)

    override fun disimissDialog() = client.disimissDialog()

    override fun disconnect(): Boolean = client.disconnect()

    override fun addFragment(fragment: Fragment, tag: String?, isHide: Boolean) {
        // holderFragmentManager resolves to getHolderFragmentManager, so it is the client's
        // manager.
        val transaction = holderFragmentManager.beginTransaction()
            .add(contentFragmentLayoutId(), fragment, tag)
        // Hiding in the same transaction means the fragment is added without ever being shown.
        if (isHide) {
            transaction.hide(fragment)
        }
        // Committing with state loss allowed means the change still happens after state is saved,
        // but it can be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun <F : Fragment> addFragment(fragmentClass: Class<F>, tag: String?, isHide: Boolean) {
        // Needs a public no-argument constructor; with the class-name tag,
        // getFragmentByTag(fragmentClass.name) finds it later.
        addFragment(fragmentClass.newInstance(), tag ?: fragmentClass.name, isHide)
    }

    override fun <F : Fragment> removeFragment(fragmentClass: Class<F>) {
        // isInstance also matches subclasses of fragmentClass.
        val fragments = holderFragmentManager.fragments.filter { fragmentClass.isInstance(it) }
        // No matches means no transaction is begun.
        if (fragments.isEmpty()) return
        val transaction = holderFragmentManager.beginTransaction()
        fragments.forEach { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
    }

    override fun removeFragment(fragment: Fragment) {
        holderFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    override fun removeFragment(tag: String) {
        // An unknown tag does nothing.
        getFragmentByTag(tag)?.let { removeFragment(it) }
    }

    override fun replaceFragment(fragment: Fragment, tag: String?, isHide: Boolean) {
        // replace removes every fragment already in the container before adding this one.
        val transaction = holderFragmentManager.beginTransaction()
            .replace(contentFragmentLayoutId(), fragment, tag)
        if (isHide) {
            transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun <F : Fragment> replaceFragment(fragmentClass: Class<F>, tag: String?, isHide: Boolean) {
        replaceFragment(fragmentClass.newInstance(), tag ?: fragmentClass.name, isHide)
    }

    override fun getFragmentByTag(tag: String): Fragment? = holderFragmentManager.findFragmentByTag(tag)
}
