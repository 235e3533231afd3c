/*
 * Single-fragment host like NormalFragmentWithNoBg2Activity but built on BaseHeartActivity: a
 * transparent theme, a fragment chosen by the "fragment" extra or a createMainFragment override,
 * and the intent extras passed as its arguments. checkOrder adds the fragment on first launch and
 * re-finds it by MAIN_FRAGMEN_TAG after recreation; onActivityResult and onBackPressed then rely
 * on the stored reference.
 */
package com.gallarex.community.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.fenroren.commonlib.utils.StatusBarUtils
import com.gallarex.community.R
import com.gallarex.community.business.itf.IOverridePendingTransition
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.activity.BaseHeartActivity
import com.jaeger.library.StatusBarUtil

open class NormalFragmentWithNoBgActivity : BaseHeartActivity() {

    /**
     * 唯一的fragment
     */
    lateinit var fragment: Fragment

    companion object {
        /**
         * This tag string equals the one in NormalFragmentWithNoBg2Activity; lookups go through
         * each activity's own FragmentManager, so each activity only finds its own fragment.
         */
        const val MAIN_FRAGMEN_TAG = "NormalFragmentWithNoBgActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkStyleModel()
        checkOrder(savedInstanceState)
    }

    protected open fun checkStyleModel() {

        StatusBarUtil.setTranslucent(this, 0)
        StatusBarUtils.statusBarLightMode(this, !ExtensionCoreMethod.isHeatDarkMode())
    }


    override fun initTheme(): Int {
        //toolbar透明
        return R.style.CommunityThemeDay_Transparent
    }

    override fun darkTheme(): Int {
        //toolbar透明
        return R.style.CommunityThemeDark_Transparent
    }

    override fun initLayoutResId(): Int = R.layout.activity_fragment_1
    /**
     * 检查
     */
    private fun checkOrder(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.id_content_layout,
                createMainFragment().apply {
                    this@NormalFragmentWithNoBgActivity.fragment = this
                    // The extras are logged, then become the fragment's arguments, which are null
                    // when the intent carried none.
                    val extras = intent.extras
                    Log.i("intent.extras", "checkOrder: ${extras}")
                    arguments = extras
                    handlerArguments(this)
                }, MAIN_FRAGMEN_TAG
            )
                .commitAllowingStateLoss()
        } else {

            // The !! throws if nothing was restored under the tag.
            this.fragment =
                supportFragmentManager.findFragmentByTag(MAIN_FRAGMEN_TAG)!!
        }

    }

    /**
     * 创建mainfragment
     */

    protected open fun createMainFragment(): Fragment {
        val fragmentPath = intent.getStringExtra("fragment")!!
        // Reflection needs a fully qualified Fragment class name with a public no-argument
        // constructor; otherwise this throws.
        return Class.forName(fragmentPath).newInstance() as Fragment
    }

    /**
     * 转发
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the hosted fragment after the activity's own handling.
        fragment.onActivityResult(requestCode, resultCode, data)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        if (!this::fragment.isInitialized || !fragment.isAdded || fragment !is IOverridePendingTransition) {
            overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.slide_down_out)
        } else {
            (fragment as IOverridePendingTransition).overridePendingTransition()
        }
    }

    override fun customTheme(): Boolean {
        return true
    }


    /**
     * 处理
     */
    protected open fun handlerArguments(fragment: Fragment) {

    }

}
