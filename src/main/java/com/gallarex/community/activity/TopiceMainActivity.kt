/*
 * Topic main screen that hosts TopiceMainFragment and, in handlerArguments, passes that fragment
 * and its arguments to ViewModelFragment.composeProvider with the flag true.
 */
package com.gallarex.community.activity

import androidx.fragment.app.Fragment
import com.gallarex.community.fragment.TopiceMainFragment
import com.gallarex.core.base.fragment.ViewModelFragment

/**
 * 话题主页
 */
class TopiceMainActivity : NormalFragmentActivity() {
    override fun createMainFragment(): Fragment {
        return TopiceMainFragment()
    }

    override fun handlerArguments(fragment: Fragment) {
        ViewModelFragment.composeProvider(fragment , fragment.arguments , true)
    }
}
