package com.gallarex.community.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenroren.commonlib.utils.StatusBarUtils
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.activity.BaseHeartActivity

/**
 * The plain host of one community page (route /community2/normalfragment): the fragment named by the "fragment"
 * extra, or the one a subclass creates, fills id_content_layout on the community's own (opaque) theme and gets the
 * launch extras as its arguments. Topic, post detail and dream-list pages build on it.
 */
open class NormalFragmentActivity : BaseHeartActivity() {

    /** The hosted page. */
    lateinit var fragment: Fragment

    companion object {
        /** Finds the page again after recreation. */
        const val MAIN_FRAGMEN_TAG = "NormalFragmentActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.statusBarLightMode(this, !ExtensionCoreMethod.isHeatDarkMode())
        if (savedInstanceState == null) {
            fragment = createMainFragment().also {
                it.arguments = intent.extras
                handlerArguments(it)
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.id_content_layout, fragment, MAIN_FRAGMEN_TAG)
                .commitAllowingStateLoss()
        } else {
            fragment = supportFragmentManager.findFragmentByTag(MAIN_FRAGMEN_TAG)!!
        }
    }

    override fun initTheme(): Int = R.style.CommunityThemeDay

    override fun darkTheme(): Int = R.style.CommunityThemeDark

    override fun initLayoutResId(): Int = R.layout.activity_fragment_1

    /** The page: by default the Fragment class named in the "fragment" extra (public, no-argument constructor). */
    protected open fun createMainFragment(): Fragment {
        val name = intent.getStringExtra(JumpByCommunitySupport.FRAGMENT_TAG)!!
        return Class.forName(name).newInstance() as Fragment
    }

    /** Runs once the page has its arguments, before it is added. */
    protected open fun handlerArguments(fragment: Fragment) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this::fragment.isInitialized) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
