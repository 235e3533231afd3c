/*
 * Deprecated refresh fragment that seals initView2 to the inherited RefreshSupportFragment
 * behaviour.
 */
package com.gallarex.core.base.fragment

import com.gallarex.core.base.vm.ClientViewModel

@Deprecated("")
abstract class DefualtRefreshFragment<V : ClientViewModel<*, *>, I> : RefreshSupportFragment<V, I>() {

    final override fun initView2() {
        super.initView2()
    }

}
