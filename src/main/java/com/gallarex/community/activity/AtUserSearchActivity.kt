/*
 * Shows an AtUserSearchFragment. When the view model publishes a user under CURRENT_AT_USER_KEY,
 * the activity returns that user to the launching screen as its result and closes.
 */
package com.gallarex.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.fenroren.commonlib.bean.itf.IUserHeartInfo
import com.gallarex.community.fragment.AtUserSearchFragment
import com.gallarex.community.viewmodel.AtUserSearchViewModel

import java.io.Serializable

class AtUserSearchActivity: NormalFragmentWithNoBgActivity() {

    /**
     * viewModels() scopes this model to the activity, so a fragment that requests the
     * activity-scoped model shares this same instance.
     */
    private val viewModel by viewModels<AtUserSearchViewModel>()

    override fun createMainFragment(): Fragment {
        return AtUserSearchFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer follows this activity's lifecycle. The extra needs the info to be
        // Serializable, and a null info is returned as a null extra with RESULT_OK.
        viewModel.observerByKey("CURRENT_AT_USER_KEY", this){ info: IUserHeartInfo? ->
            // hand the chosen user back to the caller
            val intent = Intent()
            intent.putExtra("CURRENT_AT_USER_KEY", info as Serializable?)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }




}
