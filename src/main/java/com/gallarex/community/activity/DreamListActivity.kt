/*
 * Shows a list screen by overriding createMainFragment of NormalFragmentActivity to return a new
 * DreamListFragment.
 */
package com.gallarex.community.activity

import androidx.fragment.app.Fragment

import com.gallarex.community.fragment.DreamListFragment

/**
 * 相关的梦境列表
 */
class DreamListActivity : NormalFragmentActivity() {

    override fun createMainFragment(): Fragment  = DreamListFragment.newInstance()
}
