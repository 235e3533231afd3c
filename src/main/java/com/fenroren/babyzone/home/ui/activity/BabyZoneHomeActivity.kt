/*
 * Hosts the baby zone home screen; on create it looks up the home fragment by its class simple
 * name and adds a new one to the root container only if none is found.
 */
package com.fenroren.babyzone.home.ui.activity

import android.os.Bundle

import com.fenroren.babyzone.R
import com.fenroren.babyzone.home.ui.fragment.BabyZoneHomeFragment
import com.fenroren.commonlib.base.BaseActivity

class BabyZoneHomeActivity : BaseActivity() {

    override fun initLayoutResId(): Int = R.layout.baby_zone_home_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag = BabyZoneHomeFragment::class.java.simpleName
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        // A fragment restored with the activity after recreation is found by this tag, so skipping
        // the add here avoids stacking a second copy.
        if (fragment == null) {
            fragment = BabyZoneHomeFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.root, fragment, tag).commit()
        }
    }
}
